/*
 * Describes the DeviceCacheInfoTab entity to ObjectBox: its name, entity id, the five properties
 * with their ordinals, model ids and Java types, which property is the id, how to read an id from
 * an object, and which factory makes cursors. MyObjectBox registers __INSTANCE with the store
 * builder, and DeviceCacheInfoTabCursor reads its property ids and id getter from here. The entity
 * id and property ids must match the ones MyObjectBox puts in the binary model, or the store and
 * these classes disagree about the stored data.
 */
package com.galderel.family.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DeviceCacheInfoTab". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DeviceCacheInfoTab_ implements EntityInfo<DeviceCacheInfoTab> {

    public static final String __DB_NAME = "DeviceCacheInfoTab";

    /**
     * Matches the id 3 given to this entity in MyObjectBox.buildEntityDeviceCacheInfoTab.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "DeviceCacheInfoTab";

    public static final Class<DeviceCacheInfoTab> __ENTITY_CLASS = DeviceCacheInfoTab.class;

    public static final CursorFactory<DeviceCacheInfoTab> __CURSOR_FACTORY = new DeviceCacheInfoTabCursor.Factory();
    static final DeviceCacheInfoTabIdGetter __ID_GETTER = new DeviceCacheInfoTabIdGetter();
    /**
     * Java runs static initializers in text order, so __INSTANCE must stay above the Property
     * fields that take it as their owner; moved below them, they would receive null.
     */
    public final static DeviceCacheInfoTab_ __INSTANCE = new DeviceCacheInfoTab_();

    /**
     * Arguments are the owning entity, the ordinal (position in __ALL_PROPERTIES), the model
     * property id, the Java type and the name; the true flag marks this as the id property.
     */
    public final static Property<DeviceCacheInfoTab> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DeviceCacheInfoTab> dataType = new Property<>(__INSTANCE, 1, 2, String.class, "dataType");

    public final static Property<DeviceCacheInfoTab> dataJson = new Property<>(__INSTANCE, 2, 3, String.class, "dataJson");

    public final static Property<DeviceCacheInfoTab> uploadTime = new Property<>(__INSTANCE, 3, 4, long.class, "uploadTime");

    public final static Property<DeviceCacheInfoTab> createTime = new Property<>(__INSTANCE, 4, 5, long.class, "createTime");

    /**
     * Entries are in ordinal order 0 to 4, matching the second argument of each Property above.
     */
    public final static Property<DeviceCacheInfoTab>[] __ALL_PROPERTIES = new Property[] {
            id,
            dataType,
            dataJson,
            uploadTime,
            createTime
    };

    @SuppressWarnings("unchecked") public final static Property<DeviceCacheInfoTab> __ID_PROPERTY = (Property<DeviceCacheInfoTab>) id;

    @Override
    public Class<DeviceCacheInfoTab> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DeviceCacheInfoTab>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeviceCacheInfoTab> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeviceCacheInfoTab> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeviceCacheInfoTab> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through the entity's getter; the cursor's getId delegates here.
     */
    static final class DeviceCacheInfoTabIdGetter implements IdGetter<DeviceCacheInfoTab> {
        @Override
        public long getId(DeviceCacheInfoTab object) {
            return object.getId();
        }
    }

}
