/*
 * greenDAO mapping between User objects and the USER table of 24 columns. These are _id, text
 * fields for names, contact details, flags and address names, and NOT NULL integers for five
 * region ids and Sex. createTable and dropTable manage the schema. The two bindValues overloads
 * write an entity into a statement, the two readEntity methods rebuild one from a cursor row, and
 * updateKeyAfterInsert stores the new row id in the entity. All of them rely on the column order 0
 * to 23 that the Properties ordinals record, so adding or moving a column means changing every one
 * together.
 */
package com.example.nyapp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.nyapp.classes.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDao extends AbstractDao<User, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public final static String TABLENAME = "USER";

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Text columns allow NULL, while the id, the five region ids and Sex are NOT NULL; this is
        // why bindValues and readEntity treat the two groups differently. With ifNotExists set,
        // the statement does nothing if USER already exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"USER__NAME\" TEXT," + // 1: User_Name
                "\"AREA__NAME\" TEXT," + // 2: Area_Name
                "\"USER__PWD\" TEXT," + // 3: User_Pwd
                "\"MOBILE\" TEXT," + // 4: Mobile
                "\"HEAD__IMG\" TEXT," + // 5: Head_Img
                "\"PERMIT__TYPE\" TEXT," + // 6: Permit_Type
                "\"PURCHASING__STATE\" TEXT," + // 7: Purchasing_State
                "\"PROVINCE__ID\" INTEGER NOT NULL ," + // 8: Province_Id
                "\"CITY__ID\" INTEGER NOT NULL ," + // 9: City_Id
                "\"COUNTY__ID\" INTEGER NOT NULL ," + // 10: County_Id
                "\"TOWN__ID\" INTEGER NOT NULL ," + // 11: Town_Id
                "\"VILLAGE__ID\" INTEGER NOT NULL ," + // 12: Village_Id
                "\"PROVINCE__NAME\" TEXT," + // 13: Province_Name
                "\"CITY__NAME\" TEXT," + // 14: City_Name
                "\"COUNTY__NAME\" TEXT," + // 15: County_Name
                "\"TOWN__NAME\" TEXT," + // 16: Town_Name
                "\"VILLAGE__NAME\" TEXT," + // 17: Village_Name
                "\"IS__SIGN_INVITER\" TEXT," + // 18: Is_SignInviter
                "\"IS__INVITED_INFO\" TEXT," + // 19: Is_InvitedInfo
                "\"IS_TRIAL\" TEXT," + // 20: IsTrial
                "\"NICK__NAME\" TEXT," + // 21: Nick_Name
                "\"EMAIL\" TEXT," + // 22: Email
                "\"SEX\" INTEGER NOT NULL );"); // 23: Sex
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, IF EXISTS is added, so dropping a table that is not there does not
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, User entity) {
        // clearBindings first resets every parameter to NULL. Without it, a reused statement would
        // keep a previous user's strings in any slot skipped below because the field is null.
        statement.clearBindings();

        // Bind indexes are 1-based: column ordinal n from createTable is bound at n+1, so _id goes
        // to index 1 and Sex, ordinal 23, goes to 24.
        statement.bindLong(1, entity.getId());

        // A null string is not bound at all, so the column is stored as SQL NULL; the same pattern
        // repeats for every TEXT column.
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            statement.bindString(2, User_Name);
        }

        String Area_Name = entity.getArea_Name();
        if (Area_Name != null) {
            statement.bindString(3, Area_Name);
        }

        String User_Pwd = entity.getUser_Pwd();
        if (User_Pwd != null) {
            statement.bindString(4, User_Pwd);
        }

        String Mobile = entity.getMobile();
        if (Mobile != null) {
            statement.bindString(5, Mobile);
        }

        String Head_Img = entity.getHead_Img();
        if (Head_Img != null) {
            statement.bindString(6, Head_Img);
        }

        String Permit_Type = entity.getPermit_Type();
        if (Permit_Type != null) {
            statement.bindString(7, Permit_Type);
        }

        String Purchasing_State = entity.getPurchasing_State();
        if (Purchasing_State != null) {
            statement.bindString(8, Purchasing_State);
        }
        // The five region ids are primitive ints and are always bound, matching their NOT NULL
        // columns; ordinals 8 to 12 go to indexes 9 to 13.
        statement.bindLong(9, entity.getProvince_Id());
        statement.bindLong(10, entity.getCity_Id());
        statement.bindLong(11, entity.getCounty_Id());
        statement.bindLong(12, entity.getTown_Id());
        statement.bindLong(13, entity.getVillage_Id());

        // Address names follow the ids at ordinals 13 to 17, bound at 14 to 18, and like the other
        // text fields may be left NULL.
        String Province_Name = entity.getProvince_Name();
        if (Province_Name != null) {
            statement.bindString(14, Province_Name);
        }

        String City_Name = entity.getCity_Name();
        if (City_Name != null) {
            statement.bindString(15, City_Name);
        }

        String County_Name = entity.getCounty_Name();
        if (County_Name != null) {
            statement.bindString(16, County_Name);
        }

        String Town_Name = entity.getTown_Name();
        if (Town_Name != null) {
            statement.bindString(17, Town_Name);
        }

        String Village_Name = entity.getVillage_Name();
        if (Village_Name != null) {
            statement.bindString(18, Village_Name);
        }

        // Is_SignInviter, Is_InvitedInfo and IsTrial are stored as text, not as 1 or 0 integers,
        // so they round-trip as the exact strings set on the entity.
        String Is_SignInviter = entity.getIs_SignInviter();
        if (Is_SignInviter != null) {
            statement.bindString(19, Is_SignInviter);
        }

        String Is_InvitedInfo = entity.getIs_InvitedInfo();
        if (Is_InvitedInfo != null) {
            statement.bindString(20, Is_InvitedInfo);
        }

        String IsTrial = entity.getIsTrial();
        if (IsTrial != null) {
            statement.bindString(21, IsTrial);
        }

        String Nick_Name = entity.getNick_Name();
        if (Nick_Name != null) {
            statement.bindString(22, Nick_Name);
        }

        String Email = entity.getEmail();
        if (Email != null) {
            statement.bindString(23, Email);
        }
        // Sex is the last column, ordinal 23, bound at index 24.
        statement.bindLong(24, entity.getSex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement. The bindings must
        // stay identical in both, index for index, or rows written through one path would read
        // back differently.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(2, User_Name);
        }

        String Area_Name = entity.getArea_Name();
        if (Area_Name != null) {
            stmt.bindString(3, Area_Name);
        }

        String User_Pwd = entity.getUser_Pwd();
        if (User_Pwd != null) {
            stmt.bindString(4, User_Pwd);
        }

        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(5, Mobile);
        }

        String Head_Img = entity.getHead_Img();
        if (Head_Img != null) {
            stmt.bindString(6, Head_Img);
        }

        String Permit_Type = entity.getPermit_Type();
        if (Permit_Type != null) {
            stmt.bindString(7, Permit_Type);
        }

        String Purchasing_State = entity.getPurchasing_State();
        if (Purchasing_State != null) {
            stmt.bindString(8, Purchasing_State);
        }
        stmt.bindLong(9, entity.getProvince_Id());
        stmt.bindLong(10, entity.getCity_Id());
        stmt.bindLong(11, entity.getCounty_Id());
        stmt.bindLong(12, entity.getTown_Id());
        stmt.bindLong(13, entity.getVillage_Id());

        String Province_Name = entity.getProvince_Name();
        if (Province_Name != null) {
            stmt.bindString(14, Province_Name);
        }

        String City_Name = entity.getCity_Name();
        if (City_Name != null) {
            stmt.bindString(15, City_Name);
        }

        String County_Name = entity.getCounty_Name();
        if (County_Name != null) {
            stmt.bindString(16, County_Name);
        }

        String Town_Name = entity.getTown_Name();
        if (Town_Name != null) {
            stmt.bindString(17, Town_Name);
        }

        String Village_Name = entity.getVillage_Name();
        if (Village_Name != null) {
            stmt.bindString(18, Village_Name);
        }

        String Is_SignInviter = entity.getIs_SignInviter();
        if (Is_SignInviter != null) {
            stmt.bindString(19, Is_SignInviter);
        }

        String Is_InvitedInfo = entity.getIs_InvitedInfo();
        if (Is_InvitedInfo != null) {
            stmt.bindString(20, Is_InvitedInfo);
        }

        String IsTrial = entity.getIsTrial();
        if (IsTrial != null) {
            stmt.bindString(21, IsTrial);
        }

        String Nick_Name = entity.getNick_Name();
        if (Nick_Name != null) {
            stmt.bindString(22, Nick_Name);
        }

        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(23, Email);
        }
        stmt.bindLong(24, entity.getSex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, non-zero when the
        // query puts other columns first; the key is at offset+0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Passes all 24 columns to the constructor in ordinal order, which must match the
        // constructor's parameter list. Text columns are tested with isNull so that SQL NULL
        // becomes Java null, while the NOT NULL integer columns are read directly. For example,
        // with offset 2, User_Name is read from cursor column 3 and Sex from column 25.
        User entity = new User( //
                cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // User_Name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Area_Name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // User_Pwd
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Mobile
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Head_Img
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Permit_Type
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Purchasing_State
                cursor.getInt(offset + 8), // Province_Id
                cursor.getInt(offset + 9), // City_Id
                cursor.getInt(offset + 10), // County_Id
                cursor.getInt(offset + 11), // Town_Id
                cursor.getInt(offset + 12), // Village_Id
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Province_Name
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // City_Name
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // County_Name
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Town_Name
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Village_Name
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Is_SignInviter
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Is_InvitedInfo
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IsTrial
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Nick_Name
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Email
                cursor.getInt(offset + 23) // Sex
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing User in place instead of allocating one, using the same offsets as the
        // constructor-based readEntity. Every field is overwritten, including setting null for
        // NULL text columns.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUser_Name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea_Name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_Pwd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHead_Img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPermit_Type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPurchasing_State(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Region ids are read with getInt, matching the int type recorded for ordinals 8 to 12 in
        // Properties.
        entity.setProvince_Id(cursor.getInt(offset + 8));
        entity.setCity_Id(cursor.getInt(offset + 9));
        entity.setCounty_Id(cursor.getInt(offset + 10));
        entity.setTown_Id(cursor.getInt(offset + 11));
        entity.setVillage_Id(cursor.getInt(offset + 12));
        entity.setProvince_Name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCity_Name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCounty_Name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTown_Name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVillage_Name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_SignInviter(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_InvitedInfo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsTrial(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNick_Name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmail(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSex(cursor.getInt(offset + 23));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity and returns it as the key, so the
        // object can be updated or deleted by id afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Query metadata for each column: ordinal, Java type, property name, primary-key flag and
     * column name. Query conditions built from these use the column name, so it must match
     * createTable exactly, double underscores included.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property User_Name = new Property(1, String.class, "User_Name", false, "USER__NAME");
        public final static Property Area_Name = new Property(2, String.class, "Area_Name", false, "AREA__NAME");
        public final static Property User_Pwd = new Property(3, String.class, "User_Pwd", false, "USER__PWD");
        public final static Property Mobile = new Property(4, String.class, "Mobile", false, "MOBILE");
        public final static Property Head_Img = new Property(5, String.class, "Head_Img", false, "HEAD__IMG");
        public final static Property Permit_Type = new Property(6, String.class, "Permit_Type", false, "PERMIT__TYPE");
        public final static Property Purchasing_State = new Property(7, String.class, "Purchasing_State", false, "PURCHASING__STATE");
        /**
         * These ordinals are the same numbers used as cursor offsets in readEntity; for example,
         * Province_Id at 8 is read from offset+8 and bound at index 9.
         */
        public final static Property Province_Id = new Property(8, int.class, "Province_Id", false, "PROVINCE__ID");
        public final static Property City_Id = new Property(9, int.class, "City_Id", false, "CITY__ID");
        public final static Property County_Id = new Property(10, int.class, "County_Id", false, "COUNTY__ID");
        public final static Property Town_Id = new Property(11, int.class, "Town_Id", false, "TOWN__ID");
        public final static Property Village_Id = new Property(12, int.class, "Village_Id", false, "VILLAGE__ID");
        public final static Property Province_Name = new Property(13, String.class, "Province_Name", false, "PROVINCE__NAME");
        public final static Property City_Name = new Property(14, String.class, "City_Name", false, "CITY__NAME");
        public final static Property County_Name = new Property(15, String.class, "County_Name", false, "COUNTY__NAME");
        public final static Property Town_Name = new Property(16, String.class, "Town_Name", false, "TOWN__NAME");
        public final static Property Village_Name = new Property(17, String.class, "Village_Name", false, "VILLAGE__NAME");
        public final static Property Is_SignInviter = new Property(18, String.class, "Is_SignInviter", false, "IS__SIGN_INVITER");
        public final static Property Is_InvitedInfo = new Property(19, String.class, "Is_InvitedInfo", false, "IS__INVITED_INFO");
        public final static Property IsTrial = new Property(20, String.class, "IsTrial", false, "IS_TRIAL");
        public final static Property Nick_Name = new Property(21, String.class, "Nick_Name", false, "NICK__NAME");
        public final static Property Email = new Property(22, String.class, "Email", false, "EMAIL");
        /**
         * Sex closes the list at ordinal 23, the last of the 24 columns.
         */
        public final static Property Sex = new Property(23, int.class, "Sex", false, "SEX");
    }

}
