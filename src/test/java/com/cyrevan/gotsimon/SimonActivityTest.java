/*
 * Drives the game screen on Robolectric's main looper clock through several cases: a correct
 * repeat that scores and replays a longer sequence, a wrong tap that ends the game, and the Play
 * Again restart. It also covers the strictly-higher high score rule, the separate fast high score
 * and leaderboard, and signed-out play that posts nothing. started and tapWrong prepare a game
 * ready for input and a losing tap.
 */
package com.cyrevan.gotsimon;

import static com.cyrevan.gotsimon.Screens.best;
import static com.cyrevan.gotsimon.Screens.idle;
import static com.cyrevan.gotsimon.Screens.prefs;
import static com.cyrevan.gotsimon.Screens.shown;
import static com.cyrevan.gotsimon.Screens.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SimonActivityTest {

    /** A new game, with GO pressed and its sequence played through. */
    static SimonActivity started() {
        SimonActivity game = Robolectric.buildActivity(SimonActivity.class).setup().get();
        game.go.performClick();
        // One tickspeed per colour covers the replay: at 1000 ms per step a two-colour sequence
        // gets 2000 ms, when the buttons come back on in the test below.
        idle(game.colorsequence.size() * game.tickspeed);
        return game;
    }

    /** Taps a colour other than the one expected next. */
    static void tapWrong(SimonActivity game) {
        // Adding 1 modulo 4 always picks a different colour and keeps the index in 0 to 3: if
        // yellow, 3, is expected, red, 0, is tapped.
        game.buttons[(game.colorsequence.get(game.tempindex) + 1) % 4].performClick();
    }

    @Test
    public void aCorrectRepeatScoresAndReplaysOneColourLonger() {
        // Theme 0 is tones, the first button in Settings, so red's tone is R.raw.red.
        prefs().edit().putInt(Main.GAME_PREFERENCES_SOUNDTHEME, 0).commit();
        SimonActivity game = Robolectric.buildActivity(SimonActivity.class).setup().get();
        assertEquals("HIGH SCORE (NORMAL): 0", game.hiscoretext.getText().toString());
        game.colorsequence.set(0, 0); // red first, so that red's own tone is checked
        game.go.performClick();
        // idle(0) runs only tasks already due, so the first colour is lit and sounding before any
        // time passes.
        idle(0);
        assertEquals(R.drawable.redglow, shown(game.red));
        assertTrue(sounds(game).wasResourcePlayed(R.raw.red));
        assertFalse(game.red.isEnabled());
        idle(1000);
        int second = game.colorsequence.get(1);
        assertEquals(game.buttonglow[second], shown(game.buttons[second]));
        idle(1000);
        assertTrue(game.red.isEnabled());

        sounds(game).clearPlayed();
        game.red.performClick();
        assertTrue(sounds(game).wasResourcePlayed(R.raw.red));
        game.buttons[second].performClick();
        // After the last correct tap the buttons are off for the pause. 1200 ms later the score
        // and round show, and at 2000 ms the sequence has grown to three colours.
        assertFalse(game.red.isEnabled()); // no tap past the end of the sequence in the pause
        idle(1200);
        assertEquals("1", game.center.getText().toString());
        assertEquals("Round: 2", game.info.getText().toString());
        idle(800);
        assertEquals(3, game.colorsequence.size());
        idle(3000);
        assertTrue(game.red.isEnabled());
    }

    @Test
    public void aWrongTapEndsTheGame() {
        SimonActivity game = started();
        tapWrong(game);
        int[] blood = {R.drawable.redbuttongreyblood, R.drawable.greenbuttongreyblood,
                R.drawable.bluebuttongreyblood, R.drawable.yellowbuttongreyblood};
        for (int i = 0; i < 4; i++) {
            assertEquals(blood[i], shown(game.buttons[i]));
            assertFalse(game.buttons[i].isEnabled());
        }
        // The first game-over sound plays at the wrong tap and the second only after 1200 ms,
        // together with the Game Over text.
        assertTrue(sounds(game).wasResourcePlayed(R.raw.gameover));
        assertFalse(sounds(game).wasResourcePlayed(R.raw.game_over));
        idle(1200);
        assertTrue(sounds(game).wasResourcePlayed(R.raw.game_over));
        assertEquals("Game Over!", game.info.getText().toString());
        assertEquals(View.VISIBLE, game.playagain.getVisibility());
        assertEquals("Play Again?", game.playagain.getText().toString());
        assertTrue(ShadowToast.showedToast("You didn't beat your high score, try harder.."));
    }

    @Test
    public void playAgainStartsAFreshGame() {
        SimonActivity game = started();
        tapWrong(game);
        game.playagain.performClick();
        // Play Again finishes this screen and starts a new one, and the fresh game built from that
        // intent is back to one colour, round 1 and a visible GO button.
        assertTrue(game.isFinishing());
        Intent next = shadowOf(game).getNextStartedActivity();
        SimonActivity fresh = Robolectric.buildActivity(SimonActivity.class, next).setup().get();
        assertEquals(1, fresh.colorsequence.size());
        assertEquals("Round: 1", fresh.info.getText().toString());
        assertEquals(View.VISIBLE, fresh.go.getVisibility());
    }

    @Test
    public void onlyAScoreAboveTheHighScoreIsSaved() {
        prefs().edit().putInt(Main.GAME_PREFERENCES_HISCORE, 2).commit();
        SimonActivity game = Robolectric.buildActivity(SimonActivity.class).setup().get();
        // A score equal to the stored 2 is not saved; only 3, one above it, replaces it.
        game.roundscore = 2;
        game.savehiscore();
        assertEquals("You didn't beat your high score, try harder..", ShadowToast.getTextOfLatestToast());
        assertEquals(2, prefs().getInt(Main.GAME_PREFERENCES_HISCORE, 0));
        game.roundscore = 3;
        game.savehiscore();
        assertEquals("New High Score!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, prefs().getInt(Main.GAME_PREFERENCES_HISCORE, 0));
    }

    @Test
    public void fastGamesKeepTheirOwnHighScoreAndLeaderboard() {
        prefs().edit().putInt(Main.GAME_PREFERENCES_DIFFICULTY, 1)
                .putInt(Main.GAME_PREFERENCES_SOUNDTHEME, 0)
                .putInt(Main.GAME_PREFERENCES_HISCORE, 50).commit();
        // Leaderboard bests are read first rather than assumed, so the check holds whatever scores
        // the leaderboards already contain.
        long normalBest = best(R.string.leaderboard_game_of_tones_leaderboard_normal);
        SimonActivity game = started();
        assertEquals("HIGH SCORE (FAST): 0", game.hiscoretext.getText().toString());
        assertTrue(sounds(game).wasResourcePlayed(Screens.SHORT_TONES[game.colorsequence.get(0)]));

        // One above both leaderboard bests, so a submission must change the fast best. With a
        // normal best of 5 and no fast score, best gives -1 and the score is max(5, -1) + 1 = 6.
        game.roundscore = (int) Math.max(normalBest, best(R.string.leaderboard_game_of_tones_leaderboard__fast)) + 1;
        tapWrong(game);
        assertEquals(game.roundscore, prefs().getInt(Main.GAME_PREFERENCES_HISCOREFAST, 0));
        assertEquals(50, prefs().getInt(Main.GAME_PREFERENCES_HISCORE, 0));
        assertEquals(game.roundscore, best(R.string.leaderboard_game_of_tones_leaderboard__fast));
        assertEquals(normalBest, best(R.string.leaderboard_game_of_tones_leaderboard_normal));
    }

    @Test
    public void signedOutNoScoreIsSubmitted() {
        long normalBest = best(R.string.leaderboard_game_of_tones_leaderboard_normal);
        SimonActivity game = started();
        // Marks sign-in as failed after setup, before the losing tap posts the score.
        game.onSignInFailed();
        game.roundscore = (int) normalBest + 1;
        tapWrong(game);
        assertTrue(ShadowToast.showedToast("Play Services disabled, Scores not posted to global leaderboard!"));
        assertEquals(normalBest, best(R.string.leaderboard_game_of_tones_leaderboard_normal));
    }
}
