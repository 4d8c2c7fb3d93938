/*
 * Static helpers shared by the screens and the service: joining text with spaces, showing an alert
 * with only an OK button, and reading and writing boolean options in the default shared
 * preferences, where RemindService reads its on/off option.
 */
package com.torterio.pro.simcontacts;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class Utils {

	public static String buildString(String... parts) {
		return TextUtils.join(" ", parts);
	}

	public static void alert(Context context, int messageId) {
		new AlertDialog.Builder(context).setMessage(messageId).setPositiveButton(android.R.string.ok, null).show();
	}

	// An option never saved reads as false.
	public static boolean loadOptionFalse(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

	public static void saveOptionBoolean(Context context, String key, boolean value) {
		// apply updates the in-memory preferences at once, so a following loadOptionFalse already
		// sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}

}
