/*
 * Maps MessageInfo to the MESSAGE_INFO table by column position. Each Property's ordinal, plus the
 * cursor offset, is the column's index in reads, and ordinal + 1 is its index in bound statements.
 * The properties, createTable, bindValues and both readEntity forms must therefore list the
 * columns in the same order. After an insert the row id is written back to the entity, and that id
 * is the key used by load, update and delete.
 */
package com.dorverel.app.lib_base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_INFO" (greenDAO 3.3.0 写法，手写).
 */
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    public static final String TABLENAME = "MESSAGE_INFO";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key; "_id" is the column name and "id" is the
         * entity field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg_id = new Property(1, String.class, "msg_id", false, "MSG_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
    }

    public MessageInfoDao(DaoConfig config) {
        super(config);
    }

    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "MESSAGE_INFO", while false
        // gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT UNIQUE ," + // 1: msg_id
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"CREATE_TIME\" TEXT);"); // 5: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageInfo entity) {
        // Clearing first matters because the statement is reused: a null field is simply not bound
        // and must read as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the column unbound, so SQLite assigns the next autoincrement value.
            stmt.bindLong(1, id);
        }
        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(2, msg_id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // Always bound, because the column is NOT NULL and the field is a primitive int.
        stmt.bindLong(5, entity.getType());
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageInfo entity) {
        // This overload wraps the statement and delegates, so the binding rules live in one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is non-zero when other
        // columns come first, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageInfo readEntity(Cursor cursor, int offset) {
        // A NULL text column becomes null, but TYPE is read directly because that column cannot be
        // NULL.
        MessageInfo entity = new MessageInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msg_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // create_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageInfo entity, int offset) {
        // Fills an existing entity in place, used when refreshing an object the caller already
        // holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageInfo entity, long rowId) {
        // Stores the SQLite row id, which for an INTEGER PRIMARY KEY column is the _id value
        // itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageInfo entity) {
        // A non-null id means the entity was inserted or loaded, so it has a key to work by.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update and refresh operations rewrite this entity.
        return true;
    }

}
