/*
 * Runs one quiz level of five three-choice questions, each with a 30-second countdown, then stores
 * the result and moves on to a score screen. onCreate reads the navigation category and the level,
 * loads the questions that setRange picks through DatabaseHelper, shuffles the order 0 to 4 into
 * the static shuffledOrder list and calls nextQuestion. An answer tap goes through checkAnswer,
 * which adds 200 points for a right letter, plays a sound and posts delayed tasks that show the
 * answer and advance. tick calls nextQuestion itself once secondsLeft reaches zero. After the
 * fifth question saveScore writes the level score, recomputes the five category totals and their
 * average and passes them on when gamesSignedIn is true, and the activity opens TempScoreActivity,
 * sometimes after an interstitial.
 */
package biz.soltafen.HumanGeography;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.b.a.a.a;
import com.revmob.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Quiz state lives in instance fields; every Quiz*Task and listener object here is built with this
 * activity as its argument.
 */
public class QuizActivity extends a
{
     /**
      * Question now on screen; nextQuestion sets it from questions, and checkAnswer reads its
      * right letter, A, B or C.
      */
     LevelData currentQuestion;
    TextView scoreView;
    TextView categoryView;
    TextView subtitleView;
    TextView subjectView;
    Typeface regularFont;
    Typeface lightFont;
    Typeface boldFont;
    TextView levelView;
    TextView questionCountView;
    TextView questionView;
    TextView secondsView;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    ImageButton soundButton;
    private com.google.android.gms.ads.f interstitialAd;
    Handler handler;
    SharedPreferences prefs;
    SharedPreferences levelPrefs;
    LinearLayout fakeActionBarLayout;
    RelativeLayout timerLayout;
    RelativeLayout answerButtonsLayout;

    /**
     * Static, so one shuffled order is shared by all instances; holds the indexes 0 to 4 in random
     * order and maps questionCount to a position in questions.
     */
    static ArrayList shuffledOrder;
    AdView adView;
    com.revmob.a_2 revMobManager;
    /**
     * Same object as this, set first in onCreate and passed to the com.revmob manager calls.
     */
    Activity activity;
    com.revmob.ads.fullscreen.d fullscreenAd;
    public static Paint paint ;
    /**
     * Read from the lstate preferences by loadLevelState; 0 requests the banner and interstitial,
     * any other value hides the banner and skips the interstitial.
     */
    int levelState;



    /**
     * Static names set in onCreate from LevelInfo for the current navigation category;
     * computeAverageScore later overwrites scoreTableName while it walks the five score tables.
     */
    private static String databaseName = "";
    private static String scoreTableName ="";
    private static String  questionTableName ="";
    /**
     * Key in My_PREFERENCE holding the navigation category, tested against 1 to 6 by
     * applyBackgroundColor and 1 to 5 by saveScore.
     */
    private static String navigationKey = "current_navigation";
    private static String soundSettingsKey="Sounnd_Settings";
    Animation fadeAnim;
    AnimatorSet wrongAnim;
    AnimatorSet rightAnim;
    DatabaseHelper scoreDb;
    DatabaseHelper questionDb;
    List savedScores;
    List questions;
    /**
     * Set once the five questions are over, so onResume sends the user to TempScoreActivity
     * instead of continuing the quiz.
     */
    boolean finished = false;
    /**
     * Read in nextQuestion after the last question; while false the score screen opens directly.
     */
    boolean interstitialPending = false;
   /**
    * Set by h and i; every leaderboard and achievement call in saveScore is guarded by it.
    */
   boolean gamesSignedIn = false;
    /**
     * Level score, raised by 200 per right answer, so at most 1000 after five questions.
     */
    int score = 0;
    /**
     * Used once in onCreate to pick an initial question; nextQuestion indexes by questionCount
     * instead.
     */
    int questionIndex = 0;
    /**
     * Number of questions already shown: 0 before the first and 5 after the last, when
     * nextQuestion saves and leaves.
     */
    int questionCount =0;
    /**
     * Countdown for the current question; nextQuestion resets it to 30 and each tick lowers it by
     * one.
     */
    int secondsLeft = 30;
    /**
     * score1 to score5 hold the totals of tb_score_1 to tb_score_5, filled by computeAverageScore.
     */
    int score1;
    int score2;
    int score3;
    int score4;
    int score5;
    int averageScore ;
    int level;
    /**
     * Question range passed to DatabaseHelper, set by setRange from the level.
     */
    int rangeStart;
    int rangeEnd;
    /**
     * Sound setting as stored: 0 plays sounds, 1 silences them.
     */
    int soundEnabled;

    //soundpool variables
    private SoundPool soundPool;
    private AudioManager audioManager;
    /**
     * Maps 1, 2 and 3 to the SoundPool ids of the correct, wrong and tick sounds loaded in
     * onCreate; playSound looks them up by the same numbers.
     */
    private HashMap soundMap;
    /**
     * Stream ids of the last play of each sound, kept so playSound can stop them before starting
     * another.
     */
    private int correctStreamId = 0, wrongStreamId = 0, tickStreamId = 0;


    /**
     * Starts true and picks the com.revmob manager for fullscreen ads; when false the three
     * fullscreen methods hand their work to background tasks instead.
     */
    boolean useRevMob = true;
    b_2 revMobListener = new QuizRevMobListener(
            this);

    /**
     * Disables all three buttons first so later taps on this question fire nothing, checks the
     * tapped letter, then posts QuizShowAnswerTask at 550 ms and QuizNextQuestionTask at 1000 ms.
     * For example, a right tap on the first question moves score from 0 to 200 and plays sound 1;
     * a wrong tap starts wrongAnim on that button and plays sound 2. An index other than 1 to 3
     * leaves score unchanged but still posts both tasks.
     */
    private void checkAnswer(int buttonIndex) {
        disableAnswerButtons();
        if (buttonIndex == 1) {
            // The correct letter comes from getRightAnswer(); String.valueOf turns a null into
            // "null", so a missing value never matches "A", "B" or "C" and every answer counts as
            // wrong.
            if (String.valueOf(currentQuestion.getRightAnswer()).equals("A")) {
                score = score + 200;
                rightAnim.setTarget(answerButton1);
                rightAnim.start();
                playSound("1");
            }else{

                wrongAnim.setTarget(answerButton1);
                wrongAnim.start();
                // Only a wrong answer schedules showing the right answer, 100 ms later.
                scheduleRightAnswer(buttonIndex);
                playSound("2");
            }
        }

        if (buttonIndex == 2) {
            if (String.valueOf(currentQuestion.getRightAnswer()).equals("B")) {
                score = score + 200;
                rightAnim.setTarget(answerButton2);
                rightAnim.start();
                playSound("1");
            }else{
                wrongAnim.setTarget(answerButton2);
                wrongAnim.start();
                scheduleRightAnswer(buttonIndex);

                playSound("2");
            }
        }
        if (buttonIndex == 3 ) {
            if (String.valueOf(currentQuestion.getRightAnswer()).equals("C")) {
                score = score + 200;

                rightAnim.setTarget(answerButton3);
                rightAnim.start();
                playSound("1");
            }else {
                wrongAnim.setTarget(answerButton3);
                wrongAnim.start();
                scheduleRightAnswer(buttonIndex);
                playSound("2");
            }
        }

        // displays score
        scoreView.setText(String.valueOf(score));
        /* shows the correct answer after a short delay */
        Handler showAnswer = new Handler();
        // Each delay uses its own new Handler bound to the calling thread's looper; with
        // nextQuestion's 500 ms re-enable after the 1000 ms task, the buttons stay disabled about
        // 1.5 s after a tap.
        showAnswer.postDelayed(new QuizShowAnswerTask(this), 550);
        // moves on to the next question

        Handler nextQuestion = new Handler();
        nextQuestion.postDelayed(new QuizNextQuestionTask(this), 1000);

    }

    /**
     * Posts QuizAnswerAnimTask 100 ms after a wrong answer, ahead of the 550 ms and 1000 ms tasks
     * from checkAnswer.
     */
    private void scheduleRightAnswer(int  buttonIndex){
        Handler handler = new Handler();
        handler.postDelayed(new QuizAnswerAnimTask(this), 100);
    }
    /**
     * Maps a level to a block of five question ids: level n gives rangeStart 5n-4 and rangeEnd 5n,
     * so level 3 gives 11 to 15 and level 20 gives 96 to 100. Levels outside 1 to 20 match no case
     * and leave both fields unchanged, 0 in a new activity.
     */
    private void setRange(int groupCount) {


        switch (groupCount) {
            case 1:

                rangeStart = 1;
                rangeEnd = 5;
                break;
            case 2:

                rangeStart = 6;
                rangeEnd = 10;
                break;
            case 3:
                rangeStart = 11;
                rangeEnd = 15;
                break;
            case 4:
                rangeStart = 16;
                rangeEnd = 20;
                break;
            case 5:
                rangeStart = 21;
                rangeEnd = 25;
                break;
            case 6:
                rangeStart = 26;
                rangeEnd = 30;
                break;
            case 7:
                rangeStart = 31;
                rangeEnd = 35;
                break;
            case 8:
                rangeStart = 36;
                rangeEnd = 40;
                break;
            case 9:
                rangeStart = 41;
                rangeEnd = 45;
                break;
            case 10:
                rangeStart = 46;
                rangeEnd = 50;
                break;
            case 11:
                rangeStart = 51;
                rangeEnd = 55;
                break;
            case 12:
                rangeStart = 56;
                rangeEnd = 60;
                break;
            case 13:
                rangeStart = 61;
                rangeEnd = 65;
                break;
            case 14:
                rangeStart = 66;
                rangeEnd = 70;
                break;
            case 15:
                rangeStart = 71;
                rangeEnd = 75;
                break;
            case 16:
                rangeStart = 76;
                rangeEnd = 80;
                break;
            case 17:
                rangeStart = 81;
                rangeEnd = 85;
                break;
            case 18:
                rangeStart = 86;
                rangeEnd = 90;
                break;
            case 19:
                rangeStart = 91;
                rangeEnd = 95;
                break;
            case 20:
                rangeStart = 96;
                rangeEnd = 100;
                break;

        }


    }

   /**
    * Builds the list 0, 1, 2, 3, 4 and shuffles it in place with Collections.shuffle; nextQuestion
    * reads positions 0 to 4, so this must run before the first nextQuestion.
    */
   public  static void shuffleOrder() {
        shuffledOrder = new ArrayList<Integer>();
        int i;

        for (i = 0; i <= 4; i++) {
            shuffledOrder.add(Integer.valueOf(i));
        }

        Collections.shuffle(shuffledOrder);
    }
    /**
     * Colours the fake action bar and timer bar by navigation category: 1 to 5 pick colour1 to
     * colour5 for both, 6 sets only the action bar to coloursc, and any other value, including the
     * default 0, leaves the layout colours.
     */
    private void applyBackgroundColor(){
        if (prefs.getInt(navigationKey, 0) == 1) {
            fakeActionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour1));
            timerLayout.setBackgroundColor(getResources().getColor(R.color.colour1));
        }else if (prefs.getInt(navigationKey, 0) == 2) {
            fakeActionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour2));
            timerLayout.setBackgroundColor(getResources().getColor(R.color.colour2));
        }else if (prefs.getInt(navigationKey, 0) == 3) {
            fakeActionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour3));
            timerLayout.setBackgroundColor(getResources().getColor(R.color.colour3));
        }else if (prefs.getInt(navigationKey, 0) == 4) {
            fakeActionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour4));
            timerLayout.setBackgroundColor(getResources().getColor(R.color.colour4));
        }else if (prefs.getInt(navigationKey, 0) ==5) {
            fakeActionBarLayout.setBackgroundColor(getResources().getColor(R.color.colour5));
            timerLayout.setBackgroundColor(getResources().getColor(R.color.colour5));
        }else if (prefs.getInt(navigationKey, 0) == 6) {
            fakeActionBarLayout.setBackgroundColor(getResources().getColor(R.color.coloursc));

        }
    }


    /**
     * Writes Id = level and score into the current score table, closes both databases, then calls
     * computeAverageScore, which opens a new score DatabaseHelper to read all five totals. With
     * gamesSignedIn true it passes averageScore with leaderboard_1, and the nested ifs pass
     * achievements cumulatively: averageScore 60 passes achievement_1_1 and achievement_1_2, since
     * each inner test runs only when the outer one held.
     */
    private void saveScore() {
        HashMap scoreMap = new HashMap();
        scoreMap.put("Id", String.valueOf(level));
        scoreMap.put("score", String.valueOf(score));
        scoreDb.updateScore(scoreMap, scoreTableName, "scorecurrent"); //Use level number to update score
        questionDb.close();
        scoreDb.close();
        // Runs after updateScore and both closes, so the totals are read through a fresh
        // DatabaseHelper after this level's score was written.
        computeAverageScore();
        if(gamesSignedIn) {
            com.google.android.gms.games.c.h.a(
                q(), getString(R.string.leaderboard_1), averageScore);
        }
        //Submit achievements if signed in
        if (averageScore > 25 && gamesSignedIn) {
            com.google.android.gms.games.c.g.a(
            q(), getString(R.string.achievement_1_1));
        if (averageScore > 50) {
            com.google.android.gms.games.c.g.a(
            q(), getString(R.string.achievement_1_2));
        if (averageScore > 75) {
            com.google.android.gms.games.c.g.a(
            q(), getString(R.string.achievement_1_3));
        if (averageScore > 100) {
            com.google.android.gms.games.c.g.a(
            q(), getString(R.string.achievement_1_4));

        }
        }
        }
        }

        // Only the current navigation category's total is passed, with its own leaderboard and
        // four achievements at 5000, 10000, 15000 and 20000; for category 3 with score3 12000,
        // achievement_4_1 and achievement_4_2 are passed. Category 6 or any other value passes
        // nothing here.
        if (prefs.getInt(navigationKey, 0) == 1 && gamesSignedIn) {
            com.google.android.gms.games.c.h.a(
                q(), getString(R.string.leaderboard_2), score1);
            if (score1 > 5000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_2_1));
            if (score1 > 10000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_2_2));
            if (score1 > 15000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_2_3));
            if (score1 > 20000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_2_4));

            }
            }
            }
            }
        }
        if (prefs.getInt(navigationKey, 0) == 2 && gamesSignedIn) {
            com.google.android.gms.games.c.h.a(
                q(), getString(R.string.leaderboard_3), score2);
            if (score2 > 5000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_3_1));
            if (score2 > 10000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_3_2));
            if (score2 > 15000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_3_3));
            if (score2 > 20000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_3_4));

            }
            }
            }
            }
        }
        if (prefs.getInt(navigationKey, 0) == 3 && gamesSignedIn) {
            com.google.android.gms.games.c.h.a(
                q(), getString(R.string.leaderboard_4), score3);
            if (score3 > 5000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_4_1));
            if (score3 > 10000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_4_2));
            if (score3 > 15000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_4_3));
            if (score3 > 20000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_4_4));

            }
            }
            }
            }
        }

        if (prefs.getInt(navigationKey, 0) == 4 && gamesSignedIn) {
            com.google.android.gms.games.c.h.a(
                q(), getString(R.string.leaderboard_5), score4);
            if (score4 > 5000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_5_1));
            if (score4 > 10000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_5_2));
            if (score4 > 15000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_5_3));
            if (score4 > 20000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_5_4));

            }
            }
            }
            }
        }

        // Resource numbers run one above the category throughout: category 5 pairs with
        // leaderboard_6 and the achievement_6 set.
        if (prefs.getInt(navigationKey, 0) == 5 && gamesSignedIn) {
            com.google.android.gms.games.c.h.a(
                q(), getString(R.string.leaderboard_6), score5);
            if (score5 > 5000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_6_1));
            if (score5 > 10000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_6_2));
            if (score5 > 15000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_6_3));
            if (score5 > 20000) {
                com.google.android.gms.games.c.g.a(
                q(), getString(R.string.achievement_6_4));

            }
            }
            }
            }
        }

    }


     /**
      * While questionCount is 0 to 4 it resets the 30 s countdown, restarts the timer, shows
      * question shuffledOrder[questionCount] with its three answers, bumps questionCount and
      * schedules the buttons to re-enable. On the call after the fifth question (questionCount 5)
      * it saves the score, stores Temp_Score, sets finished and opens TempScoreActivity, unless an
      * interstitial is pending on an ad-showing level, when it only shows the ad.
      */
     final void nextQuestion(){
        if (questionCount <= 4) {
            clearState();
            secondsLeft = 30;
            startTimer();


            // shuffledOrder turns questionCount 0 into a random index such as 3, so questions must
            // hold at least five entries.
            currentQuestion = (LevelData) questions.get((int) shuffledOrder.get(questionCount));
            questionView.setText(currentQuestion.getQuestion());
            // The three answer texts come from getAnswerA, getAnswerB and getAnswerC, in
            // the same order as buttons 1 to 3 and letters A to C.
            answerButton1.setText(currentQuestion.getAnswerA());
            answerButton2.setText(currentQuestion.getAnswerB());
            answerButton3.setText(currentQuestion.getAnswerC());
            /*Shows question count from 1 to 5 */
            questionCountView.setText(String.valueOf(questionCount + 1) + " of 5");

            // Incremented after the label, so the label reads 1 of 5 on the first question and the
            // else branch runs on the call after the fifth.
            questionCount++;
            /*Re-enables the answer buttons after a short delay*/
            scheduleEnableButtons();

        }else{
            //when the 5 questions end, save and show the score
            saveScore();
            saveTempScore();
            finished = true;
            //Show interstitialAd
            if(interstitialPending){

                // With levelState 0 only the ad is shown and no activity starts here; onResume
                // sees finished and opens TempScoreActivity once the activity returns to the
                // foreground.
                if(levelState == 0) {
                    showInterstitial(null);
                }else{
                    //Go to the temp score without showing an ad
                    Intent tempScoreIntent = new Intent(this, TempScoreActivity.class);
                    tempScoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(tempScoreIntent);
                    finish();
                }
            }else {
                //Shows the temp score and ends activity
                Intent tempScoreIntent = new Intent(this, TempScoreActivity.class);
                tempScoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(tempScoreIntent);
                finish();
            }
        }
    }

     /**
      * Handles one second of countdown: any positive secondsLeft is shown, and values 4 down to 1
      * also play the tick sound. At 0 it shows 0, resets to 30 and calls nextQuestion, which sets
      * 30 and restarts the timer; the final decrement then leaves 29 when this returns.
      */
     final void tick() {
        Log.d("timer", "running");
        if (secondsLeft > 0) {
            secondsView.setText(String.valueOf(secondsLeft));
            if(secondsLeft < 5){
                playSound("3");
            }

        } else if (secondsLeft <= 0) {
            secondsView.setText(String.valueOf(secondsLeft));
            secondsLeft = 30;
            nextQuestion();
        }

        secondsLeft--;
    }

     /**
      * The re-enable task goes on its own Handler, 500 ms after nextQuestion fills in the new
      * question.
      */
     private void scheduleEnableButtons() {
        Handler QtnHandler = new Handler();
        QtnHandler.postDelayed(new QuizEnableButtonsTask(this), 500);
    }

     private void disableAnswerButtons() {
        answerButton1.setEnabled(false);
        answerButton2.setEnabled(false);
        answerButton3.setEnabled(false);

    }

    /**
     * Starts a new unpooled Thread for each runnable and returns at once; the runnable runs off
     * the UI thread, so it can't touch views directly.
     */
    void runInBackground(Runnable runnable) {
        Thread t = new Thread(runnable);
        t.start();
    }

    /**
     * Takes 1, 2 or 3 as a string; when sound is on, non-numeric text throws NumberFormatException
     * from Integer.parseInt and other numbers do nothing. Each case stops all three tracked
     * streams before playing, so at most one of these sounds plays at a time, at full volume in
     * both channels, priority 1, no loop, normal rate.
     */
    public void playSound(String whichSound)

    {
        Log.d("Sound", " Sound playing");
        // Plays only while the sound setting is 0 (sound on)
        if(soundEnabled == 0) {
            switch (Integer.parseInt(whichSound)) {
                case 1:
                    soundPool.stop(correctStreamId);
                    soundPool.stop(wrongStreamId);
                    soundPool.stop(tickStreamId);
                    // The int key 1 autoboxes to the same Integer key put in onCreate.
                    correctStreamId = soundPool.play((Integer) soundMap.get(1), 1, 1, 1, 0, 1f);
                    break;
                case 2:
                    soundPool.stop(correctStreamId);
                    soundPool.stop(wrongStreamId);
                    soundPool.stop(tickStreamId);
                    wrongStreamId = soundPool.play((Integer) soundMap.get(2), 1, 1, 1, 0, 1f);
                    break;
                case 3:
                    soundPool.stop(correctStreamId);
                    soundPool.stop(wrongStreamId);
                    soundPool.stop(tickStreamId);
                    tickStreamId = soundPool.play((Integer) soundMap.get(3), 1, 1, 1, 0, 1f);
                    break;
            }
        }
    }
    /**
     * Does the same as onBackPressed: opens LevelsActivity without a transition and finishes this
     * one, leaving the quiz without calling saveScore.
     */
    public void btnPressedBack(View view) {


        Intent levelsIntent = new Intent(this, LevelsActivity.class);
        levelsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(levelsIntent);
        finish();
    }
    /**
     * Re-reads the stored setting first so the toggle starts from what is saved, then flips it (1
     * to 0 shows the sound-on icon, 0 to 1 the sound-off icon) and writes it back.
     */
    public void btnSoundClicked(View view){
        loadSoundSetting(); //Load setting to update icon
        if (soundEnabled == 1){
            soundEnabled = 0;
            saveSoundSetting();
            soundButton.setImageResource(R.drawable.imgbtnsoundon);
        }else{
            soundEnabled = 1;
            saveSoundSetting();
            soundButton.setImageResource(R.drawable.imgbtnsoundoff);
        }
    }
     /**
      * runOnUiThread runs the QuizNoOpTask at once when already on the UI thread and posts it
      * otherwise.
      */
     void onUiUpdate(String status) {
        // Run in UI thread
        runOnUiThread(new QuizNoOpTask(this));

    }
    //compute average score of the five score tables

    public void computeAverageScore(){
        // Opens one DatabaseHelper and reads getTotalScore for tb_score_1 to tb_score_5 into
        // score1 to score5, closing it on pass 5; pass 6 does nothing. It leaves scoreTableName
        // set to tb_score_5 until onCreate assigns it again.
        int pass = 0;
        scoreDb = new DatabaseHelper(this, databaseName, scoreTableName, 0, 0);
        while (pass <= 6) {
            if(pass == 0)  { scoreTableName = "tb_score_1";
                score1 = scoreDb.getTotalScore(scoreTableName);

            }
            if(pass == 1) {
                scoreTableName = "tb_score_2";
                score2 = scoreDb.getTotalScore(scoreTableName);

            }
            if(pass == 2) {
                scoreTableName = "tb_score_3";
                score3 = scoreDb.getTotalScore(scoreTableName);

            }
            if(pass == 3) {
                scoreTableName = "tb_score_4";
                score4 = scoreDb.getTotalScore(scoreTableName);

            }
            if(pass == 4) {
                scoreTableName = "tb_score_5";
                score5 = scoreDb.getTotalScore(scoreTableName);

            }
            if(pass == 5) {
                scoreDb.close();
            }
            pass++;
        }

        // Each total becomes a truncated whole percentage of 12000; dividing as double first keeps
        // the fraction, so 6000 gives 0.5 * 100 = 50 where int division would give 0. Totals 6000,
        // 12000, 0, 3000 and 9000 give 50, 100, 0, 25 and 75, so averageScore is 250 / 5 = 50.
        int scoreValue1 = (int) ((double)score1/12000*100);
        int scoreValue2 = (int) ((double)score2/12000*100);
        int scoreValue3 = (int) ((double)score3/12000*100);
        int scoreValue4 = (int) ((double)score4/12000*100);
        int scoreValue5 = (int) ((double)score5/12000*100);
        double sumScore = scoreValue1 + scoreValue2 + scoreValue3 + scoreValue4 + scoreValue5;
        averageScore = (int) (sumScore/5);
        Log.d("Average Score", String.valueOf(averageScore));
    }
    public void clearState(){

    }
    /**
     * h sets gamesSignedIn false, so later saveScore calls pass nothing on.
     */
    @Override
    public void h(){
        gamesSignedIn = false;
    }
    /**
     * i sets gamesSignedIn true, enabling the calls in saveScore.
     */
    @Override
    public void i(){
        gamesSignedIn = true;

    }

     /**
      * Replaces handler with a new Handler on each call, then runs a QuizTimerTask synchronously
      * on the calling thread. onStart, onResume and every nextQuestion call it, so onPause's
      * cleared handler is replaced when the activity returns.
      */
     public void startTimer() {
        handler = new Handler();
        new QuizTimerTask(this).run();
    }

    //saves sound settings to shared preferences
    public void saveSoundSetting() {
        // commit writes synchronously to the same file and key that loadSoundSetting reads, so the
        // next read sees the new value.
        SharedPreferences savedPreferences = this.getApplicationContext().getSharedPreferences("My_PREFERENCE", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = savedPreferences.edit();
        editor.putInt(soundSettingsKey, soundEnabled);
        editor.commit();

    }

    /**
     * Stores the level score as Temp_Score in My_PREFERENCE; nextQuestion calls it right before
     * TempScoreActivity can be opened.
     */
    public void saveTempScore() {
        SharedPreferences savedPreferences = this.getApplicationContext().getSharedPreferences("My_PREFERENCE", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = savedPreferences.edit();
        editor.putInt("Temp_Score", score);
        editor.commit();

    }

    /**
     * With useRevMob it keeps the object returned by revMobManager.a in fullscreenAd for
     * showLoadedFullscreen; otherwise QuizAdCreateTask runs on a new thread.
     */
    public void loadFullscreen(View view){
        Log.d("score", " loading full screen");
        if(useRevMob){
            fullscreenAd = revMobManager.a(activity, revMobListener);
        }else{

            runInBackground(new QuizAdCreateTask(this));

        }

    }
    /**
     * Builds a request from d_2 and hands it to interstitialAd; onCreate calls it when levelState
     * is 0.
     */
    public void loadInterstitial(View view){
        com.google.android.gms.ads.b_2 adRequest = new d_2().a();
        // Initiate a generic request to load it with an ad
        interstitialAd.a(adRequest);
    }
    /**
     * Reassigns prefs to the same My_PREFERENCE file onCreate uses, so applyBackgroundColor and
     * saveScore still read the navigation key from it; a missing setting reads as 0, sound on.
     */
    public void loadSoundSetting() {
        prefs = this.getApplicationContext().getSharedPreferences("My_PREFERENCE", Activity.MODE_PRIVATE);
        soundEnabled = prefs.getInt(soundSettingsKey, 0);

    }
    /**
     * Shows the icon for the saved setting without changing it; onCreate calls it once the sound
     * button is found.
     */
    public void updateSoundIcon(){
        loadSoundSetting();
        if(soundEnabled == 1){
            soundButton.setImageResource(R.drawable.imgbtnsoundoff);
        }else{
            soundButton.setImageResource(R.drawable.imgbtnsoundon);
        }
    }
    //get level state
    void loadLevelState() {
        // Reads lstate from a separate preferences file also named lstate; a missing value gives
        // 0, the ad-showing case. onCreate calls this before anything that checks levelState.
        levelPrefs = this.getApplicationContext().getSharedPreferences("lstate", Activity.MODE_PRIVATE);
        levelState = levelPrefs.getInt("lstate", 0);

    }
    @Override
    public void onBackPressed(){

        Intent levelsIntent = new Intent(this, LevelsActivity.class);
        levelsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(levelsIntent);
        finish();//Don't return to quiz activity
    }
    /**
     * Order matters here: loadLevelState precedes the ad decisions at the end, LevelInfo precedes
     * every use of the database names, setRange precedes the question query, and shuffleOrder
     * precedes nextQuestion, which indexes shuffledOrder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.quiz_activity);

        getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadLevelState();

        p().b(0);

        //Interstitial ad initialization
        interstitialAd = new com.google.android.gms.ads.f(this);

        interstitialAd.a ( "ca-app-pub-0000000000000000/0000000000" );


        /*Listener for interstitial ad*/
        interstitialAd.a(new QuizInterstitialListener(this));
        revMobManager = new com.revmob.a_2(this);

        /*SoundPool that uses mp3 file*/
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        // instance for managing audio
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        //Hashmap to store sounds in SoundPool
        soundMap = new HashMap();
        // SoundPool.load loads asynchronously and returns the sound id at once; keys 1 to 3 match
        // the codes playSound parses.
        soundMap.put(1, soundPool.load(this, R.raw.correctmp3, 1));
        soundMap.put(2, soundPool.load(this, R.raw.wrongmp3, 1));
        soundMap.put(3, soundPool.load(this, R.raw.tickmp3, 1));

        // One AnimatorSet each for wrong and right serves all three buttons; checkAnswer retargets
        // them with setTarget before each start.
        wrongAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getBaseContext(), R.anim.redwrong);
        rightAnim = (AnimatorSet) AnimatorInflater.loadAnimator(getBaseContext(), R.anim.greenright);
        fadeAnim = AnimationUtils.loadAnimation(this, R.anim.animfadinout);

        regularFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Reg.otf");
        lightFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Lig.otf");
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bol.otf");

        //References to text, buttons, imageButtons & layouts
        categoryView = (TextView) findViewById(R.id.tV1);
        subtitleView = (TextView) findViewById(R.id.tV2);
        subjectView = (TextView) findViewById(R.id.tV3);
        categoryView.setTypeface(boldFont);
        subtitleView.setTypeface(regularFont);
        subjectView.setTypeface(lightFont);
        questionView = (TextView) findViewById(R.id.tvquestion);
        questionView.setTypeface(regularFont);
        scoreView = (TextView) findViewById(R.id.tvscore);
        levelView = (TextView) findViewById(R.id.tvlevel);
        questionCountView = (TextView) findViewById(R.id.tvnoquestions);
        secondsView = (TextView) findViewById(R.id.tvseconds);
        answerButton1 = (Button) findViewById(R.id.AnswerBtn1);
        answerButton2 = (Button) findViewById(R.id.AnswerBtn2);
        answerButton3 = (Button) findViewById(R.id.AnswerBtn3);
        soundButton = (ImageButton) findViewById(R.id.imgbtnSound);
        fakeActionBarLayout = (LinearLayout) findViewById(R.id.layout_fakeactionbar);
        timerLayout = (RelativeLayout) findViewById(R.id.relative_LTimer);
        answerButtonsLayout = (RelativeLayout) findViewById(R.id.relative_answerbuttons);
        paint = new Paint();

        prefs = this.getApplicationContext().getSharedPreferences(
                "My_PREFERENCE", Activity.MODE_PRIVATE);
        prefs.getInt(navigationKey, 0);

        // level info for the current navigation category
        LevelInfo lInfo = new LevelInfo(prefs.getInt(navigationKey, 0));

        // LevelInfo, built from the navigation category, supplies the header texts and the
        // database, score table and question table names.
        categoryView.setText(String.valueOf(lInfo.category));
        subtitleView.setText(String.valueOf(lInfo.subtitle));
        subjectView.setText(String.valueOf(lInfo.subject));

        databaseName = lInfo.databaseName;
        scoreTableName = lInfo.scoreTable;
        questionTableName = lInfo.questionTable;

        // instantiate DatabaseHelper
       scoreDb = new DatabaseHelper(this, databaseName, scoreTableName, 0, 0);

        // reads all records of the score table
        savedScores = scoreDb.getAllRecords();
        scoreDb.close();


        /*Get data that was passed as Bundle extras*/
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the caller must pass an int
        // under level; a missing key gives 0, which setRange does not map.
        level = extras.getInt("level");

        levelView.setText(String.valueOf(level));

        // sets the question range of this level
        setRange(level);

        // Load database & returns questions
        questionDb = new DatabaseHelper(this, databaseName, questionTableName, rangeStart, rangeEnd);
        // nextQuestion reads indexes up to 4 of this list, and the get just below needs it
        // non-empty.
        questions = questionDb.getRangeRecords();
        currentQuestion = (LevelData) questions.get(questionIndex);
       questionDb.close();

        /*Load icon*/
        updateSoundIcon();
        // Calling method that randomizes order of questions
        shuffleOrder();

        /*Admob ad initialization
        * AdView instance attached to findById view
        * AdRequest built here and loaded below */
         adView = (AdView) findViewById(R.id.adView);
         com.google.android.gms.ads.b_2 adRequest = new d_2()
                .b (com.google.android.gms.ads.b_2.a)
                .a();

        // getLayoutParams returns the object the layout holds, so the addRule calls in the non-ad
        // branch change it directly.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams)answerButtonsLayout.getLayoutParams();



        // Runs before nextQuestion so the first question appears in the category colours;
        // nextQuestion also starts the timer here, before onStart's own startTimer.
        applyBackgroundColor();
        nextQuestion();
        if(levelState == 0) {
            adView.a(adRequest);
            loadInterstitial(null); //Load  interstitial

        }else {

            // An anchor of 0 removes the ABOVE rule, and ALIGN_PARENT_BOTTOM then places the
            // answer buttons at the bottom of their parent once the banner is gone.
            params.addRule(RelativeLayout.ABOVE, 0);
            adView.setVisibility(AdView.GONE);


            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    /* Called before the activity is destroyed */
    @Override
    public void onDestroy() {

        // The SoundPool loaded in onCreate is released below, so no sound can play after this.
        if (adView != null) {
            adView.a();
        }
        soundPool.release();
        super.onDestroy();
        com.revmob.c.l.a("onDestroy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case    android.R.id.home:
            {


                // Home returns to MainActivity, where back and btnPressedBack return to
                // LevelsActivity.
                Intent backIntent = new Intent(this, MainActivity.class);
                backIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(backIntent);
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onPause() {
        // Only the field is cleared; callbacks already posted on other Handler objects stay
        // queued.
        handler = null;

        if (adView != null) {
            adView.b();
        }
          super.onPause();

    }
    //Answer button click handlers
    public void onQuizAnswerClicked(View v) {
        // Dispatches by view id; any other view does nothing. The three ids give the indexes that
        // checkAnswer pairs with letters A, B and C.
        switch(v.getId()) {
            case R.id.AnswerBtn1:
                checkAnswer(1);
                break;
            case R.id.AnswerBtn2:
                checkAnswer(2);
                break;
            case R.id.AnswerBtn3:
                checkAnswer(3);
                break;
        }
    }

    @Override
    public void onResume() {
        com.revmob.c.l.a("onResume");
        super.onResume();
        startTimer();
        if (adView != null) {
            adView.c();
        }
        // finished is set by nextQuestion after the last question; coming back here then goes
        // straight to TempScoreActivity, after startTimer has already run.
        if (finished) {
            Intent tempScoreIntent = new Intent(this,
                    TempScoreActivity.class);
            tempScoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(tempScoreIntent);
            finish();
        }
    }
    @Override
    public void onStart(){
        // Runs before super.onStart; on a fresh launch the timer is started by nextQuestion in
        // onCreate, here, and again in onResume.
        startTimer();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        com.revmob.c.l.a("onStop");

    }
    //Display ads
    public void showFullscreen(View view) {
        // With useRevMob it passes the stored activity to revMobManager.a; otherwise
        // QuizAdLoadTask runs on a new thread.
        if(useRevMob){
            revMobManager.a(activity);
        }else{
            runInBackground(new QuizAdLoadTask(this));

        }

    }
    /**
     * Calls interstitialAd.b only when interstitialAd.a returns true; otherwise it only logs.
     */
    public void showInterstitial(View view){

        if (interstitialAd.a()) {
            interstitialAd.b();

        } else {
            Log.d("InterstitialSample", "Interstitial ad was not ready to be shown.");
        }
    }
    /**
     * Uses the fullscreenAd kept by loadFullscreen and does nothing while it is still null;
     * without useRevMob, QuizAdRefreshTask runs on a new thread.
     */
    public void showLoadedFullscreen(View view){

        if(useRevMob) {
            if (fullscreenAd != null) {
                fullscreenAd.a();

            }
        }else{
            runInBackground(new QuizAdRefreshTask(this));

        }
    }

}
