/*
 * Covers the score screens and settings: the score menu and settings toggle sign-in bars and open
 * the games screens only when signed in, the local scores screen turns stored level scores into
 * category and overall percents, and a reset confirmed with yes clears every stored score. The
 * last test finishes a level signed out and then signed in and compares the leaderboard and
 * achievement results; a sign-in made in SettingsActivity carries over to the quiz.
 */
package biz.soltafen.HumanGeography;

import static biz.soltafen.HumanGeography.Testing.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.gms.games.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    /**
     * Message of the newest alert dialog, used for the not-available alerts.
     */
    static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void scoreMenuNeedsSignInForTheGamesScreens() {
        ScoreMenuActivity menu = Robolectric.buildActivity(ScoreMenuActivity.class).setup().get();
        // Signed out, the sign-in bar shows and both games buttons raise not-available alerts
        // instead of starting anything.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.sign_in_bar).getVisibility());
        menu.findViewById(R.id.btn_leaderboards).performClick();
        assertEquals(menu.getString(R.string.leaderboards_not_available), alertMessage());
        menu.findViewById(R.id.btn_achievements).performClick();
        assertEquals(menu.getString(R.string.achievements_not_available), alertMessage());

        menu.findViewById(R.id.sign_in_button).performClick();
        // After sign-in the bar hides and each games button starts its screen for a result after a
        // short delay, hence the one-second idles.
        assertEquals(View.GONE, menu.findViewById(R.id.sign_in_bar).getVisibility());
        menu.findViewById(R.id.btn_leaderboards).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS",
                shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
        menu.findViewById(R.id.btn_achievements).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                shadowOf(menu).getNextStartedActivityForResult().intent.getAction());

        menu.findViewById(R.id.btn_local_score).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ScoreActivity.class.getName(), nextStarted(menu));
    }

    @Test
    public void localScoresCountUpToEachCategorysPercent() throws InterruptedException {
        // Each category gets totals / 600 levels at 600 points: 10, 8, 2, 1 and 0 levels. Out of
        // 12000 a category that is 50, 40, 10, 5 and 0 percent, and their average 105 / 5 = 21 is
        // the overall figure.
        int[] totals = {6000, 4800, 1200, 600, 0};
        for (int category = 1; category <= 5; category++) {
            for (int level = 1; level <= totals[category - 1] / 600; level++) {
                storeScore(category, level, 600);
            }
        }
        final ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class).create().get();
        assertEquals("Human", text(scores, R.id.TextView01).trim());
        int[] labels = {R.id.stv1, R.id.stv2, R.id.stv3, R.id.stv4, R.id.stv5};
        int[] bars = {R.id.progressBar1, R.id.progressBar2, R.id.progressBar3, R.id.progressBar4, R.id.progressBar5};
        int[] percents = {50, 40, 10, 5, 0};
        // Labels count up to their values, so they are polled, the overall figure and the first
        // category together.
        assertTrue(waitUntil(() -> text(scores, R.id.textView1).equals("21%") && text(scores, R.id.stv1).equals("50%")));
        for (int i = 0; i < 5; i++) {
            final int label = labels[i];
            final String percent = percents[i] + "%";
            assertTrue(waitUntil(() -> text(scores, label).equals(percent)));
            // Each bar is checked only once its label has reached its value.
            assertEquals(percents[i], ((ProgressBar) scores.findViewById(bars[i])).getProgress());
        }
    }

    @Test
    public void resetDeletesEveryScoreOnlyAfterYes() throws InterruptedException {
        // Scores at both ends of the range, category 1 level 1 and category 5 level 20.
        storeScore(1, 1, 800);
        storeScore(5, 20, 1000);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.btn_score_reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Answering no leaves the score in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(800, storedScore(1, 1));

        settings.findViewById(R.id.btn_score_reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes deletes in the background, so both ends are polled until they read zero.
        assertTrue(waitUntil(() -> storedScore(1, 1) == 0 && storedScore(5, 20) == 0));
    }

    @Test
    public void settingsSignInSoundAndMarketLinks() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Signing in swaps the two bars and signing out swaps them back.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.sign_out_bar).getVisibility());
        settings.findViewById(R.id.sign_in_button).performClick();
        assertEquals(View.GONE, settings.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sign_out_bar).getVisibility());
        settings.findViewById(R.id.sign_out_button).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sign_in_bar).getVisibility());

        // The click handlers are called directly with null views; one opens the store page of this
        // package, the other a market search.
        settings.btnRateAppClicked(null);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=biz.soltafen.HumanGeography", rate.getDataString());
        settings.btnWhatsNewClicked(null);
        assertEquals("market://search?q=pub:Example+Studio", shadowOf(settings).getNextStartedActivity().getDataString());

        // the sound setting is the quiz's too
        settings.findViewById(R.id.btn_1sound).performClick();
        // 1 is the off value, and the quiz started next shows its sound button off.
        assertEquals(1, prefs().getInt("Sounnd_Settings", 0));
        QuizActivity quiz = QuizTest.startQuiz(1, 1);
        ImageButton quizSound = quiz.findViewById(R.id.imgbtnSound);
        assertEquals(R.drawable.imgbtnsoundoff, shadowOf(quizSound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void finishedLevelGoesToTheGamesOnlyWhileSignedIn() {
        // Cleared first so that only this test's entries are compared.
        c.h.submitted.clear();
        c.g.unlocked.clear();
        QuizActivity quiz = QuizTest.startQuiz(1, 1);
        for (int i = 0; i < 5; i++) {
            QuizTest.answer(quiz, true);
        }
        // Signed out, the finished level leaves the submitted map empty.
        assertTrue(c.h.submitted.isEmpty());

        // Levels 2 to 20 at 1000 each plus 1000 from five right answers on level 1 (5 × 200) give
        // 20000 for category 1.
        for (int level = 2; level <= 20; level++) {
            storeScore(1, level, 1000);
        }
        // A sign-in made on the settings screen holds for the quiz started next.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.sign_in_button).performClick();
        quiz = QuizTest.startQuiz(1, 1);
        for (int i = 0; i < 5; i++) {
            QuizTest.answer(quiz, true);
        }
        // category 1 totals 20000, 166 percent of 12000; the average of the five percents is 33
        assertEquals(Long.valueOf(33), c.h.submitted.get(quiz.getString(R.string.leaderboard_1)));
        assertEquals(Long.valueOf(20000), c.h.submitted.get(quiz.getString(R.string.leaderboard_2)));
        assertEquals("[achievement_1_1, achievement_2_1, achievement_2_2, achievement_2_3]", c.g.unlocked.toString());
    }
}
