package biz.soltafen.HumanGeography.billing;

import java.util.List;

/**
 * Told which products the player owns, as BillingHelper.queryInventory found them (none when the
 * query failed).
 */
public interface QueryInventoryFinishedListener {

    void onQueryInventoryFinished(List<String> ownedSkus);
}
