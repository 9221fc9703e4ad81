/*
 * Checks how the app picks and leaves its home screens: MainActivity starts the lite or pro home
 * by the stored lstate and finishes, each home gives way to NoLicenseActivity when the licence is
 * refused, and the home buttons store a category number under current_navigation before opening
 * their screen. press reads past the licence screen so that the button's own start can be checked.
 */
package biz.soltafen.HumanGeography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static biz.soltafen.HumanGeography.Testing.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startRoutesByStoredLstate() {
        // With no lstate stored the lite home starts and MainActivity finishes itself.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainLiteActivity.class.getName(), nextStarted(main));
        assertTrue(main.isFinishing());

        setLstate(1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainProActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void refusedLicenceShowsNoLicenseAndClosesHome() {
        for (Class<? extends Activity> home : new Class[] {MainLiteActivity.class, MainProActivity.class}) {
            Activity activity = Robolectric.buildActivity(home).setup().get();
            // Idling delivers the refused licence answer, after which both homes start
            // NoLicenseActivity and finish.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(NoLicenseActivity.class.getName(), nextStarted(activity));
            assertTrue(activity.isFinishing());
        }
    }

    /** Clicks a button of a home screen behind the refused licence and lets its animations run. */
    static String press(Activity home, int buttonId) {
        // The licence screen is taken off the started queue first, so the next nextStarted is the
        // button's; the two-second idle lets the click's animation end and its start run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoLicenseActivity.class.getName(), nextStarted(home));
        home.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextStarted(home);
    }

    @Test
    public void liteButtonsRouteAndStoreTheirCategory() {
        // A fresh home is built for each press; each gets the licence refusal, yet its buttons
        // still work. gameButton01 stores 1, offerButton03 stores 2 and btn_6SC stores 6.
        assertEquals(LevelsActivity.class.getName(), press(Robolectric.buildActivity(MainLiteActivity.class).setup().get(), R.id.gameButton01));
        assertEquals(1, prefs().getInt("current_navigation", 0));
        assertEquals(ShopActivity.class.getName(), press(Robolectric.buildActivity(MainLiteActivity.class).setup().get(), R.id.offerButton03));
        assertEquals(2, prefs().getInt("current_navigation", 0));
        assertEquals(ScoreMenuActivity.class.getName(), press(Robolectric.buildActivity(MainLiteActivity.class).setup().get(), R.id.btn_6SC));
        assertEquals(6, prefs().getInt("current_navigation", 0));
    }

    @Test
    public void proButtonsRouteAndStoreTheirCategory() {
        // On the pro home btn_4Chem opens the levels of category 4.
        assertEquals(LevelsActivity.class.getName(), press(Robolectric.buildActivity(MainProActivity.class).setup().get(), R.id.btn_4Chem));
        assertEquals(4, prefs().getInt("current_navigation", 0));
        assertEquals(ScoreMenuActivity.class.getName(), press(Robolectric.buildActivity(MainProActivity.class).setup().get(), R.id.btn_6SC));
        assertEquals(6, prefs().getInt("current_navigation", 0));
    }
}
