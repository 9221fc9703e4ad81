/*
 * Click on the pro home screen's physics button: navigation value 2.
 */
package biz.soltafen.HumanGeography;

class PhysicsButtonListener extends TimerButtonListener
{
	PhysicsButtonListener ( MainProActivity mainProActivityToUse )
	{
	  super(mainProActivityToUse, 2);
	}
}
