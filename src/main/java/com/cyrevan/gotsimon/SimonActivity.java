/*
 * Runs one game of a Simon-style memory game: the app plays a growing random sequence of four
 * colored buttons with matching sounds, and the player taps it back. onCreate reads the sound
 * theme, speed and high scores from shared preferences, loads sounds into SoundManager slots,
 * wires the listeners and creates the first sequence entry; the GO button then adds a second entry
 * and starts playback. Playback (sequence, then delaycpu) lights and sounds each stored color on a
 * CountDownTimer, then enables input; each correct tap advances tempindex, and a fully repeated
 * sequence runs delay, correcttimer and sequence again. A wrong tap ends the game: it saves a
 * local high score, submits to a Play Games leaderboard when signed in, and shows an interstitial
 * ad. Colors are indexed 0 red, 1 green, 2 blue, 3 yellow throughout the arrays, the sound slots
 * and colorsequence.
 */
package com.cyrevan.gotsimon;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.ArrayList;

/**
 * BaseGameActivity's sign-in callbacks set _resultCode, which PostScore reads to decide whether to
 * submit a score.
 */
public class SimonActivity extends BaseGameActivity {

    /* Global Variables */
    private SoundManager mSoundManager;
    /**
     * Read for theme, speed, sound toggle and stored scores, and written only by savehiscore.
     */
    SharedPreferences mGameSettings;
    Typeface gotfont;
    /**
     * speed 0 means normal; any other value takes the fast branch in tempo setup, high score text
     * and savehiscore. highscore and highscorefast are read once, in onCreate.
     */
    int soundtheme, speed, highscore, highscorefast;
    int width, height;
    AdRequest adRequest;
    TextView info, center, hiscoretext;
    Button go, blue, green, red, yellow, playagain;
    ImageView centerimage;
    Handler uhandler;
    ProgressDialog dialog;
    GoogleApiClient mGamesClient;
    int adcount = 0;

    private InterstitialAd interstitial;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Created on the main thread, so the runnables posted by timerDelayRemoveGlow run on the
        // UI thread and can change button backgrounds.
        uhandler = new Handler();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mGameSettings = getSharedPreferences(Main.GAME_PREFERENCES, MODE_PRIVATE);
        // With nothing stored, the theme is 1 (the pluck sounds) and the speed is 0 (normal).
        soundtheme = mGameSettings.getInt(Main.GAME_PREFERENCES_SOUNDTHEME, 1);
        speed = mGameSettings.getInt(Main.GAME_PREFERENCES_DIFFICULTY, 0);
        mSoundManager = new SoundManager();
        // initSounds must run before any addSound call below.
        mSoundManager.initSounds(getBaseContext());



        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        height = display.getHeight();
        width = display.getWidth();



        // Slots 0 to 3 get the red, green, blue and yellow sounds in color-index order, so
        // playSound(colorIndex) matches the lit button. tickspeed is the per-color playback
        // interval: 1000 ms at normal speed, and 500 ms with shorter clips at fast speed. A theme
        // other than 0 or 1 loads no color sounds and leaves tickspeed at its default of zero.
        switch (soundtheme) {
            case 0:
                if (speed == 0) {
                    tickspeed = 1000;
                    mSoundManager.addSound(0, R.raw.red);
                    mSoundManager.addSound(1, R.raw.green);
                    mSoundManager.addSound(2, R.raw.blue);
                    mSoundManager.addSound(3, R.raw.yellow);
                } else
                // High Speed
                {
                    tickspeed = 500;
                    mSoundManager.addSound(0, R.raw.redshort);
                    mSoundManager.addSound(1, R.raw.greenshort);
                    mSoundManager.addSound(2, R.raw.blueshort);
                    mSoundManager.addSound(3, R.raw.yellowshort);
                }
                break;

            case 1:
                if (speed == 0) {
                    tickspeed = 1000;
                    mSoundManager.addSound(0, R.raw.pluck60long);
                    mSoundManager.addSound(1, R.raw.pluck75long);
                    mSoundManager.addSound(2, R.raw.pluck90long);
                    mSoundManager.addSound(3, R.raw.pluck100long);
                } else {
                    tickspeed = 500;
                    mSoundManager.addSound(0, R.raw.pluck60hz);
                    mSoundManager.addSound(1, R.raw.pluck75hz);
                    mSoundManager.addSound(2, R.raw.pluck90hz);
                    mSoundManager.addSound(3, R.raw.pluck100hz);
                }
                break;
            default:
                break;
        }

        // Slots 4 to 6 are the same for every theme: 4 plays on a wrong tap, 5 after each
        // completed turn in delay, and 6 from game_over_delay.
        mSoundManager.addSound(4, R.raw.gameover);
        mSoundManager.addSound(5, R.raw.sword_draw);
        mSoundManager.addSound(6, R.raw.game_over); // Start LOSING GONG

        // setContentView must come before every findViewById below, or those lookups return null.
        setContentView(R.layout.main);
        gotfont = Typeface.createFromAsset(getAssets(), "got.ttf");
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The returned boolean is not used.
        checkPlayServices();



        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is loaded once here and shown on game over. Play Again recreates the
        // activity, so each game requests a new one.
        interstitial = new InterstitialAd(SimonActivity.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();

        // Font for Score
        Typeface scoretypeface = Typeface.createFromAsset(getAssets(), "scoreboard.ttf");
        highscore = mGameSettings.getInt(Main.GAME_PREFERENCES_HISCORE, 0);
        highscorefast = mGameSettings.getInt(Main.GAME_PREFERENCES_HISCOREFAST, 0);
        hiscoretext = (TextView) findViewById(R.id.highscore);
        hiscoretext.setTypeface(gotfont);
        // Only the best for the current speed is shown; e.g. speed 1 with a stored fast best of 12
        // shows "HIGH SCORE (FAST): 12".
        if (speed == 0) {
            hiscoretext.setText("HIGH SCORE (NORMAL): " + highscore);
        } else
            hiscoretext.setText("HIGH SCORE (FAST): " + highscorefast);

        blue = (Button) findViewById(R.id.blue);
        green = (Button) findViewById(R.id.green);
        yellow = (Button) findViewById(R.id.yellow);
        red = (Button) findViewById(R.id.red);
        go = (Button) findViewById(R.id.go);
        go.setVisibility(View.VISIBLE);
        go.setTypeface(gotfont);
        playagain = (Button) findViewById(R.id.playagain);
        playagain.setVisibility(View.INVISIBLE);
        playagain.setTypeface(gotfont);
        playagain.setText("Play Again?");


        center = (TextView) findViewById(R.id.center);
        center.setTypeface(gotfont);
        info = (TextView) findViewById(R.id.info);
        info.setTypeface(gotfont);
        centerimage = (ImageView) findViewById(R.id.CenterImageView);
        // Example: on a 1080 by 1920 screen this passes left 540 and top 202 (1920 / 9.5 = 202.1,
        // truncated by the cast).
        centerimage.layout(width / 2, (int) (height / 9.5), 0, 0);


        // Filled in buttonarray order, so buttons[i] is the view for color i and lines up with
        // buttonimages[i] and buttonglow[i] during playback.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = (Button) findViewById(buttonarray[i]);
        }
        // greybuttons is filled with the same four views as buttons.
        for (int i = 0; i < greybuttons.length; i++) {
            greybuttons[i] = (Button) findViewById(buttonarray[i]);
        }

        info.setText(("Round: " + round));

        // Input is disabled and the buttons greyed before sequence adds the first color. With
        // round still 1, that call skips playback and only raises round to 2, so nothing plays
        // until GO is tapped.
        disablebuttons();
        setgreybuttons();
        sequence();
        // Each of these registers one click listener. They run once per activity instance.
        BLUE();
        GREEN();
        YELLOW();
        RED();
        GO();
        PLAYAGAIN();


    }

    /* Mainsimon Functions */

    private void GO() {
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At the first click round is 2, so the center shows 0. sequence then adds the
                // second color and, with round now above 1, plays both.
                center.setText("" + (round - 2));
                sequence();
                // Hiding GO stops further clicks from appending extra colors mid-game.
                go.setVisibility(View.INVISIBLE); // Make button vanish after first click
            }
        });
    }

    private void PLAYAGAIN() {
        playagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting a new instance instead of resetting fields gives a fresh game: empty
                // colorsequence, round 1, roundscore 0, newly read settings and a new
                // interstitial.
                finish();
                startActivity(new Intent(SimonActivity.this, SimonActivity.class));
                setcolorbuttons();
            }
        });
    }


    private void BLUE() {
        // The sound preference is read once, when the listener is set, so a change takes effect
        // only in a new activity instance.
        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
        blue.setPressed(true);
        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The glow shows at once, and colortimerblue restores the normal image after 500
                // ms, whether the tap was right or wrong.
                blue.setBackgroundResource(R.drawable.blueglow);

                colortimerblue(); // Calls blue color change method

                // 2 is blue's color index. tempindex is the position in colorsequence the player
                // must match next; delaycpu's onFinish resets it to 0 before input is enabled.
                if (colorsequence.get(tempindex) == 2) // Check user input against correct sequence value
                {
                    if (soundvalue == true) {
                        mSoundManager.playSound(2);
                    }
                    tempindex++; // Incrememnt for next series

                    // The whole sequence has been repeated when tempindex reaches round - 1, which
                    // is colorsequence's length. E.g. after GO the list has 2 entries and round is
                    // 3, so the second correct tap ends the turn.
                    if (tempindex == (round - 1)) {

                        delay(); // Start next Turn
                    }
                } else {
                    /* GAME OVER AREA STARTS */
                    /* ******************** */
                    mSoundManager.playSound(4);
                    // The slot 6 gong comes 1200 ms later, after the slot 4 game-over sound.
                    game_over_delay();

                    // The buttons get the blood-stained grey images and stay disabled, leaving
                    // Play Again as the way forward.
                    setgreybuttonsblood();
                    disablebuttons();
                    // Saving runs before posting. Both use roundscore, the count of fully repeated
                    // sequences.
                    savehiscore(); // Attempt to save score
                    submit_score(); // Attempt to POST score
                    info.setText("Game Over!"); // Display text
                    info.setTypeface(gotfont);
                    playagain.setVisibility(View.VISIBLE);
                    interstitial.show();
                    /* Game Over Area Ends */
                }
            }

        });

    }

    private void GREEN() {
        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
        green.setPressed(true);
        green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                green.setBackgroundResource(R.drawable.greenglow);
                colortimergreen();
                // 1 is green's color index. The remaining steps match the blue listener.
                if (colorsequence.get(tempindex) == 1) {

                    if (soundvalue == true) {
                        mSoundManager.playSound(1);
                    }
                    tempindex++;

                    if (tempindex == (round - 1)) {
                        delay();
                    }
                } else {

                    /* GAME OVER AREA STARTS */
                    /* ******************** */
                    mSoundManager.playSound(4);
                    game_over_delay();

                    setgreybuttonsblood();
                    disablebuttons();
                    savehiscore(); // Attempt to save score
                    submit_score(); // Attempt to POST score
                    info.setText("Game Over!"); // Display text
                    playagain.setVisibility(View.VISIBLE);
                    disablebuttons(); // Disable buttons
                    interstitial.show();
                    /* Game Over Area Ends */
                }

            }
        });
    }

    private void YELLOW() {
        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
        yellow.setPressed(true);
        yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yellow.setBackgroundResource(R.drawable.yellowglow);
                colortimeryellow();

                // 3 is yellow's color index. The remaining steps match the blue listener.
                if (colorsequence.get(tempindex) == 3) {
                    if (soundvalue == true) {
                        mSoundManager.playSound(3);
                    }
                    tempindex++;
                    if (tempindex == (round - 1)) {
                        delay();
                    }
                } else {

                    /* GAME OVER AREA STARTS */
                    /* ******************** */
                    mSoundManager.playSound(4);
                    game_over_delay();

                    setgreybuttonsblood();
                    disablebuttons();
                    savehiscore(); // Attempt to save score
                    submit_score(); // Attempt to POST score
                    info.setText("Game Over!"); // Display text
                    playagain.setVisibility(View.VISIBLE);
                    disablebuttons(); // Disable buttons
                    interstitial.show();
                    /* Game Over Area Ends */
                }
            }
        });
    }

    private void RED() {
        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
        red.setPressed(true);
        red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                red.setBackgroundResource(R.drawable.redglow);
                colortimerred();

                // 0 is red's color index. The remaining steps match the blue listener.
                if (colorsequence.get(tempindex) == 0) {
                    if (soundvalue == true) {
                        mSoundManager.playSound(0);
                    }
                    tempindex++;
                    if (tempindex == (round - 1)) {
                        delay();
                    }
                } else {

                    /* GAME OVER AREA STARTS */
                    /* ******************** */
                    mSoundManager.playSound(4);
                    game_over_delay();

                    setgreybuttonsblood();
                    disablebuttons();
                    savehiscore(); // Attempt to save score
                    submit_score(); // Attempt to POST score
                    info.setText("Game Over!"); // Display text
                    playagain.setVisibility(View.VISIBLE);
                    disablebuttons(); // Disable buttons
                    interstitial.show();
                    /* Game Over Area Ends */
                }
            }
        });
    }


    /**
     * A 1200 ms pause after a completed turn, with onTick unused and the color buttons disabled.
     * Then the score rises, slot 5 plays, and correcttimer adds 800 ms more before the next color.
     */
    private void delay() {

        disablebuttons(); // No taps until the next sequence has played
        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
        CountDownTimer timer = new CountDownTimer(1200, 400) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Only completed turns count, so a game lost during the first turn scores 0.
                roundscore++;
                if (soundvalue == true) {
                    mSoundManager.playSound(5);
                }
                // After the first completed turn round is 3, so the center shows 1, equal to
                // roundscore, and info shows "Round: 2".
                center.setText("" + (round - 2));

                info.setText("Round: " + (round - 1));
                correcttimer(); // Start the next sequence shortly

            }
        };
        timer.start();
    }


    private void game_over_delay() {

        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);
        // Only onFinish does anything: after 1200 ms it plays the losing gong if sounds are on.
        CountDownTimer timer = new CountDownTimer(1200, 600) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (soundvalue == true) {
                    mSoundManager.playSound(6);
                }
            }
        };
        timer.start();
    }

    /* ArrayList for user input verification */
    ArrayList<Integer> colorsequence = new ArrayList<Integer>();
    ArrayList<Integer> colorsequence1 = new ArrayList<Integer>();

    /**
     * Runs one ahead of colorsequence's size: sequence appends a color and then increments round,
     * so with n colors stored, round is n + 1.
     */
    int round = 1;
    /**
     * Milliseconds per played color, set in onCreate from speed. delaycpu multiplies it by round
     * to get the total playback time.
     */
    int tickspeed;


    // Placement and states of buttons //
    Button[] buttons = new Button[4];


    // Grey'd out buttons
    Button[] greybuttons = new Button[4];


    // Delcaring Arrays for SoundPool and Buttons //
    SoundPool[] sounds = new SoundPool[4];
    int[] soundArray = {

            R.raw.red,
            R.raw.green,
            R.raw.blue,
            R.raw.yellow};

    int[] buttonarray = {

            R.id.red,
            R.id.green,
            R.id.blue,
            R.id.yellow};

    /**
     * Reset to 0 in delaycpu's onFinish. The color listeners compare it with round - 1.
     */
    int tempindex = 0; // Iterate through ArrayList colorsequence NOTE* This is for user taps and ArrayList verification

    /**
     * Incremented in delay's onFinish, compared with the stored best in savehiscore, and submitted
     * by PostScore.
     */
    int roundscore = 0;


    /**
     * One-based: sequence sets it to 1, and each playback tick plays colorsequence.get(sequenceval
     * - 1), then increments it.
     */
    int sequenceval = 0; // Iterate through AutomateArray and computer generated sound
    int count = 0; // Counter for on click Array
    int pick; // randomly generate integers to pick Buttons

    boolean isGameStarted = false;
    long timerdelay = 1000;

    /**
     * These three image arrays are indexed by color (0 red, 1 green, 2 blue, 3 yellow) to match
     * buttons[].
     */
    int[] buttonimages = {

            R.drawable.redbutton,
            R.drawable.greenbutton,
            R.drawable.bluebutton,
            R.drawable.yellowbutton};

    int[] greybuttonimages = {

            R.drawable.redbuttongrey,
            R.drawable.greenbuttongrey,
            R.drawable.bluebuttongrey,
            R.drawable.yellowbuttongrey
    };

    int[] buttonglow = {

            R.drawable.redglow,
            R.drawable.greenglow,
            R.drawable.blueglow,
            R.drawable.yellowglow
    };

    private void sequence() {

        // Buttons stay disabled until delaycpu's onFinish turns them back on.
        disablebuttons(); // Disable user buttons while computer creates and runs sequence

        sequenceval = 1; // This is a counter for the ArrayList sequence and automatic playing colorsequence[this]

        // Create Array to pick buttons randomly //
        final int[] rannum = new int[4];
        // rannum[0] keeps Java's default of 0, so the array holds 0 to 3. Math.random() * 4,
        // truncated, picks an index with equal chance: e.g. 0.62 gives 2.48, index 2, blue.
        rannum[1] = 1;
        rannum[2] = 2;
        rannum[3] = 3;

        // Randomly pick an Integer from array //
        pick = (rannum[(int) (Math.random() * rannum.length)]);

        /* Append the pick to the random sequence */
        colorsequence.add(pick);


        // Playback starts only from the second call, the one made by GO, because round is 1 on the
        // call from onCreate. delaycpu reads round before the increment below, when round equals
        // colorsequence's size.
        if (round > 1) {
            // Call timer to delay sequence //
            delaycpu();

        }

        round++;

        /* Write the current ArrayList colorsequence */
        TextView sarray = (TextView) findViewById(R.id.array);
        // Shows the whole list in the array TextView, e.g. "sequence: [2, 0, 3]".
        sarray.setText("sequence: " + colorsequence);

    }

    // Timer for computer delay sequencePlay
    private void delaycpu() {

        // Boolean for Sound settings
        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, true);

        // One tick per stored color. E.g. normal speed with 3 colors gives 3000 ms at a 1000 ms
        // interval. CountDownTimer calls onTick once at start and then at each interval, so
        // sequenceval walks the list from its first entry.
        int roundtick = round * tickspeed;

        CountDownTimer timer = new CountDownTimer(roundtick, tickspeed) {

            public void onTick(long millisUntilFinished) {

                if (soundvalue == true) {

                    // Play the sound of the current color in colorsequence
                    mSoundManager.playSound(colorsequence.get(sequenceval - 1));
                }

                // Reset button state by setting all to background
                for (int i = 0; i < 4; i++) {
                    // Resetting all four first clears any glow left from the previous tick before
                    // the current color lights.
                    buttons[i].setBackgroundResource(buttonimages[i]);
                }


                // Check what color value and turn on glow for certain button //
                buttons[colorsequence.get(sequenceval - 1)].setBackgroundResource(buttonglow[colorsequence.get(sequenceval - 1)]);
                // Schedules the glow's removal half a tick later. The runnable reads sequenceval
                // after the increment below, which is why it subtracts 2.
                timerDelayRemoveGlow(tickspeed / 2);
                sequenceval++; // sequenceval gets incremented to play next color sound
            }

            public void onFinish() {

                // Taps are checked against the sequence from its first color again.
                tempindex = 0; // Reset tempindex for next round

                for (int i = 0; i < 4; i++) {
                    buttons[i].setBackgroundResource(buttonimages[i]); // reset buttons
                }

                // delaycpu runs only once round is at least 2, and sequence raises it to 3 or more
                // before this finish fires, so input is enabled after each playback.
                if (round > 2) {
                    enablebuttons();
                } // enable player inputs
            }

        };

        timer.start();
    }

    /**
     * By the time the runnable runs, sequenceval has been incremented once, so sequenceval - 2
     * names the color lit in that tick. E.g. the tick at sequenceval 3 lights entry 2, sequenceval
     * becomes 4, and the runnable restores entry 4 - 2 = 2.
     */
    public void timerDelayRemoveGlow(float time) {
        uhandler.postDelayed(new Runnable() {
            public void run() {
                buttons[colorsequence.get(sequenceval - 2)].setBackgroundResource(buttonimages[colorsequence.get(sequenceval - 2)]);
            }
        }, (long) time);
    }

    /**
     * Posts a delayed update of the info text that shows the current round.
     */
    public void betweenTurndelay(float time) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                info.setText("Correct! Next Round! " + round);
                info.setTypeface(gotfont);
            }
        }, (long) time);
    }

    public void playerturn() {

    }


    /**
     * Concatenating with "" turns a null argument into the text "null".
     */
    public void tosty(String tost) {
        Toast.makeText(this, "" + tost, Toast.LENGTH_SHORT).show();
    }

    /**
     * Disabled buttons ignore taps, so the color listeners do not check taps while the computer
     * plays or after the game ends.
     */
    public void disablebuttons() {
        blue.setEnabled(false);
        green.setEnabled(false);
        yellow.setEnabled(false);
        red.setEnabled(false);
    }

    /**
     * The grey images mark the pad as inactive before GO. Playback replaces them with the colored
     * images.
     */
    public void setgreybuttons() {
        blue.setBackgroundResource(R.drawable.bluebuttongrey);
        green.setBackgroundResource(R.drawable.greenbuttongrey);
        yellow.setBackgroundResource(R.drawable.yellowbuttongrey);
        red.setBackgroundResource(R.drawable.redbuttongrey);
    }

    /**
     * Used on game over. Nothing in this class restores the colored images on the same instance,
     * apart from the setcolorbuttons call that Play Again makes on the activity it is finishing.
     */
    public void setgreybuttonsblood() {
        blue.setBackgroundResource(R.drawable.bluebuttongreyblood);
        green.setBackgroundResource(R.drawable.greenbuttongreyblood);
        yellow.setBackgroundResource(R.drawable.yellowbuttongreyblood);
        red.setBackgroundResource(R.drawable.redbuttongreyblood);
    }

    public void setcolorbuttons() {
        blue.setBackgroundResource(R.drawable.bluebutton);
        green.setBackgroundResource(R.drawable.greenbutton);
        yellow.setBackgroundResource(R.drawable.yellowbutton);
        red.setBackgroundResource(R.drawable.redbutton);
    }

    public void enablebuttons() {
        blue.setEnabled(true);
        green.setEnabled(true);
        yellow.setEnabled(true);
        red.setEnabled(true);
    }

    private void colortimerblue() {
        // This timer and the three below it each use one 500 ms interval. Only onFinish acts,
        // putting the button's normal image back after a tap's glow.
        CountDownTimer timer = new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                blue.setBackgroundResource(R.drawable.bluebutton);
            }
        };
        timer.start();
    }

    private void colortimergreen() {
        CountDownTimer timer = new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                green.setBackgroundResource(R.drawable.greenbutton);
            }
        };
        timer.start();
    }

    private void colortimerred() {
        CountDownTimer timer = new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                red.setBackgroundResource(R.drawable.redbutton);
            }
        };
        timer.start();
    }

    private void colortimeryellow() {
        CountDownTimer timer = new CountDownTimer(500, 500) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                yellow.setBackgroundResource(R.drawable.yellowbutton);
            }
        };
        timer.start();
    }

    private void correcttimer() {
        // Adds 800 ms after delay's finish before sequence appends and plays the next color, about
        // 2 seconds after the last correct tap in all.
        CountDownTimer timer = new CountDownTimer(800, 400) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                sequence();
            }
        };
        timer.start();
    }

    /**
     * Compares roundscore with the best loaded in onCreate for the current speed. E.g. at speed 0
     * with a stored 5, a roundscore of 7 writes 7 to the normal key; a tie or a lower score keeps
     * the old value. commit writes synchronously.
     */
    public void savehiscore() {

        int tempscore;
        if (speed == 0) {
            tempscore = highscore;
        } else {
            tempscore = highscorefast;
        }


        if (roundscore > tempscore) {

            tosty("New High Score!");
            SharedPreferences.Editor editor = mGameSettings.edit();
            if (speed == 0) {
                editor.putInt(Main.GAME_PREFERENCES_HISCORE, roundscore);
            } else editor.putInt(Main.GAME_PREFERENCES_HISCOREFAST, roundscore);


            editor.commit();
        } else tosty("You didn't beat your high score, try harder..");
    }

    public void submit_score() {

        int game_mode = mGameSettings.getInt(Main.GAME_PREFERENCES_GAME_MODE, 0);

        String gamemode = Integer.toString(game_mode);

        PostScore();

    }




    /* Google Play Service Functions and Variables */

    private void PostScore() {

        final boolean soundvalue = mGameSettings.getBoolean(Main.GAME_PREFERENCES_SOUNDS, false);

        tosty("Posting Score");
        // _resultCode is 0 only after onSignInSucceeded. Otherwise the player sees a toast and no
        // score is sent.
        if (_resultCode == 0) {

            // Normal and fast scores go to separate leaderboards. A speed value other than 0 or 1
            // matches neither branch.
            if (speed == 0) {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_game_of_tones_leaderboard_normal),
                        roundscore);


            }

            if (speed == 1) {
                Games.Leaderboards.submitScore(getApiClient(),
                        getString(R.string.leaderboard_game_of_tones_leaderboard__fast),
                        roundscore);


            }

        } else {
            tosty("Play Services disabled, Scores not posted to global leaderboard!");

        }

    }

    /**
     * Shows the library's error dialog when Play services are not available. It returns true in
     * every case.
     */
    private boolean checkPlayServices() {

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(
                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, this, 1);
            GooglePlayServicesUtil.getErrorString(resultCode);
        } else {
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
        }
        return true;
    }

    // Variables for Google Play Service
    int _resultCode = 1;


    @Override
    public void onSignInFailed() {
        _resultCode = 1;
    }

    @Override
    public void onSignInSucceeded() {
        _resultCode = 0;
    }

    /**
     * Builds a request that also names a test device identifier, then loads the interstitial that
     * the color listeners show on game over.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        interstitial.loadAd(adRequest);
    }
}
