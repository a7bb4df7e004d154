package greendao;

import com.renvavia.yykf.db.tab.UserInfor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One unit of work over the schema's DAOs, each with its own identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {
    private final UserInforDao userInforDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each session takes its own copy of the config, so identity scopes are not shared.
        DaoConfig userInforDaoConfig = daoConfigMap.get(UserInforDao.class).clone();
        userInforDaoConfig.initIdentityScope(type);
        userInforDao = new UserInforDao(userInforDaoConfig, this);
        registerDao(UserInfor.class, userInforDao);
    }

    public UserInforDao getUserInforDao() {
        return userInforDao;
    }
}
