// Part of the ObjectBox stand-in for Arm (see io.objectbox.BoxStore).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
