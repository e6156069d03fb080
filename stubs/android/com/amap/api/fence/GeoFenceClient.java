// Stand-in for the AMap location SDK (not served; a location service is not rebuilt): positioning is
// not rebuilt, so the device's position comes from the stand-in-only hook setPosition. Every fence
// the app adds is created at once (reported to the listener on the main thread with errorCode 0)
// and kept until removed; a round fence keeps its centre and radius. A fence event is the broadcast
// the app asked for in createPendingIntent, with the extras location_errorcode (0), event (1 in,
// 2 out) and customId: setPosition sends one for each round fence that the device entered or left,
// by its distance from the centre. A district fence needs map data, which is not here: its events
// come only from the hook deliverEvent(customId, event).
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GeoFenceClient {
    /** Clients that asked for fence broadcasts. */
    private static final List<GeoFenceClient> CLIENTS = new CopyOnWriteArrayList<>();

    private final Context context;
    private final List<GeoFence> fences = new CopyOnWriteArrayList<>();
    private GeoFenceListener listener;
    // Bits of the events to report: 1 in, 2 out.
    private int activateAction = 1;
    private String action;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void setActivateAction(int activateAction) {
        this.activateAction = activateAction;
    }

    /** Fence events are sent as broadcasts with this action, to this app only. */
    public void createPendingIntent(String action) {
        this.action = action;
        if (!CLIENTS.contains(this)) {
            CLIENTS.add(this);
        }
    }

    /** A fence over a district, by its name. */
    public void addGeoFence(String areaName, String customId) {
        // areaName is ignored here, whereas the AMap SDK looks the district up by this name.
        // Creation here always succeeds.
        add(new GeoFence(customId, null, 0));
    }

    /** A round fence: a radius in metres around the centre. */
    public void addGeoFence(DPoint center, float radius, String customId) {
        add(new GeoFence(customId, center, radius));
    }

    private void add(GeoFence fence) {
        fences.add(fence);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGeoFenceCreated(Collections.singletonList(fence), 0, fence.getCustomId());
            }
        });
    }

    public void removeGeoFence() {
        fences.clear();
    }

    public boolean removeGeoFence(GeoFence fence) {
        return fences.remove(fence);
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    /**
     * Stand-in only (tests; positioning is not rebuilt): the device is now at this point. For each
     * round fence of every client that the device entered (event 1) or left (event 2), judged by the
     * distance from its centre, the client sends its broadcast if it watches that event. A fence
     * added since the last position is judged at the next one. Returns how many were sent.
     */
    public static int setPosition(double latitude, double longitude) {
        int sent = 0;
        float[] distance = new float[1];
        for (GeoFenceClient client : CLIENTS) {
            for (GeoFence fence : client.fences) {
                if (fence.center == null) {
                    continue;
                }
                Location.distanceBetween(latitude, longitude, fence.center.getLatitude(), fence.center.getLongitude(), distance);
                boolean inside = distance[0] <= fence.radius;
                if (inside != fence.inside) {
                    fence.inside = inside;
                    sent += client.send(fence, inside ? 1 : 2);
                }
            }
        }
        return sent;
    }

    /**
     * Stand-in only (tests): the device entered (event 1) or left (event 2) the district fence with
     * this customId; every client that holds such a fence sends its broadcast if it watches that
     * event. Returns how many were sent.
     */
    public static int deliverEvent(String customId, int event) {
        int sent = 0;
        for (GeoFenceClient client : CLIENTS) {
            for (GeoFence fence : client.fences) {
                if (fence.center == null && fence.getCustomId().equals(customId)) {
                    sent += client.send(fence, event);
                    break;
                }
            }
        }
        return sent;
    }

    /** Sends the fence event's broadcast if this client watches the event; returns how many were sent (0 or 1). */
    private int send(GeoFence fence, int event) {
        if ((activateAction & event) == 0) {
            return 0;
        }
        context.sendBroadcast(new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra("location_errorcode", 0)
                .putExtra("event", event)
                .putExtra("customId", fence.getCustomId()));
        return 1;
    }
}
