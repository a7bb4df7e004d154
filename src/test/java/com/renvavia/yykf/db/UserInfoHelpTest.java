/*
 * Checks UserInfoHelp's reads against a greenDAO session on Robolectric's SQLite. @Config swaps in
 * the plain Application, so MHApplication's startup does not run here. Before each test DaoManager
 * is initialised, and after each test its database is closed. saveMember always writes under
 * UserInfoHelp.USER_INFO_KEY with insertOrReplace, so a second save replaces the first. The last
 * test runs MyDevOpenHelper.onUpgrade on its own database file.
 */
package com.renvavia.yykf.db;

import android.app.Application;

import com.renvavia.yykf.db.tab.UserInfor;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import greendao.DaoMaster;
import greendao.UserInforDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * UserInfoHelp over a real DaoSession on SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoHelpTest {

    @Before
    public void setUp() {
        // Each test needs a session from DaoManager, since UserInfoHelp and saveMember both reach
        // the table through it.
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closes the database that DaoManager's session holds once the test ends.
        DaoManager.getInstance().getDaoSession().getDatabase().close();
    }

    /**
     * Every member goes under the same key and is marked logged in, so the most recent call wins.
     * Type 1 is read back as a patient and type 2 as a doctor. The token is "token-" plus the
     * name, for example "token-李医生".
     */
    private static void saveMember(int type, String name) {
        UserInfor user = new UserInfor();
        user.setPrimaryKey_id(UserInfoHelp.USER_INFO_KEY);
        user.setIsLogin(1);
        user.setType(type);
        user.setMemberName(name);
        user.setToken("token-" + name);
        DaoManager.getInstance().getDaoSession().getUserInforDao().insertOrReplace(user);
    }

    @Test
    public void savedPatientIsReadBackAsPatient() {
        saveMember(1, "张三");

        assertTrue(UserInfoHelp.isLogin());
        assertTrue(UserInfoHelp.isPatient());
        assertFalse(UserInfoHelp.isDoctor());
        assertEquals("张三", UserInfoHelp.getMemberName());
    }

    @Test
    public void savedDoctorReplacesTheLoginAndIsReadBackAsDoctor() {
        saveMember(1, "张三");
        // Same primary key, so this row replaces the patient instead of adding a second login.
        saveMember(2, "李医生");

        assertTrue(UserInfoHelp.isDoctor());
        assertFalse(UserInfoHelp.isPatient());
        assertEquals("token-李医生", UserInfoHelp.getUserToken());
    }

    @Test
    public void deleteAllLogsOut() {
        saveMember(2, "李医生");

        // Afterwards login, role and token read as absent: isLogin and isDoctor give false.
        UserInfoHelp.deleteAll();

        assertFalse(UserInfoHelp.isLogin());
        assertFalse(UserInfoHelp.isDoctor());
        assertEquals("", UserInfoHelp.getUserToken());
    }

    @Test
    public void upgradeKeepsTheSavedLoginAndFillsNewColumns() {
        // A separate database file keeps this test's table changes away from DaoManager's
        // database.
        MyDevOpenHelper helper = new MyDevOpenHelper(RuntimeEnvironment.getApplication(), "upgrade-test.db", null);
        Database db = helper.getWritableDb();
        // An older layout of the table, without TYPE and most other columns.
        db.execSQL("DROP TABLE \"USER_INFOR\"");
        // The old table keeps only _id, IS_LOGIN and MEMBER_NAME.
        db.execSQL("CREATE TABLE \"USER_INFOR\" (\"_id\" INTEGER PRIMARY KEY, \"IS_LOGIN\" INTEGER NOT NULL, \"MEMBER_NAME\" TEXT)");
        db.execSQL("INSERT INTO \"USER_INFOR\" (\"_id\", \"IS_LOGIN\", \"MEMBER_NAME\") VALUES (?, ?, ?)",
                new Object[]{1L, 1, "张三"});

        // onUpgrade is called directly with versions one apart, without reopening the file.
        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);

        // A new DaoMaster over the upgraded database reads the row with the current entity
        // mapping.
        UserInforDao dao = new DaoMaster(db).newSession().getUserInforDao();
        UserInfor user = dao.load(1L);
        assertEquals("张三", user.getMemberName());
        assertEquals(1, user.getIsLogin());
        // TYPE did not exist in the old table and comes back as 0.
        assertEquals(0, user.getType());
        // The saved row survives the upgrade exactly once.
        assertEquals(1, dao.count());
        helper.close();
    }
}
