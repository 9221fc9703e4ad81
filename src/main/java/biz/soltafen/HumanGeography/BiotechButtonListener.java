/*
 * Click on the pro home screen's biotech button: navigation value 5.
 */
package biz.soltafen.HumanGeography;

class BiotechButtonListener extends TimerButtonListener
{
	BiotechButtonListener ( MainProActivity mainProActivityToUse )
	{
	  super(mainProActivityToUse, 5);
	}
}
