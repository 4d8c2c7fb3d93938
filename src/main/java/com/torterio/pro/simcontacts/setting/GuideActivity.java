/*
 * Screen that only shows the guide layout and calls init_base with the guide title; it adds no
 * click handling of its own.
 */
package com.torterio.pro.simcontacts.setting;

import android.os.Bundle;

import com.torterio.pro.simcontacts.GestureActivity;
import com.torterio.pro.simcontacts.R;

public class GuideActivity extends GestureActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_backup);
		init();
	}

	public void init() {
		init_base(true, R.string.guide);
	}

}
