/*
 * Looks up address hot updates stored through greenDAO. The newest active record is the one with
 * module_address, state 1 and the highest Id.
 */
package com.zenvarix.common.Address;

import com.zalterel.dblib.dao.HotUpdate;
import com.zalterel.dblib.dao.HotUpdateDao;
import com.zalterel.dblib.db.SydeTroDBManager;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public final class HotUpdateHelper {

    public static HotUpdate queryLatestHotUpdate() {
        QueryBuilder<HotUpdate> builder = SydeTroDBManager.getInstance().getDaoSession().getHotUpdateDao().queryBuilder();
        builder.where(HotUpdateDao.Properties.Module.eq("module_address"), HotUpdateDao.Properties.State.eq(1));
        builder.orderDesc(HotUpdateDao.Properties.Id);
        builder.distinct();
        List<HotUpdate> list = builder.list();
        // An empty result gives null, which callers read as no update.
        return !list.isEmpty() ? list.get(0) : null;
    }

    public static void resetUpdateState() {
        HotUpdate hotUpdate = queryLatestHotUpdate();

        // Setting state 0 removes the record from later lookups. With no active record, nothing
        // changes.
        if (null != hotUpdate) {
            hotUpdate.setState(0);
            SydeTroDBManager.getInstance().getDaoSession().getHotUpdateDao().update(hotUpdate);
        }
    }
}
