/*
 * Holds one DeviceDbVoDao and one JpushDao, each built from a per-session copy of the DaoMaster's
 * configs, so every session has its own identity cache. Both DAOs are also registered by entity
 * class so the base session's generic methods can find them. clear empties both caches.
 */
package com.dalnevik.amos.db.gen;

import com.dalnevik.amos.bean.device.DeviceDbVo;
import com.dalnevik.amos.bean.jpush.Jpush;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one session (greenDAO generator form).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deviceDbVoDaoConfig;
    private final DaoConfig jpushDaoConfig;

    private final DeviceDbVoDao deviceDbVoDao;
    private final JpushDao jpushDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions; if the map has no
        // entry for DeviceDbVoDao, get returns null and this line throws, and DaoMaster's
        // constructor registers that entry.
        deviceDbVoDaoConfig = daoConfigMap.get(DeviceDbVoDao.class).clone();
        deviceDbVoDaoConfig.initIdentityScope(type);

        jpushDaoConfig = daoConfigMap.get(JpushDao.class).clone();
        jpushDaoConfig.initIdentityScope(type);

        deviceDbVoDao = new DeviceDbVoDao(deviceDbVoDaoConfig, this);
        jpushDao = new JpushDao(jpushDaoConfig, this);

        registerDao(DeviceDbVo.class, deviceDbVoDao);
        registerDao(Jpush.class, jpushDao);
    }

    public void clear() {
        // Drops cached entities, so the next load of a key reads a new object from the database
        // instead of returning the earlier instance.
        deviceDbVoDaoConfig.clearIdentityScope();
        jpushDaoConfig.clearIdentityScope();
    }

    public DeviceDbVoDao getDeviceDbVoDao() {
        return deviceDbVoDao;
    }

    public JpushDao getJpushDao() {
        return jpushDao;
    }
}
