/*
 * Runnable whose run method does nothing.
 */
package biz.soltafen.HumanGeography;

class QuizNoOpTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizNoOpTask ( QuizActivity quizActivityToUse )
	{
		quizActivity = quizActivityToUse;
		
	}
	
		@Override
		public void run ()
	  {

	  }
		
}
