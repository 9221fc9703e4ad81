/*
 * Runnable that plays rightAnim on the button holding the correct answer. The answer is turned
 * into a String and compared with "A", "B" and "C", which map to answerButton1, answerButton2 and
 * answerButton3; any other value starts nothing. Example: answer 'B' retargets rightAnim to
 * answerButton2 and starts it.
 */
package biz.soltafen.HumanGeography;

class QuizAnswerAnimTask implements Runnable
{
	
	final QuizActivity quizActivity;
	
	QuizAnswerAnimTask ( QuizActivity activity )
	{
		quizActivity = activity;
		
	}	
		@Override
		public void run ()
	  {
			

			if ( String.valueOf ( quizActivity.currentQuestion.getRightAnswer()).equals("A") )
			{
				quizActivity.rightAnim.setTarget(quizActivity.answerButton1);
				quizActivity.rightAnim.start();
			}
			if ( String.valueOf ( quizActivity.currentQuestion.getRightAnswer()).equals("B") )
			{
				quizActivity.rightAnim.setTarget(quizActivity.answerButton2);
				quizActivity.rightAnim.start();
			}
			if ( String.valueOf ( quizActivity.currentQuestion.getRightAnswer()).equals("C") )
			{
				quizActivity.rightAnim.setTarget(quizActivity.answerButton3);
				quizActivity.rightAnim.start();
			}
	  }

}
