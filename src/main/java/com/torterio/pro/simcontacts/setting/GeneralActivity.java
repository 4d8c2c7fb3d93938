/*
 * Settings screen with a single on/off option. On create it reads the stored boolean
 * "incoming_calls_to_remind" and shows a checked or unchecked image for it. Each tap on its row
 * flips the value, saves it under the same key and, when the new value is true, starts
 * RemindService. Turning the option off starts nothing.
 */
package com.torterio.pro.simcontacts.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.torterio.pro.simcontacts.GestureActivity;
import com.torterio.pro.simcontacts.R;
import com.torterio.pro.simcontacts.RemindService;
import com.torterio.pro.simcontacts.Utils;

public class GeneralActivity extends GestureActivity {

	ImageView mReminderCheckbox;
	
	/**
	 * Holds the in-memory copy of the stored option; updateUI must run after every change so the
	 * checkbox image matches it.
	 */
	boolean reminderToggle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_general);
		init();
	}

	public void init() {
		init_base(true, R.string.general);
		
		
		mReminderCheckbox = findViewById(R.id.activity_general_reminder_checkbox_image);
		
		reminderToggle = Utils.loadOptionFalse(this, "incoming_calls_to_remind");
		
		
		updateUI();

		findViewById(R.id.activity_general_reminder_layout).setOnClickListener(this);

	}
	
	public void updateUI(){
		if(reminderToggle){
			mReminderCheckbox.setImageResource(R.drawable.setting_checkbox_checked);
		}else{
			mReminderCheckbox.setImageResource(R.drawable.setting_checkbox_normal);
		}
	}
	
	public void toggleReminder(){
		reminderToggle = !reminderToggle;
		updateUI();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_general_reminder_layout:
			toggleReminder();
			Utils.saveOptionBoolean(this, "incoming_calls_to_remind", reminderToggle);
			// Only the switch to true starts the service; switching to false leaves it alone here.
			if(reminderToggle){
				startService(new Intent(this, RemindService.class));
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

}
