// Part of the ObjectBox stand-in for Arm (see BoxStore): the base of the generated cursors. Their
// put hands the entity's values to collect313311, which stores them as a row of the cursor's table.
package io.objectbox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Cursor<T> {
    private static final List<Table> OPEN = new ArrayList<>();

    protected final long cursor;

    /**
     * The transaction, entity info and store are ignored; the cursor value only indexes the open
     * tables.
     */
    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    static synchronized long open(Table table) {
        OPEN.add(table);
        return OPEN.size() - 1;
    }

    /** One complete put: each value whose property id is not 0 goes into the row. */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
            int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2, int valueInt2,
            int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Object[] values = {valueStr1, valueStr2, valueStr3, valueBA1, valueLong1, valueLong2, valueLong3,
                valueInt1, valueInt2, valueInt3, valueFloat1, valueDouble1};
        int[] ids = {idStr1, idStr2, idStr3, idBA1, idLong1, idLong2, idLong3, idInt1, idInt2, idInt3, idFloat1, idDouble1};
        HashMap<Integer, Object> row = new HashMap<>();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] != 0) row.put(ids[i], values[i]);
        }
        Table table;
        synchronized (Cursor.class) {
            table = OPEN.get((int) cursor);
        }
        return table.put(keyIfComplete, row);
    }
}
