/*
 * Click on the pro home screen's science button: navigation value 6, the score centre.
 */
package biz.soltafen.HumanGeography;

class ScienceButtonListener extends TimerButtonListener
{
	ScienceButtonListener ( MainProActivity mainProActivityToUse )
	{
	  super(mainProActivityToUse, 6);
	}
}
