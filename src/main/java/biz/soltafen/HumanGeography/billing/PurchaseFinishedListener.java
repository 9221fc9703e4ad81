package biz.soltafen.HumanGeography.billing;

/**
 * Told how a purchase that BillingHelper.launchPurchaseFlow started ended: success with the
 * product bought, or no success when it failed or was cancelled.
 */
public interface PurchaseFinishedListener {

    void onPurchaseFinished(boolean success, String sku);
}
