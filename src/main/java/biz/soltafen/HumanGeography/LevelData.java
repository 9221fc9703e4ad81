/*
 * Plain holder for a level's number, title, subtitle, table names and database name, with a getter
 * and setter for each string. Every string starts empty rather than null, and level starts at 0.
 */
package biz.soltafen.HumanGeography;

public class LevelData {

    private int level = 0;
    private String title = "";
    private String subtitle = "";
    private String scoreTable = "";
    private String questionTable = "";
    private String databaseName = "";

    public String getTitle() {
        return title;
    }

    public void setLevel(int level1) {
        this.level = level1;
    }

    public void setTitle(String title1) {
        this.title = title1;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle1) {
        this.subtitle = subtitle1;
    }

    public String getScoreTable() {
        return scoreTable;
    }

    public void setScoreTable(String scoreTable1) {
        this.scoreTable = scoreTable1;
    }

    public String getQuestionTable() {
        return questionTable;
    }

    public void setQuestionTable(String questionTable1) {
        this.questionTable = questionTable1;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName1) {
        this.databaseName = databaseName1;
    }
}
