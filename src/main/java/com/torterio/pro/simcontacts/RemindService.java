/*
 * Registers a call-state listener when started with the option on, and shows a long toast with the
 * caller's number whenever the phone rings. The option is read again on every start and every
 * ring, so turning it off stops the service at the next one. onDestroy unregisters the listener,
 * and START_STICKY asks the system to restart the service if it is killed.
 */
package com.torterio.pro.simcontacts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

// Reminds of incoming calls while the option is on; stops itself once it finds the option off.
public class RemindService extends Service {

	PhoneStateListener mListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Idle and off-hook states are ignored, so only a ring can show the reminder or stop
			// the service.
			if (state != TelephonyManager.CALL_STATE_RINGING) {
				return;
			}
			if (isOn()) {
				Toast.makeText(RemindService.this, getString(R.string.remind_incoming_call, incomingNumber), Toast.LENGTH_LONG).show();
			} else {
				stopSelf();
			}
		}
	};

	boolean isOn() {
		return Utils.loadOptionFalse(this, "incoming_calls_to_remind");
	}

	TelephonyManager telephony() {
		return (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (isOn()) {
			telephony().listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
		} else {
			stopSelf();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		telephony().listen(mListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
