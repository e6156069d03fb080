// Part of the ObjectBox stand-in for Arm (see BoxStore): one entity's rows by id, each row its
// values by property id; handle is what the generated cursors pass back to Cursor's collect calls.
package io.objectbox;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

final class Table implements Serializable {
    final TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();
    long lastId;
    transient long handle;

    /** Stores the row under id, or under a new id when id is 0; returns the id. */
    long put(long id, HashMap<Integer, Object> row) {
        if (id == 0) id = lastId + 1;
        lastId = Math.max(lastId, id);
        rows.put(id, row);
        return id;
    }
}
