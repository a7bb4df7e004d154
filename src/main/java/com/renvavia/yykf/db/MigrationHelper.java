/*
 * migrate works in two passes over the same DAO classes. The first pass copies each existing table
 * aside, then drops and recreates it through the DAO's own static methods, recording in a local
 * list which tables were copied. The second pass calls restore for only those tables, which builds
 * an INSERT … SELECT from the columns the copy still has and then drops the copy. Every listed
 * table is recreated before any is refilled. The helper keeps no state between calls, so the one
 * shared instance can serve any database.
 */
package com.renvavia.yykf.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps rows: each listed table is copied aside, recreated from its DAO, and
 * refilled from the copy. Columns present in both keep their values; new columns of a primitive
 * (NOT NULL) property get 0, other new columns stay NULL; dropped columns are left behind.
 */
public class MigrationHelper {
    /**
     * The suffix is appended to the table name, so table "NOTE" is copied to
     * "NOTE_MIGRATION_TEMP". An existing table with that name is dropped at the start of migrate.
     */
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + TEMP_SUFFIX;
            // A copy left by a run that stopped partway is dropped first, because CREATE TABLE …
            // AS fails when the name is already taken.
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            // A table that does not exist yet, such as one new in this schema, gets no copy. It is
            // only created, and it stays empty.
            if (tableExists(db, table)) {
                // CREATE TABLE AS copies column names and rows but no keys, indexes or
                // constraints. The copy only has to feed the INSERT in restore.
                db.execSQL("CREATE TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
                copied.add(table);
            }
            // In greenDAO's DAOs, dropTable's flag means ifExists and createTable's flag means
            // ifNotExists. The drop therefore accepts a missing table, while the create expects
            // the name to be free.
            callStatic(db, daoClass, "dropTable", true);
            callStatic(db, daoClass, "createTable", false);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // tablename comes from a fresh DaoConfig and equals the value the first pass stored
            // for the same DAO class.
            if (copied.contains(config.tablename)) {
                restore(db, config);
            }
        }
    }

    /**
     * Example: the copy has columns _id and NAME, and the DAO has properties for _id (Long), NAME
     * (String), AGE (int) and NOTE (String). _id and NAME are taken from the copy, AGE gets 0
     * because int is primitive, and NOTE is skipped and stays NULL. The result is INSERT INTO "T"
     * ("_id","NAME","AGE") SELECT "_id","NAME",0 FROM "T_MIGRATION_TEMP".
     */
    private void restore(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        List<String> oldColumns = columnsOf(db, temp);
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        for (Property property : config.properties) {
            String column = property.columnName;
            String source;
            // Matching is by exact column name, case included. A column renamed between versions
            // therefore counts as one dropped column plus one added column.
            if (oldColumns.contains(column)) {
                source = quote(column);
            } else if (property.type.isPrimitive()) {
                source = "0";
            } else {
                continue;
            }
            // A comma is written before every entry except the first, so both lists stay aligned
            // column for column.
            if (into.length() > 0) {
                into.append(',');
                select.append(',');
            }
            into.append(quote(column));
            select.append(source);
        }
        // If no column is shared and no property is primitive, nothing is inserted. The recreated
        // table stays empty, and the copy is still dropped below.
        if (into.length() > 0) {
            db.execSQL("INSERT INTO " + quote(config.tablename) + " (" + into + ") SELECT " + select
                    + " FROM " + quote(temp));
        }
        db.execSQL("DROP TABLE " + quote(temp));
    }

    private boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // The finally block closes the cursor on every path, including when moveToFirst finds
            // no row.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<String> columnsOf(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(table) + " LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    /** Calls the generated static createTable/dropTable(Database, boolean) of a DAO class. */
    private void callStatic(Database db, Class<?> daoClass, String method, boolean flag) {
        try {
            // The receiver is null because the methods are static. An exception thrown inside them
            // arrives wrapped in InvocationTargetException, which this catch also takes, so a SQL
            // failure surfaces as IllegalStateException naming the DAO and the method.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getSimpleName() + "." + method + " failed", e);
        }
    }

    /**
     * Double quotes mark an SQLite identifier, so table or column names that are SQL keywords
     * still parse.
     */
    private static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }
}
