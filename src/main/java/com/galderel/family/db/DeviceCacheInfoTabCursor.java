/*
 * Stores DeviceCacheInfoTab objects through ObjectBox. put reads each field, marks a null string
 * by pairing it with property id 0, and hands the values to one native collect call that returns
 * the stored id. The id getter and the property ids come from DeviceCacheInfoTab_, and its cursor
 * factory reaches this class through the nested Factory.
 */
package com.galderel.family.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * This class is intended to be used internally by ObjectBox only.
 */
public final class DeviceCacheInfoTabCursor extends Cursor<DeviceCacheInfoTab> {
    private static final DeviceCacheInfoTab_.DeviceCacheInfoTabIdGetter ID_GETTER = DeviceCacheInfoTab_.__ID_GETTER;

    private static final int __ID_dataType = DeviceCacheInfoTab_.dataType.id;
    private static final int __ID_dataJson = DeviceCacheInfoTab_.dataJson.id;
    private static final int __ID_uploadTime = DeviceCacheInfoTab_.uploadTime.id;
    private static final int __ID_createTime = DeviceCacheInfoTab_.createTime.id;

    public DeviceCacheInfoTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceCacheInfoTab_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DeviceCacheInfoTab entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DeviceCacheInfoTab entity) {
        String dataType = entity.getDataType();
        // A null string is paired with id 0 so the native call leaves that property out instead of
        // storing a value; a non-null string goes with its model id.
        int __id1 = dataType != null ? __ID_dataType : 0;
        String dataJson = entity.getDataJson();
        int __id2 = dataJson != null ? __ID_dataJson : 0;

        // flags 3: first and complete put in one call
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, dataType, __id2, dataJson, 0, null, 0, null,
                __ID_uploadTime, entity.getUploadTime(), __ID_createTime, entity.getCreateTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0,0, 0,0);
        // The returned id is written back, so an entity put with id 0 carries its assigned id
        // afterwards and a later put of the same object updates that row.
        entity.setId(__assignedId);

        return __assignedId;
    }

    /**
     * @see CursorFactory
     */
    static final class Factory implements CursorFactory<DeviceCacheInfoTab> {
        @Override
        public Cursor<DeviceCacheInfoTab> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // A new cursor is made for each transaction and native cursor handle passed in.
            return new DeviceCacheInfoTabCursor(tx, cursor, boxStore);
        }
    }
}
