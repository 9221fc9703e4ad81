/*
 * Runnable that passes QuizActivity's activity field to revMobManager.a.
 */
package biz.soltafen.HumanGeography;

class QuizAdLoadTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizAdLoadTask ( QuizActivity activity )
	{
		quizActivity = activity;
		
	}
	
	@Override
	public void run ()
	{
		
		quizActivity.revMobManager.a(quizActivity.activity);
				
	}
}
