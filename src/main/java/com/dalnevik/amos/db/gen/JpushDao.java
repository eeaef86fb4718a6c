/*
 * Maps Jpush push messages to rows of the JPUSH SQLite table for greenDAO's AbstractDao, which
 * calls these methods on insert, update, load and delete. Column order is id, jpushData, pushTime,
 * read. That order is shared by the Properties ordinals, the createTable columns, the bind
 * positions and the cursor offsets, so all four must change together. A null id lets SQLite assign
 * the row id, which is written back into the entity after insert.
 */
package com.dalnevik.amos.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnevik.amos.bean.jpush.Jpush;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JPUSH" (greenDAO generator form).
 */
public class JpushDao extends AbstractDao<Jpush, Long> {

    public static final String TABLENAME = "JPUSH";

    /**
     * Ordinals equal the cursor offsets in readEntity and are one less than the bind positions;
     * PushTime and Read are primitives and so never null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JpushData = new Property(1, String.class, "jpushData", false, "JPUSH_DATA");
        public final static Property PushTime = new Property(2, long.class, "pushTime", false, "PUSH_TIME");
        public final static Property Read = new Property(3, boolean.class, "read", false, "READ");
    }

    public JpushDao(DaoConfig config) {
        super(config);
    }

    public JpushDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // READ is an INTEGER column because SQLite has no boolean type; with ifNotExists false an
        // existing table makes SQLite raise an error.
        db.execSQL("CREATE TABLE " + constraint + "\"JPUSH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"JPUSH_DATA\" TEXT," +
                "\"PUSH_TIME\" INTEGER NOT NULL ," +
                "\"READ\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JPUSH\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Jpush entity) {
        // Clearing stops a reused statement from keeping the last entity's jpushData when this
        // one's is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String jpushData = entity.getJpushData();
        if (jpushData != null) stmt.bindString(2, jpushData);
        stmt.bindLong(3, entity.getPushTime());
        // The flag is stored as 1 for read and 0 for unread, which is what the READ equality
        // queries in JpushManager compare against.
        stmt.bindLong(4, entity.getRead() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Jpush entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Jpush readEntity(Cursor cursor, int offset) {
        Jpush entity = new Jpush();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Jpush entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setJpushData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPushTime(cursor.getLong(offset + 2));
        // Any non-zero value reads back as true, so the 1 written by bindValues gives read ==
        // true.
        entity.setRead(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Jpush entity, long rowId) {
        // The assigned row id is copied into the entity, so a caller holding it sees the new id
        // right after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Jpush entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Jpush entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
