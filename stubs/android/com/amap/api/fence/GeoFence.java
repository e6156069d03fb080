// Stand-in for the AMap location SDK (not served; a location service is not rebuilt): one fence as
// the app added it; a round one keeps its centre and radius, and whether the device is inside.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    private final String customId;
    /** The centre of a round fence; null for a district fence. */
    final DPoint center;
    /** The radius of a round fence, in metres. */
    final float radius;
    /** The device is inside this round fence; a fence starts with the device outside it. */
    boolean inside;

    GeoFence(String customId, DPoint center, float radius) {
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getCustomId() {
        return customId;
    }
}
