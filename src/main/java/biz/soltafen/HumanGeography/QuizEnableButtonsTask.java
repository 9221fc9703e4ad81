/*
 * Runnable that sets all three answer buttons of QuizActivity enabled again.
 */
package biz.soltafen.HumanGeography;

class QuizEnableButtonsTask implements Runnable
{
	final QuizActivity quizActivity;
	
	QuizEnableButtonsTask ( QuizActivity activity )
	{
		quizActivity = activity;
	}
	
		@Override
		public void run ()
	  {
			quizActivity.answerButton1.setEnabled(true);
		     quizActivity.answerButton2.setEnabled(true);
		     quizActivity.answerButton3.setEnabled(true);
	  }
	
}
