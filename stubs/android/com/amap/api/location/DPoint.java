// Stand-in for the AMap location SDK (not served; a location service is not rebuilt): a point.
// Nothing reads its coordinates back here, so none are kept.
package com.amap.api.location;

public class DPoint {
    public DPoint(double latitude, double longitude) {
    }
}
