/*
 * Walks the settings path end to end. It opens Settings through the menu, checks the first-run
 * defaults of sound on, normal speed and pluck, then flips all three. It then checks that a new
 * game uses the fast speed with no colour sound and that a reopened Settings screen shows the
 * stored choices.
 */
package com.cyrevan.gotsimon;

import static com.cyrevan.gotsimon.Screens.idle;
import static com.cyrevan.gotsimon.Screens.shown;
import static com.cyrevan.gotsimon.Screens.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theChoicesReachTheNextGameAndStay() {
        MainMenu menu = MainMenuTest.launch();
        menu.settings.performClick();
        // Built from the intent the menu started, so this is the screen the settings button asks
        // for.
        Settings settings = Robolectric.buildActivity(Settings.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        CheckBox sounds = (CheckBox) settings.findViewById(R.id.sounds);
        assertTrue(sounds.isChecked());
        assertEquals(R.id.normal, ((RadioGroup) settings.findViewById(R.id.difficulty)).getCheckedRadioButtonId());
        assertEquals(R.id.pluck, ((RadioGroup) settings.findViewById(R.id.soundtheme)).getCheckedRadioButtonId());
        sounds.performClick();
        settings.findViewById(R.id.fast).performClick();
        settings.findViewById(R.id.tones).performClick();

        SimonActivity game = Robolectric.buildActivity(SimonActivity.class).setup().get();
        assertEquals("HIGH SCORE (FAST): 0", game.hiscoretext.getText().toString());
        game.go.performClick();
        // At fast speed the second colour lights after 500 ms, half the 1000 ms step seen in a
        // normal game.
        idle(500);
        int second = game.colorsequence.get(1);
        assertEquals(game.buttonglow[second], shown(game.buttons[second]));
        idle(500);
        assertTrue(game.red.isEnabled());
        for (int tone : Screens.SHORT_TONES) {
            assertFalse(sounds(game).wasResourcePlayed(tone));
        }

        // Built with no intent, so the checked states can only come from the preference file
        // written by the clicks above.
        Settings reopened = Robolectric.buildActivity(Settings.class).setup().get();
        assertFalse(((CheckBox) reopened.findViewById(R.id.sounds)).isChecked());
        assertEquals(R.id.fast, ((RadioGroup) reopened.findViewById(R.id.difficulty)).getCheckedRadioButtonId());
        assertEquals(R.id.tones, ((RadioGroup) reopened.findViewById(R.id.soundtheme)).getCheckedRadioButtonId());
    }
}
