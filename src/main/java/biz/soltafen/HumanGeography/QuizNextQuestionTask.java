/*
 * Runnable that calls QuizActivity.nextQuestion when it runs.
 */
package biz.soltafen.HumanGeography;

class QuizNextQuestionTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizNextQuestionTask ( QuizActivity activity )
	{
		quizActivity = activity;
		
	}	
		@Override
		public void run ()
	  {
			quizActivity.nextQuestion();
	  }
}
