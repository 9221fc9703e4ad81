package biz.soltafen.HumanGeography.billing;

/**
 * Told by BillingHelper.startSetup whether the store's billing service could be reached.
 */
public interface SetupListener {

    void onSetupFinished(boolean success);
}
