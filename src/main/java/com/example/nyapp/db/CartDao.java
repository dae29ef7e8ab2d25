/*
 * greenDAO mapping between Cart objects and the CART table, whose columns are _id, COUNT and
 * IS__SUBMIT. createTable and dropTable manage the schema. The bindValues overloads write an
 * entity into a statement, and the readEntity methods rebuild one from a cursor. All of them rely
 * on the same column order 0 to 2 that the Properties ordinals record. After an insert,
 * updateKeyAfterInsert copies the SQLite row id back into the entity.
 */
package com.example.nyapp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.nyapp.classes.Cart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CartDao extends AbstractDao<Cart, Long> {

    public static final String TABLENAME = "CART";

    public CartDao(DaoConfig config) {
        super(config);
    }

    public CartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, IF NOT EXISTS is added, so the call succeeds on a database that
        // already has the table.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CART\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"COUNT\" INTEGER NOT NULL ," + // 1: Count
                "\"IS__SUBMIT\" INTEGER NOT NULL );"); // 2: Is_Submit
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, Cart entity) {
        statement.clearBindings();

        // Bind indexes are 1-based, so column ordinal n is bound at n+1; the boolean is stored as
        // 1 or 0.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCount());
        statement.bindLong(3, entity.getIs_Submit() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cart entity) {
        // Same bindings as the DatabaseStatement overload; the two must be changed together, index
        // for index.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCount());
        stmt.bindLong(3, entity.getIs_Submit() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at
        // offset+0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Cart readEntity(Cursor cursor, int offset) {
        // Any non-zero stored flag reads back as true, matching the 1 or 0 written by bindValues.
        Cart entity = new Cart( //
                cursor.getLong(offset + 0), // Id
                cursor.getInt(offset + 1), // Count
                cursor.getShort(offset + 2) != 0 // Is_Submit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Cart entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setIs_Submit(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Cart entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Cart entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Cart entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals, Java types and column names here must match createTable and the cursor offsets
     * used above.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property Count = new Property(1, int.class, "Count", false, "COUNT");
        public final static Property Is_Submit = new Property(2, boolean.class, "Is_Submit", false, "IS__SUBMIT");
    }

}
