package com.cyrevan.gotsimon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.games.Games;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** What the tests read off the screens, and the main looper's clock. */
final class Screens {

    /** The colour tones of the fast speed, in the game's order red, green, blue, yellow. */
    static final int[] SHORT_TONES = {R.raw.redshort, R.raw.greenshort, R.raw.blueshort, R.raw.yellowshort};

    /**
     * The preferences file that Settings writes and the game screens read.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The sounds that a screen's SoundManager played. */
    static ShadowSoundPool sounds(Object screen) {
        // Reads private fields by name: renaming mSoundManager or mSoundPool breaks every sound
        // check.
        Object soundManager = ReflectionHelpers.getField(screen, "mSoundManager");
        return shadowOf((SoundPool) ReflectionHelpers.getField(soundManager, "mSoundPool"));
    }

    /** The drawable resource that a view shows as its background. */
    static int shown(View view) {
        // Only a background created from a resource reports its id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs whatever falls due, so posted delays fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The best score that a leaderboard holds, or -1. */
    static long best(int leaderboardId) {
        // The Games stub puts each leaderboard's best in this Intent as an extra keyed by the id
        // string; -1 when none was submitted.
        return Games.Leaderboards.getAllLeaderboardsIntent(null)
                .getLongExtra(RuntimeEnvironment.getApplication().getString(leaderboardId), -1);
    }
}
