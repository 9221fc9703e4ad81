/*
 * Handles the callbacks of b_2 for QuizActivity and turns each one into a status string passed to
 * onUiUpdate. Only b() and b(String) change state: they set interstitialPending to true and to
 * false, the same flag that QuizInterstitialListener sets.
 */
package biz.soltafen.HumanGeography;

import android.util.Log;

import com.revmob.b_2;

class QuizRevMobListener implements b_2
{

 final QuizActivity quizActivity;

    @Override
	public void a()
	{
    	
    	quizActivity.onUiUpdate("RevMob session is started.");
    	
	}

	@Override
	public void a(String message)
	{
		quizActivity.onUiUpdate("RevMob session failed to start.");		
		
	}

	@Override
	public void b()
	{
		Log.d ( "score", " recieved full screen" );
		quizActivity.onUiUpdate("RevMob ad received.");
		quizActivity.interstitialPending = true;	
		
	}

	@Override
	public void b(String message)
	{
		quizActivity.onUiUpdate("RevMob ad not received.");
		quizActivity.interstitialPending = false;		
		
	}

	@Override
	public void c()
	{
		quizActivity.onUiUpdate("Ad dismissed.");		
		
	}

	@Override
	public void d()
	{
		quizActivity.onUiUpdate("Ad clicked.");	
		
	}

	@Override
	public void e()
	{
		quizActivity.onUiUpdate("Ad displayed.");
		
	}
	
	QuizRevMobListener ( QuizActivity quizActivityToUse )
	{
		quizActivity = quizActivityToUse;

	}
	
	
	
}
