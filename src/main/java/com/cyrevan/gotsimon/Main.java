/*
 * Base activity that holds the shared preference file name and the keys used to store the high
 * scores, sound theme, difficulty, sound on/off and game mode; Help extends it.
 */
package com.cyrevan.gotsimon;

import android.app.Activity;

public class Main extends Activity  {
	// Shared preference file
	public static final String GAME_PREFERENCES = "GamePref";
	// Shared preferences names
	public static final String GAME_PREFERENCES_HISCORE = "Hiscore";
	public static final String GAME_PREFERENCES_HISCOREFAST = "Hifast";
	public static final String GAME_PREFERENCES_SOUNDTHEME = "Soundtheme";
	public static final String GAME_PREFERENCES_DIFFICULTY = "Difficulty";
	public static final String GAME_PREFERENCES_SOUNDS = "Sounds";
	public static final String GAME_PREFERENCES_GAME_MODE = "GameMode";
	


	public void onTerminate() {
		
	}
	
}
