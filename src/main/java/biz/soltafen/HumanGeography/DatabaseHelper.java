/*
 * The game's database (LevelInfo.databaseName). It holds a score table for every scoreTable that
 * LevelInfo names, 20 rows each (Id = level, scorecurrent = 0), and a question table for every
 * questionTable, filled on creation from the assets file questions.txt: one question a line, tab
 * separated as category, Id, question, answers A, B and C, and the right letter. A helper is made
 * for one table, and for a question table with the Id range of one level.
 */
package biz.soltafen.HumanGeography;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String table;
    private final int rangeStart;
    private final int rangeEnd;

    public DatabaseHelper(Context context, String database, String table, int rangeStart, int rangeEnd) {
        super(context, database, null, 1);
        this.context = context;
        this.table = table;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int state = 1; state <= 7; state++) {
            LevelInfo info = new LevelInfo(state);
            db.execSQL("CREATE TABLE " + info.scoreTable + " (Id INTEGER PRIMARY KEY, name TEXT, scorecurrent INTEGER)");
            for (int level = 1; level <= 20; level++) {
                db.execSQL("INSERT INTO " + info.scoreTable + " VALUES (?, ?, 0)", new Object[] {level, "Level " + level});
            }
            if (info.questionTable != null) {
                db.execSQL("CREATE TABLE " + info.questionTable
                        + " (Id INTEGER PRIMARY KEY, question TEXT, answer_a TEXT, answer_b TEXT, answer_c TEXT, answer TEXT)");
            }
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("questions.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                db.execSQL("INSERT INTO " + new LevelInfo(Integer.parseInt(fields[0])).questionTable + " VALUES (?, ?, ?, ?, ?, ?)",
                        new Object[] {Integer.parseInt(fields[1]), fields[2], fields[3], fields[4], fields[5], fields[6]});
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("questions.txt can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The rows of the score table, in level order. */
    public List<LevelInfo2> getAllRecords() {
        List<LevelInfo2> records = new ArrayList<LevelInfo2>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT Id, name, scorecurrent FROM " + table + " ORDER BY Id", null);
        while (cursor.moveToNext()) {
            records.add(new LevelInfo2(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
        }
        cursor.close();
        return records;
    }

    /** The questions of the question table with an Id from rangeStart to rangeEnd. */
    public List<LevelData> getRangeRecords() {
        List<LevelData> records = new ArrayList<LevelData>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT Id, question, answer_a, answer_b, answer_c, answer FROM "
                + table + " WHERE Id BETWEEN ? AND ? ORDER BY Id", new String[] {String.valueOf(rangeStart), String.valueOf(rangeEnd)});
        while (cursor.moveToNext()) {
            LevelData question = new LevelData();
            question.setId(cursor.getInt(0));
            question.setQuestion(cursor.getString(1));
            question.setAnswerA(cursor.getString(2));
            question.setAnswerB(cursor.getString(3));
            question.setAnswerC(cursor.getString(4));
            question.setRightAnswer(cursor.getString(5));
            records.add(question);
        }
        cursor.close();
        return records;
    }

    /** The sum of a score table's scores. */
    public int getTotalScore(String scoreTable) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT SUM(scorecurrent) FROM " + scoreTable, null);
        cursor.moveToFirst();
        int total = cursor.getInt(0);
        cursor.close();
        return total;
    }

    /** Writes score["score"] into the given column of the row with Id score["Id"]. */
    public void updateScore(HashMap score, String scoreTable, String column) {
        ContentValues values = new ContentValues();
        values.put(column, Integer.parseInt((String) score.get("score")));
        getWritableDatabase().update(scoreTable, values, "Id = ?", new String[] {(String) score.get("Id")});
    }
}
