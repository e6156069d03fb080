// Stand-in for the AMap location SDK (not served; a location service is not rebuilt): there is no
// positioning here. Every fence the app adds is created at once (reported to the listener on the
// main thread with errorCode 0) and kept until removed. A fence event comes only from
// deliverEvent(customId, event), which sends the broadcast the app asked for in createPendingIntent,
// with the extras location_errorcode (0), event (1 in, 2 out) and customId.
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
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
        add(new GeoFence(customId));
    }

    /** A round fence. */
    public void addGeoFence(DPoint center, float radius, String customId) {
        add(new GeoFence(customId));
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
     * The device entered (event 1) or left (event 2) the fence with this customId: every client that
     * holds such a fence and watches that event sends its broadcast. Returns how many were sent.
     */
    public static int deliverEvent(String customId, int event) {
        int sent = 0;
        for (GeoFenceClient client : CLIENTS) {
            if (client.action == null || (client.activateAction & event) == 0) {
                continue;
            }
            for (GeoFence fence : client.fences) {
                if (fence.getCustomId().equals(customId)) {
                    client.context.sendBroadcast(new Intent(client.action)
                            .setPackage(client.context.getPackageName())
                            .putExtra("location_errorcode", 0)
                            .putExtra("event", event)
                            .putExtra("customId", customId));
                    sent++;
                    break;
                }
            }
        }
        return sent;
    }
}
