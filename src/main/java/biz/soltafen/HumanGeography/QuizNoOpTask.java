/*
 * Runnable whose run method does nothing.
 */
package biz.soltafen.HumanGeography;

class QuizNoOpTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizNoOpTask ( QuizActivity quizActiviToUse )
	{
		quizActivity = quizActiviToUse;
		
	}
	
		@Override
		public void run ()
	  {

	  }
		
}
