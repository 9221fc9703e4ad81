/*
 * Billing setup of ShopActivity: once the billing service is reached, it asks what the player
 * owns.
 */
package biz.soltafen.HumanGeography;

import biz.soltafen.HumanGeography.billing.SetupListener;

class ShopBillingStub implements SetupListener
{
	final ShopActivity shopActivity;

	ShopBillingStub ( ShopActivity activity )
	{
		shopActivity = activity;
	}

	@Override
	public void onSetupFinished(boolean success)
	{
		if (success) shopActivity.queryPurchases();
	}
}
