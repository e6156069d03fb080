// Part of the ObjectBox stand-in for Arm (see BoxStore): the store's entities and its folder,
// <files dir>/objectbox/objectbox as ObjectBox's default; without a context the rows stay in memory.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File directory;

    /**
     * The model bytes are ignored; entities come only from entity(...).
     */
    public BoxStoreBuilder(byte[] model) {
    }

    public <T> BoxStoreBuilder entity(EntityInfo<T> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        directory = new File(((Context) context).getFilesDir(), "objectbox/objectbox");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(directory, entities);
    }
}
