// Stand-in for com.tencent.mmkv.MMKV: the AAR is served, but its native library loads only on
// Android. This replacement keeps each store's values in memory and writes them to one file per id
// under <filesDir>/mmkv, so they survive a restart of the app; Parcelables are kept as parcel bytes.
// It shadows the AAR's class because the project's classes come first on the class path.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static File rootDir;

    private final HashMap<String, Object> values = new HashMap<>();
    private final File file;

    private MMKV(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> stored = (Map<String, Object>) in.readObject();
                values.putAll(stored);
            } catch (Exception ignored) {
                // an unreadable file starts an empty store, as a fresh install would
            }
        }
    }

    /** Sets the root folder to the app's files dir; stores opened afterwards live there. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        if (!dir.equals(rootDir)) {
            rootDir = dir;
            instances.clear();
        }
        return dir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            // Before initialize this gives a store kept only in memory, where the library throws
            // IllegalStateException.
            kv = new MMKV(rootDir == null ? null : new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    private synchronized MMKV set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        persist();
        return this;
    }

    /** Writes all values to the store's file, if it has one. */
    private synchronized void persist() {
        if (file != null) {
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(values);
            } catch (Exception ignored) {
                // the values stay in memory
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key, Class<T> type, T defValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? (T) value : defValue;
    }

    public MMKV putString(String key, String value) {
        return set(key, value);
    }

    public String getString(String key, String defValue) {
        return get(key, String.class, defValue);
    }

    public MMKV putInt(String key, int value) {
        return set(key, value);
    }

    public int getInt(String key, int defValue) {
        return get(key, Integer.class, defValue);
    }

    public MMKV putLong(String key, long value) {
        return set(key, value);
    }

    public long getLong(String key, long defValue) {
        return get(key, Long.class, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        return set(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, Boolean.class, defValue);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            set(key, null);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            set(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
        return true;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = get(key, byte[].class, null);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        persist();
    }
}
