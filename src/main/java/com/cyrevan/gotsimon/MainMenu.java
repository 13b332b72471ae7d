/*
 * Runs the main menu screen. It loads a font from assets, reads the sound preference, registers
 * one sound effect, requests a banner ad and wires four buttons. Each click handler shows the
 * pressed image, starts a half-second timer that restores it, plays the sword sound when sounds
 * are on, and then opens the game, settings or help screen. The leaderboard button depends on
 * _resultCode, which the sign-in callbacks of the base game activity set, and shows a toast
 * instead when the player is not signed in.
 */
package com.cyrevan.gotsimon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class MainMenu extends BaseGameActivity {

	Button play, help, settings, lb;
	TextView titletextview;
	SharedPreferences mGameSettings;
	GoogleApiClient mGamesClient;
	Typeface gotfont;
	// 0 once signed in to Google Play Games, 1 otherwise
	int _resultCode = 1;
	/**
	 * Read only in onCreate, so a sound change made in Settings takes effect here only when this
	 * activity is created again.
	 */
	Boolean soundvalue = true;
    private SoundManager mSoundManager;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.menu);

		gotfont = Typeface.createFromAsset(getAssets(), "got.ttf");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mGameSettings = getSharedPreferences(Main.GAME_PREFERENCES, MODE_PRIVATE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mSoundManager = new SoundManager();
        mSoundManager.initSounds(getBaseContext());
        // Sounds default to on when the key has never been saved.
        soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
        // Id 1 is the sound that every button handler plays.
        mSoundManager.addSound(1, R.raw.sword_draw);

		checkPlayServices();
        AdView adView = (AdView)this.findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		titletextview = (TextView) findViewById(R.id.title);
		titletextview.setTypeface(gotfont);
		lb = (Button) findViewById(R.id.exit);
		lb.setTypeface(gotfont);
		play = (Button) findViewById(R.id.play);
		play.setTypeface(gotfont);
		settings = (Button) findViewById(R.id.settings);
		settings.setTypeface(gotfont);
		help = (Button) findViewById(R.id.help);
		help.setTypeface(gotfont);
		// Listeners are attached after all the buttons are looked up, because each handler reads
		// its button field.
		LB();
		PLAY();
		SETTINGS();
		HELP();
	}

	private void PLAY() {
		play.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				play.setBackgroundResource(R.drawable.btndwnnew);
				btntimer(play);
                if (soundvalue) {
                    mSoundManager.playSound(1);
                }
				// This activity is not finished, so it stays on the back stack and Back returns to
				// the menu.
				Intent menu = new Intent(MainMenu.this, SimonActivity.class);
				startActivity(menu);
			}

		});
	}
	
	
	private void SETTINGS() {
		settings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				settings.setBackgroundResource(R.drawable.btndwnnew);
				btntimer(settings);
                if (soundvalue) {
                    mSoundManager.playSound(1);
                }
				Intent settings = new Intent(MainMenu.this, Settings.class);
				startActivity(settings);
			}

		});
	}

	private void HELP() {
		help.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				help.setBackgroundResource(R.drawable.btndwnnew);
				btntimer(help);
                if (soundvalue) {
                    mSoundManager.playSound(1);
                }
				Intent help = new Intent(MainMenu.this, Help.class);
				startActivity(help);
			}

		});
	}

	private void LB() {
		lb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				lb.setBackgroundResource(R.drawable.btndwnnew);
				btntimer(lb);
                if (soundvalue) {
                    mSoundManager.playSound(1);
                }
				// Until a sign-in callback runs, the field keeps its starting value of 1, so the
				// toast is shown.
				if (_resultCode == 0) {
				    if (soundvalue) {
				        mSoundManager.playSound(1);
				    }
					// The request code 1234 comes back with the result of the leaderboard screen.
					startActivityForResult(
							Games.Leaderboards.getAllLeaderboardsIntent((getApiClient())),
							1234);
				} else {
					tosty("Please Sign-In or enable Google Play Services");
				}

			}

		});
	}

	/**
	 * Restores the released image after 500 ms. Because the tick interval equals the total time,
	 * the work is done in onFinish. Each click starts its own timer.
	 */
	private void btntimer(final Button b) {
		new CountDownTimer(500, 500) {
			public void onTick(long l) {
			}

			public void onFinish() {
				b.setBackgroundResource(R.drawable.btnupnew);
			}
		}.start();
	}
	
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(MainMenu.this);
		// Returns true whatever the result; only the dialog for a missing or outdated service is shown.
		if (resultCode == ConnectionResult.SUCCESS) {
			GooglePlayServicesUtil.getErrorDialog(
					ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, MainMenu.this, 1);

			GooglePlayServicesUtil.getErrorString(resultCode);

		} else {
			// When the check fails, the returned code decides which error dialog is shown.
			GooglePlayServicesUtil.getErrorDialog(resultCode, MainMenu.this,
					ConnectionResult.SUCCESS).show();
		}
		return true;
	}

	@Override
	public void onSignInFailed() {
		_resultCode = 1;

	}

	@Override
	public void onSignInSucceeded() {
		_resultCode = 0;

	}

	/**
	 * Joining with an empty string turns a null message into the text "null" before it is passed
	 * to makeText.
	 */
	public void tosty(String tost) {
		Toast.makeText(MainMenu.this, "" + tost, Toast.LENGTH_SHORT)
				.show();
	}
}
