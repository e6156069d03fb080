// Part of the ObjectBox stand-in for Arm (see BoxStore): an entity's property, named as its field,
// and the query conditions the app builds on it.
package io.objectbox;

import io.objectbox.query.QueryCondition;

import java.util.Objects;

public class Property<T> {
    public final int id;
    public final String name;
    public final boolean isId;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    /**
     * ObjectBox's Property keeps entity, ordinal, type and dbName as fields; this stub drops them.
     */
    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.id = id;
        this.name = name;
        this.isId = isId;
    }

    public QueryCondition<T> equal(String value) {
        return row -> Objects.equals(row.get(id), value);
    }

    public QueryCondition<T> equal(long value) {
        return row -> row.get(id) instanceof Number && ((Number) row.get(id)).longValue() == value;
    }

    public QueryCondition<T> lessOrEqual(long value) {
        return row -> row.get(id) instanceof Number && ((Number) row.get(id)).longValue() <= value;
    }
}
