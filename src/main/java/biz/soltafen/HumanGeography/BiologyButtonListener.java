/*
 * Click on the pro home screen's biology button: navigation value 3.
 */
package biz.soltafen.HumanGeography;

class BiologyButtonListener extends TimerButtonListener
{
	BiologyButtonListener ( MainProActivity mainProActivityToUse )
	{
	  super(mainProActivityToUse, 3);
	}
}
