// Stand-in for ObjectBox's BoxStore, compiled on Arm only (the pom's objectbox-standin profile):
// objectbox-linux serves its native library for x86_64 alone, where the real ObjectBox is used.
// Keeps each entity's rows (property id -> value) in memory and writes them all to one file in the
// store's folder after each change, so they survive a restart of the app. This folder holds only
// the members that the app's db package and its generated classes call.
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final File file;
    private final HashMap<Integer, Table> tables;

    @SuppressWarnings("unchecked")
    BoxStore(File dir, List<EntityInfo<?>> entities) {
        // Two stores on one folder are allowed here; ObjectBox refuses a second open store for a
        // directory.
        file = dir == null ? null : new File(dir, "standin.db");
        HashMap<Integer, Table> stored = new HashMap<>();
        if (file != null && file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                stored = (HashMap<Integer, Table>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        tables = stored;
        for (EntityInfo<?> info : entities) {
            Table table = tables.computeIfAbsent(info.getEntityId(), id -> new Table());
            table.handle = Cursor.open(table);
            boxes.put(info.getEntityClass(), new Box<>(this, info, table));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return box;
    }

    /** Writes every table to the store's file; called with the store's lock held. */
    void save() {
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
