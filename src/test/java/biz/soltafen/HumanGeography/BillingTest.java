/*
 * Drives the shop and levels screens against store stubs registered through registerBilling,
 * checking that the unlock stays locked until it is bought or found owned. A bought or owned
 * unlock is stored as lstate 1, which the shop text, the levels blocker and MainActivity's routing
 * all read. Each store subclass overrides one answer of the stub and keeps its defaults for the
 * rest.
 */
package biz.soltafen.HumanGeography;

import static biz.soltafen.HumanGeography.Testing.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import biz.soltafen.HumanGeography.billing.BillingHelper;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Shop text while lstate is 0; the cancelled-purchase test checks for it too.
     */
    static final String LOCKED_TEXT = "UNLOCK to play all 20 levels and 5 categories and compete in all Leaderboards";

    /** The store as it answers a player who buys the unlock. */
    static class BuyingStore extends IInAppBillingService.Stub {
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            // Response code 0 is the billing API's OK, so the helper goes on to the buy intent,
            // whose action the test then sees started for a result.
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            // PendingIntents need a mutability flag on Android 12 and later.
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
            return answer;
        }
    }

    /** The store as it answers a player who owns the unlock, with its product details. */
    static class OwningStore extends IInAppBillingService.Stub {
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // Starts from the stub's default answer and adds unlock to its owned-item list, so the
            // inventory query finds the unlock owned.
            Bundle answer = super.getPurchases(apiVersion, packageName, type, continuationToken);
            answer.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").add("unlock");
            return answer;
        }
    }

    /**
     * Answers the details query with the unlock's title and price, from which the screens build
     * their text: "All levels" and "$1.99" give "All levels only for $1.99".
     */
    static class PricingStore extends IInAppBillingService.Stub {
        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle answer = super.getSkuDetails(apiVersion, packageName, type, skusBundle);
            answer.getStringArrayList("DETAILS_LIST").add(
                    "{\"productId\":\"unlock\",\"title\":\"All levels\",\"price\":\"$1.99\",\"description\":\"Every category\"}");
            return answer;
        }
    }

    /**
     * Category 2 is the one titled PHYSICAL; idling the main looper lets callbacks posted during
     * creation run before the test reads the screen.
     */
    static ShopActivity openShop() {
        setNavigation(2);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shop;
    }

    @Test
    public void unpaidShopStaysLocked() {
        // With the stub's defaults nothing is owned, and a click on unlock leaves both the button
        // text and lstate as they were.
        registerBilling(new IInAppBillingService.Stub());
        ShopActivity shop = openShop();
        assertEquals("PHYSICAL", text(shop, R.id.tV1));
        assertEquals(LOCKED_TEXT, text(shop, R.id.textView1));

        shop.findViewById(R.id.btnsc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UNLOCK", text(shop, R.id.btnsc));
        assertEquals(0, lstate());
    }

    @Test
    public void boughtUnlockMakesTheAppPro() {
        registerBilling(new BuyingStore());
        ShopActivity shop = openShop();
        shop.findViewById(R.id.btnsc).performClick();
        assertEquals("com.android.vending.billing.PURCHASE", shadowOf(shop).getNextStartedActivityForResult().intent.getAction());

        // Purchase data naming unlock with purchaseState 0 is fed back under request code 10001,
        // the code the shop's helper handles.
        Intent bought = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"unlock\",\"purchaseState\":0}");
        shop.onActivityResult(10001, Activity.RESULT_OK, bought);
        assertEquals("Congratulations, You are enjoying the premium version", text(shop, R.id.textView1));
        assertEquals("UNLOCKED", text(shop, R.id.btnsc));
        // lstate 1 is stored, so a MainActivity launched afterwards routes to the pro home.
        assertEquals(1, lstate());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MainProActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void cancelledPurchaseAndOtherResultsChangeNothing() {
        registerBilling(new BuyingStore());
        ShopActivity shop = openShop();
        shop.findViewById(R.id.btnsc).performClick();
        // A cancel with no data keeps the locked text and lstate 0.
        shop.onActivityResult(10001, Activity.RESULT_CANCELED, null);
        assertEquals(LOCKED_TEXT, text(shop, R.id.textView1));
        assertEquals(0, lstate());

        // A new helper that launched no purchase reports false for a null result.
        assertFalse(new BillingHelper(shop, "key").handleActivityResult(10001, Activity.RESULT_OK, null));
    }

    @Test
    public void paidCategoryLevelsAreLockedUntilTheUnlockIsOwned() {
        registerBilling(new IInAppBillingService.Stub());
        // Category 6 is a paid one: while nothing is owned its levels are covered by the blocker
        // and the unlock button starts no screen.
        setNavigation(6);
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, levels.findViewById(R.id.btnBlocker).getVisibility());
        assertEquals("UNLOCK", text(levels, R.id.btnsc));
        levels.findViewById(R.id.btnsc).performClick();
        assertNull(nextStarted(levels));

        // With an owning store the inventory result is applied on creation: the blocker goes, the
        // button becomes the score centre, and lstate is set.
        registerBilling(new OwningStore());
        levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, levels.findViewById(R.id.btnBlocker).getVisibility());
        assertEquals("SCORE CENTRE", text(levels, R.id.btnsc));
        assertEquals(1, lstate());
        levels.findViewById(R.id.btnsc).performClick();
        assertEquals(ScoreMenuActivity.class.getName(), nextStarted(levels));

        // Built without idling, so the first level's ready image rests on the lstate stored by the
        // previous screen.
        levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        assertEquals(R.drawable.imgbtnlevel1ready, shadowOf(((ImageButton) levels.findViewById(R.id.ImageButton00)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unlockTextShowsTheProductsPrice() throws InterruptedException {
        registerBilling(new PricingStore());
        final ShopActivity shop = openShop();
        // The price arrives after the screen is up, so the text is polled; the levels screen of
        // category 6 shows the same text in txtUnlockMsg.
        assertTrue(waitUntil(() -> text(shop, R.id.textView1).equals("All levels only for $1.99")));

        setNavigation(6);
        final LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        assertTrue(waitUntil(() -> text(levels, R.id.txtUnlockMsg).equals("All levels only for $1.99")));
    }
}
