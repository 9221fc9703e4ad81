/*
 * Plays quiz levels end to end: the levels screen unlocks by stored scores, each right answer adds
 * 200, a timer that runs out moves on with nothing scored, a finished level stores its score and
 * opens TempScoreActivity, and the sound setting stops playback. startQuiz picks the category
 * through setNavigation and the level through the intent extra. answer presses a button by the
 * current question's right letter and idles past the pause before the next question.
 */
package biz.soltafen.HumanGeography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static biz.soltafen.HumanGeography.Testing.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static QuizActivity startQuiz(int category, int level) {
        setNavigation(category);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("level", level);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /** Presses the right answer, or the one after it, and waits for the next question. */
    static void answer(QuizActivity quiz, boolean right) {
        // The right answer is a letter A, B or C mapped to its button; a wrong press takes the
        // next button round, so a right C (index 2) makes the wrong press hit AnswerBtn1.
        int index = "ABC".indexOf(quiz.currentQuestion.getRightAnswer());
        int[] buttons = {R.id.AnswerBtn1, R.id.AnswerBtn2, R.id.AnswerBtn3};
        quiz.findViewById(buttons[right ? index : (index + 1) % 3]).performClick();
        // 1.6 seconds covers the pause before the next question shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    @Test
    public void levelButtonsFollowTheStoredScores() {
        // 650 passes level 1 of category 2 while 598 stays under 600, so level 1 shows checked,
        // level 2 ready and level 3 locked; only the first two buttons are enabled.
        storeScore(2, 1, 650);
        storeScore(2, 2, 598);
        setNavigation(2);
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();

        assertEquals("PHYSICAL", text(levels, R.id.tV1));
        int[] expected = {R.drawable.imgbtnlevel2check, R.drawable.imgbtnlevel2ready, R.drawable.imgbtnlevellock};
        int[] ids = {R.id.ImageButton00, R.id.ImageButton01, R.id.ImageButton02};
        for (int i = 0; i < 3; i++) {
            ImageButton button = levels.findViewById(ids[i]);
            assertEquals(expected[i], shadowOf(button.getDrawable()).getCreatedFromResId());
            assertEquals(i < 2, button.isEnabled());
        }

        // The pressed button's level goes to the quiz as the level extra.
        levels.findViewById(R.id.ImageButton01).performClick();
        Intent quiz = shadowOf(levels).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2, quiz.getIntExtra("level", 0));
    }

    @Test
    public void levelShowsItsFiveQuestionsAndScoresRightAnswers() {
        QuizActivity quiz = startQuiz(3, 1);
        assertEquals("REGIONAL", text(quiz, R.id.tV1));
        assertEquals("1 of 5", text(quiz, R.id.tvnoquestions));
        assertEquals(quiz.currentQuestion.getQuestion(), text(quiz, R.id.tvquestion));

        // A right answer scores 200 and a wrong one adds nothing, but both move the counter on.
        answer(quiz, true);
        assertEquals("200", text(quiz, R.id.tvscore));
        assertEquals("2 of 5", text(quiz, R.id.tvnoquestions));

        answer(quiz, false);
        assertEquals("200", text(quiz, R.id.tvscore));
        assertEquals("3 of 5", text(quiz, R.id.tvnoquestions));
    }

    @Test
    public void lastLevelAsksTheFiveQuestionsOfItsRange() throws Exception {
        Set<String> range = new HashSet<String>();
        // Each line is tab-separated as category, question number and question text; the path is
        // relative to the test's working directory.
        for (String line : Files.readAllLines(Paths.get("assets/questions.txt"))) {
            String[] fields = line.split("\t");
            // Level 20 of category 5 draws the questions numbered 96 and up.
            if (fields[0].equals("5") && Integer.parseInt(fields[1]) >= 96) {
                range.add(fields[2]);
            }
        }
        QuizActivity quiz = startQuiz(5, 20);
        Set<String> shown = new HashSet<String>();
        for (int i = 0; i < 5; i++) {
            shown.add(text(quiz, R.id.tvquestion));
            answer(quiz, true);
        }
        // Five distinct questions on both sides, so none repeats and none comes from outside the
        // range.
        assertEquals(5, range.size());
        assertEquals(range, shown);
    }

    @Test
    public void timerMovesOnWhenItRunsOut() {
        QuizActivity quiz = startQuiz(1, 1);
        // After 20 seconds the first question is still up; by 31 the timer has run out, the second
        // question shows, and nothing was scored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("1 of 5", text(quiz, R.id.tvnoquestions));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("2 of 5", text(quiz, R.id.tvnoquestions));
        assertEquals("0", text(quiz, R.id.tvscore));
    }

    @Test
    public void finishedLevelSavesItsScoreAndOpensTheScoreScreen() {
        QuizActivity quiz = startQuiz(4, 1);
        for (int i = 0; i < 5; i++) {
            // Four right answers and a wrong third give 4 × 200 = 800, stored for category 4 level
            // 1 and as Temp_Score for the score screen.
            answer(quiz, i != 2);
        }
        assertEquals(800, storedScore(4, 1));
        assertEquals(800, prefs().getInt("Temp_Score", 0));
        // no ad was loaded, so the score screen opens straight away
        assertFalse(quiz.interstitialPending);
        assertEquals(TempScoreActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void adLoadsEndWithoutAnAd() {
        QuizActivity quiz = startQuiz(1, 1);
        // Each load given null clears interstitialPending, and each show given null returns
        // without throwing.
        quiz.interstitialPending = true;
        quiz.loadFullscreen(null);
        assertFalse(quiz.interstitialPending);
        quiz.showLoadedFullscreen(null);
        quiz.showFullscreen(null);

        quiz.interstitialPending = true;
        quiz.loadInterstitial(null);
        assertFalse(quiz.interstitialPending);
        quiz.showInterstitial(null);
    }

    @Test
    public void noSoundPlaysWhileSoundIsOff() {
        QuizActivity quiz = startQuiz(1, 1);
        // The pool is a private field, read by reflection to see which sounds were played.
        SoundPool soundPool = ReflectionHelpers.getField(quiz, "soundPool");
        answer(quiz, true);
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.correctmp3));

        // One click turns sound off: the setting becomes 1 and the button shows the off image;
        // clearing the record leaves only later plays to check.
        quiz.findViewById(R.id.imgbtnSound).performClick();
        assertEquals(1, prefs().getInt("Sounnd_Settings", 0));
        ImageButton soundButton = quiz.findViewById(R.id.imgbtnSound);
        assertEquals(R.drawable.imgbtnsoundoff, shadowOf(soundButton.getDrawable()).getCreatedFromResId());
        shadowOf(soundPool).clearPlayed();
        answer(quiz, false);
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.wrongmp3));
    }

    @Test
    public void backLeavesTheQuizForTheLevels() {
        QuizActivity quiz = startQuiz(1, 1);
        quiz.onBackPressed();
        assertEquals(LevelsActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoreScreenShowsItsMessageInTheCategoryColours() {
        // Category 3 picks colour3 for the background; 600 earns the welldone message and 599 gets
        // the other one.
        prefs().edit().putInt("current_navigation", 3).putInt("Temp_Score", 600).commit();
        TempScoreActivity score = Robolectric.buildActivity(TempScoreActivity.class).setup().get();
        assertEquals("Welldone!! you scored 600 Points", text(score, R.id.textView1));
        assertEquals(score.getResources().getColor(R.color.colour3),
                ((ColorDrawable) score.findViewById(R.id.layout_colour).getBackground()).getColor());

        prefs().edit().putInt("Temp_Score", 599).commit();
        score = Robolectric.buildActivity(TempScoreActivity.class).setup().get();
        assertEquals("You scored 599 Points. Score more than 600 points to unlock the next level", text(score, R.id.textView1));
    }
}
