// Stand-in for the AMap location SDK (not served): told when a fence the app added is created
// (errorCode 0 = created).
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreated(List<GeoFence> geoFenceList, int errorCode, String customId);
}
