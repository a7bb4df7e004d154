/*
 * Maps UserInfor objects to rows of the SQLite table USER_INFOR for greenDAO's AbstractDao, which
 * runs inserts, queries, updates and deletes and calls back into this class for the table-specific
 * steps. One numbering ties the Properties list, the column order in createTable, the bind indexes
 * in both bindValues methods and the cursor offsets in readEntity: property ordinal k is column k,
 * bind index k+1 and cursor column offset+k. On insert the base class binds the entity, runs the
 * statement and passes the new row id to updateKeyAfterInsert. When reading, it hands cursors to
 * readKey and readEntity. Changing a field means changing all of these places together.
 */
package greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvavia.yykf.db.tab.UserInfor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFOR".
*/
public class UserInforDao extends AbstractDao<UserInfor, Long> {

    /**
     * The same name is also written out literally in the SQL of createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "USER_INFOR";

    /**
     * Properties of entity UserInfor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and its cursor offset
         * in readEntity. Only this property has the key flag set, and its column _id is the
         * table's row key.
         */
        public final static Property PrimaryKey_id = new Property(0, Long.class, "primaryKey_id", true, "_id");
        public final static Property SaveTime = new Property(1, String.class, "saveTime", false, "SAVE_TIME");
        /**
         * Fields typed int, here isLogin, type, diseaseType and status, are primitives. Their
         * columns are declared NOT NULL, and they are bound and read without a null check.
         */
        public final static Property IsLogin = new Property(2, int.class, "isLogin", false, "IS_LOGIN");
        public final static Property Bed = new Property(3, String.class, "bed", false, "BED");
        public final static Property DepartmentName = new Property(4, String.class, "departmentName", false, "DEPARTMENT_NAME");
        /**
         * Double and Long wrapper fields such as balanceMoney and hospitalTime may be null, and a
         * null leaves the REAL or INTEGER column NULL.
         */
        public final static Property BalanceMoney = new Property(5, Double.class, "balanceMoney", false, "BALANCE_MONEY");
        public final static Property ClinicAndHospitalNo = new Property(6, String.class, "clinicAndHospitalNo", false, "CLINIC_AND_HOSPITAL_NO");
        public final static Property DepartmentId = new Property(7, String.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property BedId = new Property(8, String.class, "bedId", false, "BED_ID");
        public final static Property MemberName = new Property(9, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property DiseaseType = new Property(11, int.class, "diseaseType", false, "DISEASE_TYPE");
        public final static Property Token = new Property(12, String.class, "token", false, "TOKEN");
        public final static Property DoctorName = new Property(13, String.class, "doctorName", false, "DOCTOR_NAME");
        public final static Property Phone = new Property(14, String.class, "phone", false, "PHONE");
        public final static Property DoctorId = new Property(15, String.class, "doctorId", false, "DOCTOR_ID");
        public final static Property HospitalTime = new Property(16, Long.class, "hospitalTime", false, "HOSPITAL_TIME");
        public final static Property DoctorCode = new Property(17, String.class, "doctorCode", false, "DOCTOR_CODE");
        public final static Property HospitalsId = new Property(18, String.class, "hospitalsId", false, "HOSPITALS_ID");
        /**
         * Id is an ordinary TEXT column named ID, separate from the primary key PrimaryKey_id
         * stored in _id. Lookups by key go through _id, not this column.
         */
        public final static Property Id = new Property(19, String.class, "id", false, "ID");
        public final static Property HospitalsName = new Property(20, String.class, "hospitalsName", false, "HOSPITALS_NAME");
        public final static Property Status = new Property(21, int.class, "status", false, "STATUS");
        public final static Property HeadimgUrl = new Property(22, String.class, "headimgUrl", false, "HEADIMG_URL");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without an owning session.
     */
    public UserInforDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO for use inside a DaoSession, passing the session to AbstractDao along with
     * the config.
     */
    public UserInforDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid.
        // Inserting NULL there lets SQLite choose the id, which updateKeyAfterInsert then copies
        // back. The column order here must match the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey_id
                "\"SAVE_TIME\" TEXT," + // 1: saveTime
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 2: isLogin
                "\"BED\" TEXT," + // 3: bed
                "\"DEPARTMENT_NAME\" TEXT," + // 4: departmentName
                "\"BALANCE_MONEY\" REAL," + // 5: balanceMoney
                "\"CLINIC_AND_HOSPITAL_NO\" TEXT," + // 6: clinicAndHospitalNo
                "\"DEPARTMENT_ID\" TEXT," + // 7: departmentId
                "\"BED_ID\" TEXT," + // 8: bedId
                "\"MEMBER_NAME\" TEXT," + // 9: memberName
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"DISEASE_TYPE\" INTEGER NOT NULL ," + // 11: diseaseType
                "\"TOKEN\" TEXT," + // 12: token
                "\"DOCTOR_NAME\" TEXT," + // 13: doctorName
                "\"PHONE\" TEXT," + // 14: phone
                "\"DOCTOR_ID\" TEXT," + // 15: doctorId
                "\"HOSPITAL_TIME\" INTEGER," + // 16: hospitalTime
                "\"DOCTOR_CODE\" TEXT," + // 17: doctorCode
                "\"HOSPITALS_ID\" TEXT," + // 18: hospitalsId
                "\"ID\" TEXT," + // 19: id
                "\"HOSPITALS_NAME\" TEXT," + // 20: hospitalsName
                "\"STATUS\" INTEGER NOT NULL ," + // 21: status
                "\"HEADIMG_URL\" TEXT);"); // 22: headimgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail. With
        // true it does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfor entity) {
        // The statement object can be reused across entities, so old bindings are cleared first. A
        // field that is null now is then left unbound and written as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so property ordinal k goes to index k+1: primaryKey_id,
        // ordinal 0, binds at 1, and headimgUrl, ordinal 22, binds at 23.
        Long primaryKey_id = entity.getPrimaryKey_id();
        if (primaryKey_id != null) {
            // A null key is left unbound, so the insert writes NULL into _id and SQLite assigns a
            // new row id.
            stmt.bindLong(1, primaryKey_id);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(2, saveTime);
        }
        // Primitive ints cannot be null and are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getIsLogin());
 
        String bed = entity.getBed();
        if (bed != null) {
            stmt.bindString(4, bed);
        }
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(5, departmentName);
        }
 
        Double balanceMoney = entity.getBalanceMoney();
        if (balanceMoney != null) {
            // When balanceMoney is null nothing is bound, so the REAL column stays NULL rather
            // than becoming 0.
            stmt.bindDouble(6, balanceMoney);
        }
 
        String clinicAndHospitalNo = entity.getClinicAndHospitalNo();
        if (clinicAndHospitalNo != null) {
            stmt.bindString(7, clinicAndHospitalNo);
        }
 
        String departmentId = entity.getDepartmentId();
        if (departmentId != null) {
            stmt.bindString(8, departmentId);
        }
 
        String bedId = entity.getBedId();
        if (bedId != null) {
            stmt.bindString(9, bedId);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(10, memberName);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getDiseaseType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String doctorName = entity.getDoctorName();
        if (doctorName != null) {
            stmt.bindString(14, doctorName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(15, phone);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(16, doctorId);
        }
 
        Long hospitalTime = entity.getHospitalTime();
        if (hospitalTime != null) {
            stmt.bindLong(17, hospitalTime);
        }
 
        String doctorCode = entity.getDoctorCode();
        if (doctorCode != null) {
            stmt.bindString(18, doctorCode);
        }
 
        String hospitalsId = entity.getHospitalsId();
        if (hospitalsId != null) {
            stmt.bindString(19, hospitalsId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(20, id);
        }
 
        String hospitalsName = entity.getHospitalsName();
        if (hospitalsName != null) {
            stmt.bindString(21, hospitalsName);
        }
        // Skipping a null field never shifts later indexes, because each index is fixed. Status
        // therefore always lands at 22, whatever was skipped before it.
        stmt.bindLong(22, entity.getStatus());
 
        String headimgUrl = entity.getHeadimgUrl();
        if (headimgUrl != null) {
            stmt.bindString(23, headimgUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfor entity) {
        // Performs the same binding as the DatabaseStatement overload, but on Android's
        // SQLiteStatement directly. The two bodies must stay identical so that either statement
        // type writes the same row.
        stmt.clearBindings();
 
        Long primaryKey_id = entity.getPrimaryKey_id();
        if (primaryKey_id != null) {
            stmt.bindLong(1, primaryKey_id);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(2, saveTime);
        }
        stmt.bindLong(3, entity.getIsLogin());
 
        String bed = entity.getBed();
        if (bed != null) {
            stmt.bindString(4, bed);
        }
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(5, departmentName);
        }
 
        Double balanceMoney = entity.getBalanceMoney();
        if (balanceMoney != null) {
            stmt.bindDouble(6, balanceMoney);
        }
 
        String clinicAndHospitalNo = entity.getClinicAndHospitalNo();
        if (clinicAndHospitalNo != null) {
            stmt.bindString(7, clinicAndHospitalNo);
        }
 
        String departmentId = entity.getDepartmentId();
        if (departmentId != null) {
            stmt.bindString(8, departmentId);
        }
 
        String bedId = entity.getBedId();
        if (bedId != null) {
            stmt.bindString(9, bedId);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(10, memberName);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getDiseaseType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String doctorName = entity.getDoctorName();
        if (doctorName != null) {
            stmt.bindString(14, doctorName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(15, phone);
        }
 
        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(16, doctorId);
        }
 
        Long hospitalTime = entity.getHospitalTime();
        if (hospitalTime != null) {
            stmt.bindLong(17, hospitalTime);
        }
 
        String doctorCode = entity.getDoctorCode();
        if (doctorCode != null) {
            stmt.bindString(18, doctorCode);
        }
 
        String hospitalsId = entity.getHospitalsId();
        if (hospitalsId != null) {
            stmt.bindString(19, hospitalsId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(20, id);
        }
 
        String hospitalsName = entity.getHospitalsName();
        if (hospitalsName != null) {
            stmt.bindString(21, hospitalsName);
        }
        stmt.bindLong(22, entity.getStatus());
 
        String headimgUrl = entity.getHeadimgUrl();
        if (headimgUrl != null) {
            stmt.bindString(23, headimgUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when _id is NULL, without
        // building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfor readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns offset through offset + 22, where column offset+k
        // holds property ordinal k. With offset 0, headimgUrl comes from column 22. With offset 5,
        // as when five other columns come first in a joined cursor, it comes from column 27. The
        // argument order must match the UserInfor constructor's parameter order.
        UserInfor entity = new UserInfor(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // saveTime
            cursor.getInt(offset + 2), // isLogin
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bed
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // departmentName
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // balanceMoney
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // clinicAndHospitalNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // departmentId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bedId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // memberName
            cursor.getInt(offset + 10), // type
            cursor.getInt(offset + 11), // diseaseType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // token
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // doctorName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // phone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // doctorId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // hospitalTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // doctorCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // hospitalsId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // hospitalsName
            cursor.getInt(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // headimgUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfor entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset, using the same
        // column mapping as the readEntity that builds a new object. A NULL column sets the field
        // to null, discarding its old value.
        entity.setPrimaryKey_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive columns are read with getInt directly, because the schema declares them NOT
        // NULL.
        entity.setIsLogin(cursor.getInt(offset + 2));
        entity.setBed(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDepartmentName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBalanceMoney(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setClinicAndHospitalNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDepartmentId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBedId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMemberName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setDiseaseType(cursor.getInt(offset + 11));
        entity.setToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDoctorName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDoctorId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHospitalTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setDoctorCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHospitalsId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHospitalsName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.getInt(offset + 21));
        entity.setHeadimgUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfor entity, long rowId) {
        // Receives the row id SQLite reported for the insert and stores it in the entity, so later
        // updates and deletes by key find the row. For example, inserting with a null key into a
        // table whose largest rowid is 4 typically gives 5 here, and primaryKey_id becomes 5.
        entity.setPrimaryKey_id(rowId);
        // The same id is handed back to the base class as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfor entity) {
        // A null entity yields a null key instead of an exception. An entity whose primaryKey_id
        // was never set also yields null.
        if(entity != null) {
            return entity.getPrimaryKey_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfor entity) {
        // Becomes true once primaryKey_id is set, either by the caller or by updateKeyAfterInsert
        // after an insert.
        return entity.getPrimaryKey_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that rows of this table may be changed after they are inserted.
        return true;
    }
    
}
