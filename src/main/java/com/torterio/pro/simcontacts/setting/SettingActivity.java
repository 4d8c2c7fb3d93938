/*
 * Settings hub screen. init makes this activity the click listener for eight text rows, and
 * onClick sends each row id to a method that fires an Intent. Three rows open other screens of
 * this app by class, three open web addresses in a viewer, one composes a feedback email and one
 * shares text through a chooser. Ids that match no case go to the base class handler.
 */
package com.torterio.pro.simcontacts.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.torterio.pro.simcontacts.GestureActivity;
import com.torterio.pro.simcontacts.R;
import com.torterio.pro.simcontacts.Utils;

public class SettingActivity extends GestureActivity {

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		init();
	}

	public void init() {
		init_base(true, R.string.setting);

		// Each id registered here needs a matching case in onClick; otherwise the tap reaches only
		// super.onClick.
		findViewById(R.id.activity_setting_general_textview).setOnClickListener(this);
		findViewById(R.id.activity_setting_guide_textview).setOnClickListener(this);
		findViewById(R.id.activity_setting_web_textview).setOnClickListener(this);
		findViewById(R.id.activity_setting_twitter_textview).setOnClickListener(this);
		findViewById(R.id.activity_setting_facebook_textview).setOnClickListener(this);
		findViewById(R.id.activity_setting_email_textview).setOnClickListener(this);
		findViewById(R.id.activity_setting_support_textview).setOnClickListener(this);
		findViewById(R.id.activity_setting_share_textview).setOnClickListener(this);

	}

	public void toShare() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_message_title));
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message));
		intent.setType("text/plain");

		// The chooser makes the user pick a target app each time instead of using a default.
		Intent chooser = Intent.createChooser(intent, getString(R.string.share_by));
		startActivity(chooser);
	}

	public void toGeneral() {
		Intent intent = new Intent();
		intent.setClass(this, GeneralActivity.class);
		startActivity(intent);
	}

	public void toGuide() {
		Intent intent = new Intent();
		intent.setClass(this, GuideActivity.class);
		startActivity(intent);
	}

	public void toSupport() {
		Intent intent = new Intent();
		intent.setClass(this, SupportActivity.class);
		startActivity(intent);
	}

	public void toWebsite() {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example"));
		startActivity(i);
	}

	public void toTwitter() {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/sampleapps"));
		startActivity(i);
	}

	public void toFacebook() {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/sampleapps"));
		startActivity(i);
	}

	/**
	 * Opens the store page for the package constant declared at the end of this class.
	 */
	public void toRate() {
		toAppsMarket(APPS_PACKAGENAME_CONTACTS_PRO);
	}

	// Falls back to the web store when no market app can handle the link.
	public void toAppsMarket(String package_name) {
		// When no installed app handles the market: scheme, startActivity throws
		// ActivityNotFoundException, and the catch below builds the same details link over http.
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name));
			startActivity(i);
		} catch (Exception e) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=" + package_name));
			startActivity(i);
		}
	}

	public void toFeedback() {

		// The subject comes from the app name and version strings, passed through
		// Utils.buildString.
		String title = Utils.buildString(getString(R.string.app_name), getString(R.string.version_value));

		Uri emailUri = Uri.parse("mailto:support@apps.example");
		Intent intent = new Intent(Intent.ACTION_SENDTO, emailUri);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);

		// If no mail app accepts the mailto SENDTO intent, startActivity throws and the user sees
		// an alert instead of a crash.
		try {
			startActivity(intent);
		} catch (Exception e) {
			Utils.alert(this, R.string.mail_not_configured);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case calls one launcher method and then breaks.
		switch (v.getId()) {
		case R.id.activity_setting_general_textview:
			toGeneral();
			break;
		case R.id.activity_setting_guide_textview:
			toGuide();
			break;
		case R.id.activity_setting_web_textview:
			toWebsite();
			break;
		case R.id.activity_setting_twitter_textview:
			toTwitter();
			break;
		case R.id.activity_setting_facebook_textview:
			toFacebook();
			break;
		case R.id.activity_setting_email_textview:
			toFeedback();
			break;
		case R.id.activity_setting_support_textview:
			toSupport();
			break;
		case R.id.activity_setting_share_textview:
			toShare();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	/**
	 * Constant expression whose value is "com.torterio.pro.simcontacts".
	 */
	public static final String APPS_PACKAGENAME_CONTACTS_PRO = "com.torterio.pro." + "simcontacts";
}
