package com.zalterel.dblib.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one open database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dCLogUploadDaoConfig;
    private final DCLogUploadDao dCLogUploadDao;
    private final DaoConfig messageDescriptionDaoConfig;
    private final MessageDescriptionDao messageDescriptionDao;
    private final DaoConfig iMFriendDaoConfig;
    private final IMFriendDao iMFriendDao;
    private final DaoConfig hotUpdateDaoConfig;
    private final HotUpdateDao hotUpdateDao;
    private final DaoConfig customerDaoConfig;
    private final CustomerDao customerDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        dCLogUploadDaoConfig = daoConfigMap.get(DCLogUploadDao.class).clone();
        dCLogUploadDaoConfig.initIdentityScope(type);
        dCLogUploadDao = new DCLogUploadDao(dCLogUploadDaoConfig, this);
        registerDao(DCLogUpload.class, dCLogUploadDao);
        messageDescriptionDaoConfig = daoConfigMap.get(MessageDescriptionDao.class).clone();
        messageDescriptionDaoConfig.initIdentityScope(type);
        messageDescriptionDao = new MessageDescriptionDao(messageDescriptionDaoConfig, this);
        registerDao(MessageDescription.class, messageDescriptionDao);
        iMFriendDaoConfig = daoConfigMap.get(IMFriendDao.class).clone();
        iMFriendDaoConfig.initIdentityScope(type);
        iMFriendDao = new IMFriendDao(iMFriendDaoConfig, this);
        registerDao(IMFriend.class, iMFriendDao);
        hotUpdateDaoConfig = daoConfigMap.get(HotUpdateDao.class).clone();
        hotUpdateDaoConfig.initIdentityScope(type);
        hotUpdateDao = new HotUpdateDao(hotUpdateDaoConfig, this);
        registerDao(HotUpdate.class, hotUpdateDao);
        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);
        customerDao = new CustomerDao(customerDaoConfig, this);
        registerDao(Customer.class, customerDao);
    }

    public void clear() {
        dCLogUploadDaoConfig.clearIdentityScope();
        messageDescriptionDaoConfig.clearIdentityScope();
        iMFriendDaoConfig.clearIdentityScope();
        hotUpdateDaoConfig.clearIdentityScope();
        customerDaoConfig.clearIdentityScope();
    }

    public DCLogUploadDao getDCLogUploadDao() {
        return dCLogUploadDao;
    }

    public MessageDescriptionDao getMessageDescriptionDao() {
        return messageDescriptionDao;
    }

    public IMFriendDao getIMFriendDao() {
        return iMFriendDao;
    }

    public HotUpdateDao getHotUpdateDao() {
        return hotUpdateDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }
}
