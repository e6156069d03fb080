// Stand-in for the AMap location SDK (not served; a location service is not rebuilt): one fence as
// the app added it.
package com.amap.api.fence;

public class GeoFence {
    private final String customId;

    GeoFence(String customId) {
        this.customId = customId;
    }

    public String getCustomId() {
        return customId;
    }
}
