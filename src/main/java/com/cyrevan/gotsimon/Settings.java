/*
 * Fills the settings layout from one private preference file with a sound switch and two-way
 * difficulty and sound-theme choices. Each listener commits its change to that file, so a game or
 * settings screen opened afterwards reads the new values.
 */
package com.cyrevan.gotsimon;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * Extends Main to reach its preference key constants; each change is stored at once.
 */
public class Settings extends Main {
	SharedPreferences mGameSettings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);

		CheckBox sounds = (CheckBox) findViewById(R.id.sounds);
		// Each control is set before its listener is attached, so restoring the stored value does
		// not trigger a write.
		sounds.setChecked(mGameSettings.getBoolean(GAME_PREFERENCES_SOUNDS, true));
		sounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				mGameSettings.edit().putBoolean(GAME_PREFERENCES_SOUNDS, isChecked).commit();
			}
		});
		CHOICE(R.id.difficulty, GAME_PREFERENCES_DIFFICULTY, 0, R.id.normal, R.id.fast);
		CHOICE(R.id.soundtheme, GAME_PREFERENCES_SOUNDTHEME, 1, R.id.tones, R.id.pluck);
	}

	/**
	 * A choice of two: the first button stores 0 and the second 1.
	 */
	private void CHOICE(int groupId, final String key, int defValue, final int first, int second) {
		RadioGroup group = (RadioGroup) findViewById(groupId);
		// Any stored value but 0 selects the second button, and sound theme defaults to 1, so
		// pluck starts selected.
		group.check(mGameSettings.getInt(key, defValue) == 0 ? first : second);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				mGameSettings.edit().putInt(key, checkedId == first ? 0 : 1).commit();
			}
		});
	}
}
