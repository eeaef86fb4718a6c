/*
 * Maps DeviceDbVo entities to rows of the DEVICE_DB_VO SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads or deletes. Four places use the same
 * column order: the Properties ordinals, the columns in createTable, the bind positions in
 * bindValues and the cursor offsets in readEntity. That order is id, mac, uid, posttime, json,
 * nickname, so a column that is added or moved must change in all four. The key is the nullable
 * Long id stored in _id. A null id lets SQLite pick the row id, which is then written back into
 * the entity after the insert.
 */
package com.dalnevik.amos.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnevik.amos.bean.device.DeviceDbVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_DB_VO" (greenDAO generator form).
 */
public class DeviceDbVoDao extends AbstractDao<DeviceDbVo, Long> {

    public static final String TABLENAME = "DEVICE_DB_VO";

    /**
     * Each Property's first argument is its ordinal, which equals its cursor offset in readEntity
     * and is one less than its bind position; Uid and Posttime use primitive long and so can never
     * be null.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Uid = new Property(2, long.class, "uid", false, "UID");
        public final static Property Posttime = new Property(3, long.class, "posttime", false, "POSTTIME");
        public final static Property Json = new Property(4, String.class, "json", false, "JSON");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
    }

    public DeviceDbVoDao(DaoConfig config) {
        super(config);
    }

    public DeviceDbVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table is already there; with false
     * SQLite raises an error instead. AUTOINCREMENT keeps SQLite from reusing the id of a deleted
     * row.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_DB_VO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"MAC\" TEXT," +
                "\"UID\" INTEGER NOT NULL ," +
                "\"POSTTIME\" INTEGER NOT NULL ," +
                "\"JSON\" TEXT," +
                "\"NICKNAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_DB_VO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceDbVo entity) {
        // Bindings are cleared because the statement may be reused, so a null field below leaves
        // its parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id binds nothing, so _id stays NULL and SQLite assigns the next row id on insert.
        if (id != null) stmt.bindLong(1, id);
        String mac = entity.getMac();
        if (mac != null) stmt.bindString(2, mac);
        // uid and posttime are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getPosttime());
        String json = entity.getJson();
        if (json != null) stmt.bindString(5, json);
        String nickname = entity.getNickname();
        if (nickname != null) stmt.bindString(6, nickname);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceDbVo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the column
        // at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DeviceDbVo readEntity(Cursor cursor, int offset) {
        DeviceDbVo entity = new DeviceDbVo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceDbVo entity, int offset) {
        // Nullable columns are tested with isNull so a NULL id or text comes back as null; uid and
        // posttime are read directly with getLong.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getLong(offset + 2));
        entity.setPosttime(cursor.getLong(offset + 3));
        entity.setJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceDbVo entity, long rowId) {
        // The row id SQLite assigned is written into the entity, e.g. an entity inserted with a
        // null id that lands in row 7 ends with id 7, and 7 is returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceDbVo entity) {
        // A null entity gives a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DeviceDbVo entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity.
        return true;
    }
}
