/*
 * Support screen with two tappable rows: one opens this app's store page and the other composes a
 * feedback email. The store link is built from getPackageName() at run time, and a missing mail
 * app shows an alert rather than failing.
 */
package com.torterio.pro.simcontacts.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.torterio.pro.simcontacts.GestureActivity;
import com.torterio.pro.simcontacts.R;
import com.torterio.pro.simcontacts.Utils;

public class SupportActivity extends GestureActivity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support);
		init();
	}

	public void init() {
		init_base(true, R.string.support);

		findViewById(R.id.support_five_star_support).setOnClickListener(this);
		findViewById(R.id.support_feedback_layout).setOnClickListener(this);
	}

	public void notice() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.support_five_star_support:
			rate();
			break;
		case R.id.support_feedback_layout:
			feedback();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	public void rate() {
		// If no market app is installed, startActivity throws, and the catch retries the same
		// details link over http.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
			startActivity(intent);
		} catch (Exception e) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=" + getPackageName()));
			startActivity(intent);
		}
	}

	public void feedback() {

		// The subject puts " Pro " between the app name and the version, then passes that one
		// joined string to Utils.buildString.
		String title = Utils.buildString(getString(R.string.app_name) + " Pro " + getString(R.string.version_value));

		Uri emailUri = Uri.parse("mailto:support@apps.example");
		Intent intent = new Intent(Intent.ACTION_SENDTO, emailUri);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);

		try {
			startActivity(intent);
		} catch (Exception e) {
			Utils.alert(this, R.string.no_email_account);
		}
	}

}
