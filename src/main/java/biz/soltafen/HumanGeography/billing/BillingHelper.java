package biz.soltafen.HumanGeography.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the store's in-app billing service (version 3): binds it, asks which products the
 * player owns, starts a purchase with the store's buy intent and reads its result. Purchase
 * signatures are not checked against the public key here.
 */
public class BillingHelper implements ServiceConnection {

    private static final int API_VERSION = 3;

    private final Context context;
    private IInAppBillingService service;
    private SetupListener setupListener;
    private boolean bound;
    private int purchaseRequestCode = -1;
    private PurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    /** Binds the billing service; the listener hears whether it could be reached. */
    public void startSetup(SetupListener listener) {
        setupListener = listener;
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            listener.onSetupFinished(false);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = IInAppBillingService.Stub.asInterface(binder);
        setupListener.onSetupFinished(service != null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    /** Starts the store's purchase screen for sku; its result comes back through handleActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) {
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        try {
            Bundle buyIntent = service == null ? null : service.getBuyIntent(API_VERSION, context.getPackageName(), sku, "inapp", payload);
            if (buyIntent == null || buyIntent.getInt("RESPONSE_CODE") != 0) {
                Log.d("Billing", "no buy intent for " + sku);
                listener.onPurchaseFinished(false, sku);
                return;
            }
            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            Log.d("Billing", "purchase failed: " + e);
            listener.onPurchaseFinished(false, sku);
        }
    }

    /** Hands a purchase's result to its listener; false for any other request code. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        String sku = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("RESPONSE_CODE", 0) == 0) {
            try {
                sku = new JSONObject(data.getStringExtra("INAPP_PURCHASE_DATA")).getString("productId");
            } catch (JSONException | NullPointerException e) {
                Log.d("Billing", "no purchase data: " + e);
            }
        }
        purchaseListener.onPurchaseFinished(sku != null, sku);
        return true;
    }

    /** Asks the service which products the player owns. */
    public void queryInventory(QueryInventoryFinishedListener listener) {
        List<String> owned = new ArrayList<String>();
        try {
            Bundle purchases = service.getPurchases(API_VERSION, context.getPackageName(), "inapp", null);
            if (purchases.getInt("RESPONSE_CODE") == 0) {
                owned = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            }
        } catch (RemoteException e) {
            Log.d("Billing", "inventory failed: " + e);
        }
        listener.onQueryInventoryFinished(owned);
    }

    /** The store's details of one product (productId, title, price, description), or null without any. Blocks: call it off the UI thread. */
    public static JSONObject getProductDetails(IInAppBillingService service, String packageName, String sku) {
        ArrayList<String> skus = new ArrayList<String>();
        skus.add(sku);
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", skus);
        try {
            List<String> details = service.getSkuDetails(API_VERSION, packageName, "inapp", query).getStringArrayList("DETAILS_LIST");
            return details == null || details.isEmpty() ? null : new JSONObject(details.get(0));
        } catch (RemoteException | JSONException e) {
            Log.d("Billing", "product details failed: " + e);
            return null;
        }
    }

    public void dispose() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        service = null;
    }
}
