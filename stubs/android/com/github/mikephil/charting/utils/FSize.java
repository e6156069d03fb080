// Stand-in for MPAndroidChart (not served by the registry): only the members the step charts call.
package com.github.mikephil.charting.utils;

public class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Sizes are not pooled here; the garbage collector takes them. */
    public static void recycleInstance(FSize size) {
    }
}
