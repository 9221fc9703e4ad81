/*
 * One quiz question: its Id, its text, the answers A, B and C, and the letter of the right answer,
 * with a getter and setter for each string. Every string starts empty rather than null, and the Id
 * starts at 0.
 */
package biz.soltafen.HumanGeography;

public class LevelData {

    private int id = 0;
    private String question = "";
    private String answerA = "";
    private String answerB = "";
    private String answerC = "";
    private String rightAnswer = "";

    public String getQuestion() {
        return question;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswerA() {
        return answerA;
    }

    public void setAnswerA(String answerA) {
        this.answerA = answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public void setAnswerB(String answerB) {
        this.answerB = answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public void setAnswerC(String answerC) {
        this.answerC = answerC;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }
}
