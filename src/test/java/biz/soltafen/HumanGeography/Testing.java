package biz.soltafen.HumanGeography;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: stored state, started screens, texts and the store's billing service. */
final class Testing {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("My_PREFERENCE", 0);
    }

    static void setNavigation(int category) {
        prefs().edit().putInt("current_navigation", category).commit();
    }

    static void setLstate(int value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("lstate", 0).edit().putInt("lstate", value).commit();
    }

    static int lstate() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("lstate", 0).getInt("lstate", 0);
    }

    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void storeScore(int category, int level, int score) {
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("Id", String.valueOf(level));
        row.put("score", String.valueOf(score));
        LevelInfo info = new LevelInfo(category);
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication(), info.databaseName, info.scoreTable, 0, 0);
        database.updateScore(row, info.scoreTable, "scorecurrent");
        database.close();
    }

    static int storedScore(int category, int level) {
        LevelInfo info = new LevelInfo(category);
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication(), info.databaseName, info.scoreTable, 0, 0);
        List<LevelInfo2> rows = database.getAllRecords();
        database.close();
        return rows.get(level - 1).getScore();
    }

    /** Serves the billing binder for the store's bind intent, as the store app does on a device. */
    static void registerBilling(IInAppBillingService.Stub binder) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", "InAppBillingService"), binder);
    }

    /** Runs the main looper until work of other threads has made the condition true. */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
