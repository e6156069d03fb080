/*
 * Describes the UserCacheDataInfoTab entity to ObjectBox: its name, entity id 4, nine properties
 * with ordinals, model ids and Java types, the id property, an id getter and the cursor factory.
 * MyObjectBox registers __INSTANCE with the store builder, and UserCacheDataInfoTabCursor reads
 * its property ids and id getter from here. Ordinals give each property's position in
 * __ALL_PROPERTIES, while model ids must match the ones MyObjectBox writes into the binary model;
 * the two differ here, so a change to one must not be copied into the other.
 */
package com.galderel.family.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserCacheDataInfoTab". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserCacheDataInfoTab_ implements EntityInfo<UserCacheDataInfoTab> {

    public static final String __DB_NAME = "UserCacheDataInfoTab";

    /**
     * Matches the id 4 given to this entity in MyObjectBox.buildEntityUserCacheDataInfoTab and the
     * lastEntityId there.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "UserCacheDataInfoTab";

    public static final Class<UserCacheDataInfoTab> __ENTITY_CLASS = UserCacheDataInfoTab.class;

    public static final CursorFactory<UserCacheDataInfoTab> __CURSOR_FACTORY = new UserCacheDataInfoTabCursor.Factory();
    static final UserCacheDataInfoTabIdGetter __ID_GETTER = new UserCacheDataInfoTabIdGetter();
    /**
     * Must stay above the Property fields, since static initializers run in text order and each
     * Property receives __INSTANCE as its owner.
     */
    public final static UserCacheDataInfoTab_ __INSTANCE = new UserCacheDataInfoTab_();

    /**
     * The true flag marks this as the id property, and __ID_PROPERTY below refers to it.
     */
    public final static Property<UserCacheDataInfoTab> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserCacheDataInfoTab> dataType = new Property<>(__INSTANCE, 1, 2, String.class, "dataType");

    public final static Property<UserCacheDataInfoTab> dataJson = new Property<>(__INSTANCE, 2, 3, String.class, "dataJson");

    /**
     * Ordinal 3 but model id 9: the cursor sends updateTime under id 9, the id this field has in
     * the model.
     */
    public final static Property<UserCacheDataInfoTab> updateTime = new Property<>(__INSTANCE, 3, 9, long.class, "updateTime");

    public final static Property<UserCacheDataInfoTab> uploadTime = new Property<>(__INSTANCE, 4, 4, long.class, "uploadTime");

    public final static Property<UserCacheDataInfoTab> createTime = new Property<>(__INSTANCE, 5, 5, long.class, "createTime");

    /**
     * Boxed Integer type allows null; the cursor leaves a null year, month or day out of the
     * stored data.
     */
    public final static Property<UserCacheDataInfoTab> year = new Property<>(__INSTANCE, 6, 6, Integer.class, "year");

    public final static Property<UserCacheDataInfoTab> month = new Property<>(__INSTANCE, 7, 7, Integer.class, "month");

    public final static Property<UserCacheDataInfoTab> day = new Property<>(__INSTANCE, 8, 8, Integer.class, "day");

    /**
     * Entries are in ordinal order 0 to 8, matching the second argument of each Property; the
     * model ids run 1, 2, 3, 9, 4, 5, 6, 7, 8.
     */
    public final static Property<UserCacheDataInfoTab>[] __ALL_PROPERTIES = new Property[] {
            id,
            dataType,
            dataJson,
            updateTime,
            uploadTime,
            createTime,
            year,
            month,
            day
    };

    @SuppressWarnings("unchecked") public final static Property<UserCacheDataInfoTab> __ID_PROPERTY = (Property<UserCacheDataInfoTab>) id;

    @Override
    public Class<UserCacheDataInfoTab> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<UserCacheDataInfoTab>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserCacheDataInfoTab> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserCacheDataInfoTab> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserCacheDataInfoTab> getCursorFactory() {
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
    static final class UserCacheDataInfoTabIdGetter implements IdGetter<UserCacheDataInfoTab> {
        @Override
        public long getId(UserCacheDataInfoTab object) {
            return object.getId();
        }
    }

}
