/*
 * Consume listener of ShopActivity. The unlock is never consumed, so nothing reports to it.
 */
package biz.soltafen.HumanGeography;

import biz.soltafen.HumanGeography.billing.ConsumeFinishedListener;

class ShopConsumeListener implements ConsumeFinishedListener
{
	final ShopActivity shopActivity;

	ShopConsumeListener ( ShopActivity activity )
	{
		shopActivity = activity;
	}
}
