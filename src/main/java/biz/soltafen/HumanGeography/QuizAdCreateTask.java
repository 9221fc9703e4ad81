/*
 * Runnable that stores the result of revMobManager.a, called with the activity and revMobListener,
 * in fullscreenAd; QuizAdRefreshTask does nothing until this field is non-null.
 */
package biz.soltafen.HumanGeography;

class QuizAdCreateTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizAdCreateTask ( QuizActivity activity )
	{
		quizActivity = activity;
		
	}
	
	@Override
	public void run ()
	{
		
		quizActivity.fullscreenAd = quizActivity.revMobManager.a(quizActivity.activity,quizActivity.revMobListener);
				
	}
}
