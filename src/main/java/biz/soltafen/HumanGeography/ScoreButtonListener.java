/*
 * Click on the lite home screen's score button: navigation value 6, the score centre.
 */
package biz.soltafen.HumanGeography;

class ScoreButtonListener extends GameButtonListener
{
	ScoreButtonListener ( MainLiteActivity mainLiteActivityToUse )
	{
	  super(mainLiteActivityToUse, 6);
	}
}
