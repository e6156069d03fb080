// Part of the ObjectBox stand-in for Arm (see BoxStore): puts go through the generated cursor,
// reads build the entity with its no-argument constructor and set its fields by property name.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Table table;

    Box(BoxStore store, EntityInfo<T> info, Table table) {
        this.store = store;
        this.info = info;
        this.table = table;
    }

    public long put(T entity) {
        synchronized (store) {
            long id = cursor().put(entity);
            store.save();
            return id;
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            Cursor<T> cursor = cursor();
            for (T entity : entities) cursor.put(entity);
            store.save();
        }
    }

    public void removeAll() {
        synchronized (store) {
            table.rows.clear();
            store.save();
        }
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return new QueryBuilder<>(this, condition);
    }

    /** The entities whose rows meet the condition, in id order. */
    public List<T> find(QueryCondition<T> condition) {
        synchronized (store) {
            List<T> found = new ArrayList<>();
            for (Map.Entry<Long, HashMap<Integer, Object>> row : table.rows.entrySet()) {
                if (condition.matches(row.getValue())) found.add(read(row.getKey(), row.getValue()));
            }
            return found;
        }
    }

    private Cursor<T> cursor() {
        return info.getCursorFactory().createCursor(new Transaction(), table.handle, store);
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : row.get(property.id);
                if (value == null) continue;
                Field field = info.getEntityClass().getDeclaredField(property.name);
                field.setAccessible(true);
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + info.getEntityName(), e);
        }
    }
}
