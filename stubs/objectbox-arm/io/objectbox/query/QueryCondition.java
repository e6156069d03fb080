// Part of the ObjectBox stand-in for Arm (see io.objectbox.BoxStore): a test on a row's values by
// property id.
package io.objectbox.query;

import java.util.Map;

public interface QueryCondition<T> {
    boolean matches(Map<Integer, Object> row);

    default QueryCondition<T> and(QueryCondition<T> other) {
        return row -> matches(row) && other.matches(row);
    }
}
