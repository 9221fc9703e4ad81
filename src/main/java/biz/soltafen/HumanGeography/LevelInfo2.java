/*
 * One row of a score table: the level (the row Id), its name and its stored score.
 */
package biz.soltafen.HumanGeography;

public class LevelInfo2 {

    private final int level;
    private final String name;
    private final int score;

    LevelInfo2(int level, String name, int score) {
        this.level = level;
        this.name = name;
        this.score = score;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }
}
