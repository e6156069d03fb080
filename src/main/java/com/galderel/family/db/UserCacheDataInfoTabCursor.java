/*
 * Stores UserCacheDataInfoTab objects through ObjectBox. put reads each field; a null String or
 * Integer is paired with property id 0 so it is left out, while the three long time fields are
 * always sent with their ids. Everything goes into one native collect call whose returned id is
 * written back to the entity. Property ids and the id getter come from UserCacheDataInfoTab_, and
 * its cursor factory reaches this class through the nested Factory.
 */
package com.galderel.family.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * This class is intended to be used internally by ObjectBox only.
 */
public final class UserCacheDataInfoTabCursor extends Cursor<UserCacheDataInfoTab> {
    private static final UserCacheDataInfoTab_.UserCacheDataInfoTabIdGetter ID_GETTER = UserCacheDataInfoTab_.__ID_GETTER;

    private static final int __ID_dataType = UserCacheDataInfoTab_.dataType.id;
    private static final int __ID_dataJson = UserCacheDataInfoTab_.dataJson.id;
    private static final int __ID_updateTime = UserCacheDataInfoTab_.updateTime.id;
    private static final int __ID_uploadTime = UserCacheDataInfoTab_.uploadTime.id;
    private static final int __ID_createTime = UserCacheDataInfoTab_.createTime.id;
    private static final int __ID_year = UserCacheDataInfoTab_.year.id;
    private static final int __ID_month = UserCacheDataInfoTab_.month.id;
    private static final int __ID_day = UserCacheDataInfoTab_.day.id;

    public UserCacheDataInfoTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserCacheDataInfoTab_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserCacheDataInfoTab entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserCacheDataInfoTab entity) {
        String dataType = entity.getDataType();
        int __id1 = dataType != null ? __ID_dataType : 0;
        String dataJson = entity.getDataJson();
        int __id2 = dataJson != null ? __ID_dataJson : 0;
        // year, month and day are boxed Integers, so each may be null and gets the same id 0
        // treatment as the strings.
        Integer year = entity.getYear();
        int __id6 = year != null ? __ID_year : 0;
        Integer month = entity.getMonth();
        int __id7 = month != null ? __ID_month : 0;
        Integer day = entity.getDay();
        // The later expression year only when __id6 is nonzero, so a null year is never unboxed
        // and cannot throw; with year null the call gets id 0 and value 0, with year 5 it gets
        // __ID_year and 5.
        int __id8 = day != null ? __ID_day : 0;

        // flags 3: first and complete put in one call
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, dataType, __id2, dataJson, 0, null, 0, null,
                __ID_updateTime, entity.getUpdateTime(), __ID_uploadTime, entity.getUploadTime(), __ID_createTime, entity.getCreateTime(),
                __id6, __id6 != 0 ? year : 0, __id7, __id7 != 0 ? month : 0, __id8, __id8 != 0 ? day : 0, 0, 0, 0, 0);
        // Writing the returned id back lets a later put of the same object update that row instead
        // of inserting another one.
        entity.setId(__assignedId);

        return __assignedId;
    }
    /**
     * @see CursorFactory
     */
    static final class Factory implements CursorFactory<UserCacheDataInfoTab> {
        @Override
        public Cursor<UserCacheDataInfoTab> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // A new cursor is made for each transaction and native cursor handle passed in.
            return new UserCacheDataInfoTabCursor(tx, cursor, boxStore);
        }
    }
}
