/*
 * Click on the lite home screen's offer button: navigation value 2, the first category that the
 * unlock opens, which the shop shows.
 */
package biz.soltafen.HumanGeography;

class OfferButtonListener extends GameButtonListener
{
	OfferButtonListener ( MainLiteActivity mainLiteActivityToUse )
	{
	  super(mainLiteActivityToUse, 2);
	}
}
