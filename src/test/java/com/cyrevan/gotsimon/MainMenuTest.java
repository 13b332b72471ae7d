/*
 * Launches the main menu the way the system would and checks its title styling, ad banner and four
 * buttons. Play, settings and help each flash a pressed image, play the sword sound and start
 * their screen. The leaderboard button opens the leaderboards for a result when signed in and
 * otherwise shows a toast.
 */
package com.cyrevan.gotsimon;

import static com.cyrevan.gotsimon.Screens.idle;
import static com.cyrevan.gotsimon.Screens.shown;
import static com.cyrevan.gotsimon.Screens.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** Starts the app as Android does: the application, then the manifest's launcher. */
    static MainMenu launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early if the manifest does not name MyApplicationController as the application
        // class.
        assertTrue(app instanceof MyApplicationController);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainMenu.class, launcher).setup().get();
    }

    @Test
    public void theMenuOpensTheGameSettingsAndHelp() {
        MainMenu menu = launch();
        assertEquals("GotSimon", menu.titletextview.getText().toString());
        assertNotSame(Typeface.DEFAULT, menu.titletextview.getTypeface());
        assertTrue(menu.findViewById(R.id.ad) instanceof AdView);

        Button[] buttons = {menu.play, menu.settings, menu.help};
        // Paired with buttons by index: clicking buttons[i] must start opened[i].
        Class<?>[] opened = {SimonActivity.class, Settings.class, Help.class};
        for (int i = 0; i < buttons.length; i++) {
            // Cleared on every pass so the sword sound found below comes from this button's click
            // and not an earlier one.
            sounds(menu).clearPlayed();
            buttons[i].performClick();
            assertEquals(R.drawable.btndwnnew, shown(buttons[i]));
            assertTrue(sounds(menu).wasResourcePlayed(R.raw.sword_draw));
            assertEquals(opened[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // Advances the main looper's clock by 500 ms, by which time the released image must be
            // back.
            idle(500);
            assertEquals(R.drawable.btnupnew, shown(buttons[i]));
        }
    }

    @Test
    public void theLeaderboardButtonOpensTheLeaderboardsOnceSignedIn() {
        MainMenu menu = launch();
        menu.lb.performClick();
        IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(1234, started.requestCode);
        // filterEquals compares action, data, type, component and categories but not extras, so
        // the best scores that getAllLeaderboardsIntent adds as extras do not affect the match.
        assertTrue(started.intent.filterEquals(Games.Leaderboards.getAllLeaderboardsIntent(null)));
    }

    @Test
    public void signedOutTheLeaderboardButtonOnlyShowsItsToast() {
        MainMenu menu = launch();
        menu.onSignInFailed();
        menu.lb.performClick();
        assertEquals("Please Sign-In or enable Google Play Services", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivityForResult());
    }
}
