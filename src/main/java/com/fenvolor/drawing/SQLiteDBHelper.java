/*
 * Manages a prebuilt SQLite file rather than creating a schema, which is why onCreate and
 * onUpgrade do nothing. The required call order is createDataBase, then openDataBase, then reads
 * and writes. The first call copies the asset file into the app's database path once, and the
 * second opens that copy read-write into the shared database field. getRewardValue and
 * updateRewardsValue both use that field, so they fail if openDataBase has not run. Because the
 * copy is made only when the file is missing, stored updates survive restarts.
 */
package com.fenvolor.drawing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * Reward store of the grid: the database shipped in assets holds one row per grid position with
 * its reward value. It is copied to the app's database path on first use and updated there.
 */
public class SQLiteDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "rewards.db";
    private static final String TABLE = "rewards";
    private static final String OBJECT_ID = "object_id";
    private static final String REWARD_VALUE = "reward_value";

    private final Context context;
    /**
     * Set only by openDataBase. It stays null until then.
     */
    private SQLiteDatabase database;

    public SQLiteDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the shipped database to the database path unless it is already there.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // The databases folder need not exist on a fresh install. Without it, the FileOutputStream
        // below could not create the file.
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of stream, so the loop stops there. It copies at most 4096
            // bytes per pass.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * A SQLiteException is an unchecked Android exception. Wrapping it turns an open failure into
     * the checked java.sql.SQLException that callers must handle.
     */
    public void openDataBase() throws SQLException {
        try {
            database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            throw new SQLException(e);
        }
    }

    /**
     * The stored reward value of a grid position, 0 when the position has no row.
     */
    public int getRewardValue(int objectId) {
        Cursor cursor = database.query(TABLE, new String[]{REWARD_VALUE}, OBJECT_ID + " = ?",
                new String[]{String.valueOf(objectId)}, null, null, null);
        try {
            // No matching row gives 0, the same as a stored 0. If several rows match, the first
            // one returned wins.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void updateRewardsValue(Rewards rewards) {
        ContentValues values = new ContentValues();
        values.put(REWARD_VALUE, rewards.getRewardValue());
        // Only existing rows change; no row is inserted. A position with no row updates 0 rows, so
        // getRewardValue keeps returning 0 for it.
        database.update(TABLE, values, OBJECT_ID + " = ?",
                new String[]{String.valueOf(rewards.getObjectId())});
    }

    /**
     * The version passed to the constructor is 1. This helper's own open path would call these
     * hooks, but the shown methods open the file directly.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the shipped database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
