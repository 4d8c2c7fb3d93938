/*
 * Drives the app under Robolectric the way a user would: open the launcher's settings screen,
 * click a row, then check the intent it fired or the screen, alert or toast it produced. The
 * static helpers chain together. click returns the next started intent, and open turns that intent
 * into a running activity, so screens are reached through their real intents. Tests that turn on
 * checkActivities(true) make unresolvable intents fail, which drives each screen's fallback path.
 */
package com.torterio.pro.simcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torterio.pro.simcontacts.setting.GeneralActivity;
import com.torterio.pro.simcontacts.setting.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// Each job as a user runs it, from the screen it starts on.
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Application app = RuntimeEnvironment.getApplication();

	static Activity open(Intent intent) throws Exception {
		// Reads the target class from the intent's component, so the intent must be explicit; an
		// intent without a component fails here.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs the activity through create, start, resume and visible, so the title bar is
		// filled before the activity is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Consumes the started intent, so each one is returned once; null means the click started
		// no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.title_bar_title_textview)).getText().toString();
	}

	static void assertView(String address, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}

	static void assertMail(String subject, Intent intent) {
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto:support@apps.example", intent.getDataString());
		assertEquals(subject, intent.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	void assertAlert(int messageId) {
		// Reads the latest alert dialog, so this must follow the click that should have raised it.
		assertEquals(app.getString(messageId), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	Activity settings() throws Exception {
		// Uses the launcher intent so the first screen is found the same way the launcher finds
		// it; that intent names its component, which open needs.
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@Test
	public void launcherOpensSettings() throws Exception {
		assertEquals("Settings", title(settings()));
	}

	@Test
	public void rowsOpenTheirScreens() throws Exception {
		Activity settings = settings();
		assertEquals("General", title(open(click(settings, R.id.activity_setting_general_textview))));
		assertEquals("Guide", title(open(click(settings, R.id.activity_setting_guide_textview))));
		assertEquals("Support", title(open(click(settings, R.id.activity_setting_support_textview))));
	}

	@Test
	public void linkRowsViewTheirAddresses() throws Exception {
		Activity settings = settings();
		assertView("http://apps.example", click(settings, R.id.activity_setting_web_textview));
		assertView("http://twitter.com/sampleapps", click(settings, R.id.activity_setting_twitter_textview));
		assertView("http://facebook.com/sampleapps", click(settings, R.id.activity_setting_facebook_textview));
	}

	@Test
	public void emailRowMailsOrAlerts() throws Exception {
		Activity settings = settings();
		assertMail("SIM Contacts 1.0", click(settings, R.id.activity_setting_email_textview));
		// From here an intent that nothing resolves cannot start, so the same click falls back to
		// an alert instead of a mail intent.
		shadowOf(app).checkActivities(true);
		click(settings, R.id.activity_setting_email_textview);
		assertAlert(R.string.mail_not_configured);
	}

	@Test
	public void shareRowOffersChooser() throws Exception {
		// The share row starts a chooser, and the real send intent travels inside it as
		// EXTRA_INTENT.
		Intent send = click(settings(), R.id.activity_setting_share_textview).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("SIM Contacts", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Keep your SIM contacts at hand with SIM Contacts.", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void supportRatesAndMails() throws Exception {
		Activity support = Robolectric.setupActivity(SupportActivity.class);
		assertView("market://details?id=com.torterio.pro.simcontacts", click(support, R.id.support_five_star_support));
		assertMail("SIM Contacts Pro 1.0", click(support, R.id.support_feedback_layout));

		shadowOf(app).checkActivities(true);
		// With resolution checked, the market link has no handler, so the screen falls back to the
		// web store link, which is registered here as resolvable.
		Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.torterio.pro.simcontacts"));
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
		assertView(store.getDataString(), click(support, R.id.support_five_star_support));
		click(support, R.id.support_feedback_layout);
		assertAlert(R.string.no_email_account);
	}

	@Test
	public void backButtonClosesScreen() throws Exception {
		Activity support = Robolectric.setupActivity(SupportActivity.class);
		support.findViewById(R.id.title_bar_back_button).performClick();
		assertTrue(support.isFinishing());
	}

	static int shownImage(GeneralActivity general) {
		ImageView image = general.findViewById(R.id.activity_general_reminder_checkbox_image);
		// getCreatedFromResId gives the drawable resource the image was loaded from, which tells
		// the checked icon from the normal one.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void generalTogglesAndSavesReminder() {
		GeneralActivity general = Robolectric.setupActivity(GeneralActivity.class);
		// Starts unchecked because the option has not been saved yet in this test.
		assertEquals(R.drawable.setting_checkbox_normal, shownImage(general));

		general.findViewById(R.id.activity_general_reminder_layout).performClick();
		assertEquals(R.drawable.setting_checkbox_checked, shownImage(general));
		assertEquals(RemindService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Building a fresh screen shows that the checked state was saved, not only drawn.
		general = Robolectric.setupActivity(GeneralActivity.class);
		assertEquals(R.drawable.setting_checkbox_checked, shownImage(general));

		general.findViewById(R.id.activity_general_reminder_layout).performClick();
		assertEquals(R.drawable.setting_checkbox_normal, shownImage(general));
		// Turning the option off starts no service; the earlier start was already consumed by
		// getNextStartedService.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void serviceRemindsWhileOptionIsOn() {
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		Utils.saveOptionBoolean(app, "incoming_calls_to_remind", true);
		// startCommand runs onStartCommand, which registers the listener because the option was
		// saved on first.
		RemindService service = Robolectric.buildService(RemindService.class).create().startCommand(0, 1).get();
		// Setting the shadow's call state notifies the registered listener as a ring would.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550123");
		assertEquals(app.getString(R.string.remind_incoming_call, "5550123"), ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(service).isStoppedBySelf());

		// The option is turned off after the listener is registered, so the next ring stops the
		// service instead of showing a toast.
		Utils.saveOptionBoolean(app, "incoming_calls_to_remind", false);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550124");
		assertTrue(shadowOf(service).isStoppedBySelf());

		// A new start with the option off stops the service at once, without registering a
		// listener.
		service = Robolectric.buildService(RemindService.class).create().startCommand(0, 1).get();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

}
