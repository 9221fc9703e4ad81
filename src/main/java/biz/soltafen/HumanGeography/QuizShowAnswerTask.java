/*
 * Runnable that starts QuizActivity's fadeAnim on the question view and the three answer buttons;
 * all four views share the single fadeAnim object.
 */
package biz.soltafen.HumanGeography;

class QuizShowAnswerTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizShowAnswerTask ( QuizActivity activity )
	{
		quizActivity = activity;
		
	}
	
		@Override
		public void run ()
	  {
			quizActivity.questionView.startAnimation(quizActivity.fadeAnim);
			quizActivity.answerButton1.startAnimation(quizActivity.fadeAnim);
			quizActivity.answerButton2.startAnimation(quizActivity.fadeAnim);
			quizActivity.answerButton3.startAnimation(quizActivity.fadeAnim);
	  }

}
