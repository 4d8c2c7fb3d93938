/*
 * Subclasses must set a layout holding the title bar views before calling init_base, since it
 * looks them up by id; the back button is made visible and wired to onClick only when showBack is
 * true.
 */
package com.torterio.pro.simcontacts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

// Base of the screens: fills the title bar of each layout; its back button closes the screen.
public class GestureActivity extends Activity implements View.OnClickListener {

	public void init_base(boolean showBack, int titleId) {
		((TextView) findViewById(R.id.title_bar_title_textview)).setText(titleId);
		if (showBack) {
			View back = findViewById(R.id.title_bar_back_button);
			back.setVisibility(View.VISIBLE);
			back.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_button:
			finish();
			break;
		}
	}

}
