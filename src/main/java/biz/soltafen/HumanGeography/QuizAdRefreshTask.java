/*
 * Runnable that calls a() on QuizActivity's fullscreenAd and does nothing while that field is
 * still null, for example before QuizAdCreateTask has assigned it.
 */
package biz.soltafen.HumanGeography;

class QuizAdRefreshTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizAdRefreshTask ( QuizActivity quizActivityToUse )
	{
		quizActivity = quizActivityToUse;
		
	}	
	
		@Override
		public void run ()
	  {

	      if  ( quizActivity.fullscreenAd != null )
	      {
	      quizActivity.fullscreenAd.a();
	      }

	  }
	
}
