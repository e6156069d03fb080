// Part of the ObjectBox stand-in for Arm (see io.objectbox.BoxStore): find reads the rows that meet
// the condition at the time it is called.
package io.objectbox.query;

import io.objectbox.Box;

import java.io.Closeable;
import java.util.List;

public class Query<T> implements Closeable {
    private final Box<T> box;
    private final QueryCondition<T> condition;

    Query(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        this.condition = condition;
    }

    public List<T> find() {
        return box.find(condition);
    }

    /**
     * Does nothing here; ObjectBox's close frees the native query.
     */
    @Override
    public void close() {
    }
}
