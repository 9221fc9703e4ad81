/*
 * Click on the pro home screen's chemistry button: navigation value 4.
 */
package biz.soltafen.HumanGeography;

class ChemistryButtonListener extends TimerButtonListener
{
	ChemistryButtonListener ( MainProActivity mainProActivityToUse )
	{
	  super(mainProActivityToUse, 4);
	}
}
