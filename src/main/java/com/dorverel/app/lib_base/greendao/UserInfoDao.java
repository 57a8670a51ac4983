/*
 * Maps UserInfo objects to the USER_INFO SQLite table for greenDAO. createTable and dropTable
 * manage the schema, bindValues writes the nine fields into a prepared statement at positions 1 to
 * 9, and the two readEntity forms read them back from cursor columns offset to offset+8. The
 * Properties ordinals, the CREATE TABLE column order, the bind positions and the cursor offsets
 * all follow the same field order, so a new column must go at the same place in each. The id
 * column is the key and is filled back after an insert.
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
 * DAO for table "USER_INFO" (greenDAO 3.3.0 写法，手写).
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal equals its cursor column offset and is one less than its bind
         * position; Id maps to the _id column and is the only primary key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property No = new Property(1, String.class, "no", false, "NO");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Is_skip = new Property(6, int.class, "is_skip", false, "IS_SKIP");
        public final static Property Invite_code = new Property(7, String.class, "invite_code", false, "INVITE_CODE");
        /**
         * Declared as String because the column holds the JSON text, not the String[] the entity
         * exposes.
         */
        public final static Property Push_tags = new Property(8, String.class, "push_tags", false, "PUSH_TAGS");
    }

    private final StringArrayConverter push_tagsConverter = new StringArrayConverter();

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NO\" TEXT," + // 1: no
                "\"PHONE\" TEXT," + // 2: phone
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"TOKEN\" TEXT," + // 5: token
                "\"IS_SKIP\" INTEGER NOT NULL ," + // 6: is_skip
                "\"INVITE_CODE\" TEXT," + // 7: invite_code
                "\"PUSH_TAGS\" TEXT);"); // 8: push_tags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Bindings are cleared first because the statement is reused; a skipped null field must
        // end up as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite's INTEGER PRIMARY KEY picks a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
        // is_skip is always bound, since the column is NOT NULL and the field is a primitive int.
        stmt.bindLong(7, entity.getIs_skip());
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(8, invite_code);
        }
        String[] push_tags = entity.getPush_tags();
        if (push_tags != null) {
            // The tags are stored as Gson JSON text, for example {"a","b"} becomes ["a","b"]; a
            // null array leaves the column NULL.
            stmt.bindString(9, push_tagsConverter.convertToDatabaseValue(push_tags));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Wraps the raw SQLite statement so that both overloads share one set of binding steps.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order; nullable columns become null, while is_skip is
        // read with getInt directly because its column cannot be NULL.
        UserInfo entity = new UserInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // no
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
                cursor.getInt(offset + 6), // is_skip
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // invite_code
                cursor.isNull(offset + 8) ? null : push_tagsConverter.convertToEntityProperty(cursor.getString(offset + 8)) // push_tags
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // form, including the JSON conversion of push_tags.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_skip(cursor.getInt(offset + 6));
        entity.setInvite_code(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPush_tags(cursor.isNull(offset + 8) ? null : push_tagsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the SQLite row id into the entity so that later updates and deletes find the same
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Expects a non-null entity; the result is true only once an id is set, for example after
        // an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update and refresh existing entities in place.
        return true;
    }

}
