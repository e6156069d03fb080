/*
 * Builds the ObjectBox store setup for the two cache entities. builder() creates a BoxStoreBuilder
 * from the binary model made by getModel, then registers each entity's metadata instance; callers
 * finish configuring and open the store from the returned builder. getModel records the highest
 * entity, index and relation ids, then adds each entity with its properties, ids and type codes,
 * which must agree with DeviceCacheInfoTab_ and UserCacheDataInfoTab_.
 */
package com.galderel.family.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DeviceCacheInfoTab_.__INSTANCE);
        builder.entity(UserCacheDataInfoTab_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 4 is the highest entity id in use here, the one UserCacheDataInfoTab is given below.
        modelBuilder.lastEntityId(4, 2116292247535543589L);
        modelBuilder.lastIndexId(3, 6892462143346777487L);
        // Zero, since neither entity declares a relation.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityDeviceCacheInfoTab(modelBuilder);
        buildEntityUserCacheDataInfoTab(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityDeviceCacheInfoTab(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceCacheInfoTab");
        // Entity id 3 equals DeviceCacheInfoTab_.__ENTITY_ID; lastPropertyId 5 is the highest
        // property id, which belongs to createTime.
        entityBuilder.id(3, 3014686158838551495L).lastPropertyId(5, 4819892852209923852L);
        entityBuilder.flags(1);
        // Type code 6 is used for the long fields and 9 for the String ones, matching the Java
        // types in the metadata class; the flag goes only on the id property.
        entityBuilder.property("id", 6).id(1, 1575893551095835504L)
                .flags(1);
        entityBuilder.property("dataType", 9).id(2, 6325022299333072056L);
        entityBuilder.property("dataJson", 9).id(3, 3353439545970496533L);
        entityBuilder.property("uploadTime", 6).id(4, 7722937678795505732L);
        entityBuilder.property("createTime", 6).id(5, 4819892852209923852L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserCacheDataInfoTab(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserCacheDataInfoTab");
        entityBuilder.id(4, 2116292247535543589L).lastPropertyId(9, 5306431181956599628L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6806038133653852200L)
                .flags(1);
        entityBuilder.property("dataType", 9).id(2, 6256627742855369969L);
        entityBuilder.property("dataJson", 9).id(3, 2950271771098746848L);
        // Property ids are not positions: updateTime is third in this list and ordinal 3 in
        // UserCacheDataInfoTab_, yet has id 9, which is why lastPropertyId above is 9.
        entityBuilder.property("updateTime", 6).id(9, 5306431181956599628L);
        entityBuilder.property("uploadTime", 6).id(4, 6953545650915885031L);
        entityBuilder.property("createTime", 6).id(5, 4753088128146388640L);
        // Type code 5 and flags 2 are used only for the three nullable Integer date fields.
        entityBuilder.property("year", 5).id(6, 107845652244660995L)
                .flags(2);
        entityBuilder.property("month", 5).id(7, 813331557087706428L)
                .flags(2);
        entityBuilder.property("day", 5).id(8, 5266920476101546890L)
                .flags(2);
        entityBuilder.entityDone();
    }
}
