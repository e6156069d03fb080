/*
 * Stand-in for the push server's MQTT broker: the served Moquette broker, embedded, on loopback.
 * Test source root; tests and the start command run it in-process. It accepts any user name and
 * password, records each client's subscriptions, and lets the backend stand-in publish a user's
 * commands to the topic filters that user's client holds now. Nothing is kept for a user without
 * one: the app connects with a clean session, on which a broker drops what it cannot deliver.
 */
package stub.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class StubBroker {

    private final Server server = new Server();
    /** client id → topic filters it subscribed. */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();

    /** Listens at the setting family.push (default tcp://127.0.0.1:18883). */
    public StubBroker() throws IOException {
        URI uri = URI.create(System.getProperty("family.push", "tcp://127.0.0.1:18883"));
        Properties props = new Properties();
        props.setProperty("host", uri.getHost());
        props.setProperty("port", String.valueOf(uri.getPort()));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(props), List.of(new Recorder()), null,
                (clientId, username, password) -> true, null);
    }

    /** The topic filters that clients hold now. */
    public synchronized Set<String> subscribedFilters() {
        Set<String> all = new LinkedHashSet<>();
        subscriptions.values().forEach(all::addAll);
        return all;
    }

    /**
     * Publishes a payload to every filter whose last level is the user's uid (the topics a
     * PushConfig of that uid subscribes) that a client holds now.
     */
    public void publishToUser(String uid, String payload) {
        List<String> topics = new ArrayList<>();
        synchronized (this) {
            for (String filter : subscribedFilters()) {
                if (isUserTopic(filter, uid)) topics.add(filter);
            }
        }
        for (String topic : topics) publish(topic, payload);
    }

    /** Publishes to one topic, QoS 1, not retained. */
    public void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "stub-backend");
    }

    /**
     * A filter holding + or # is never picked, so a client subscribed only by wildcard gets
     * nothing from publishToUser, whereas an MQTT broker delivers a publish on a topic ending in
     * /uid to every matching filter, wildcards included.
     */
    private static boolean isUserTopic(String filter, String uid) {
        return !filter.contains("+") && !filter.contains("#") && filter.endsWith("/" + uid);
    }

    private final class Recorder extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "stub-recorder";
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            synchronized (StubBroker.this) {
                subscriptions.computeIfAbsent(msg.getClientID(), k -> new LinkedHashSet<>()).add(msg.getTopicFilter());
            }
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
            synchronized (StubBroker.this) {
                Set<String> set = subscriptions.get(msg.getClientID());
                if (set != null) set.remove(msg.getTopicFilter());
            }
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage msg) {
            forget(msg.getClientID());
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage msg) {
            forget(msg.getClientID());
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            error.printStackTrace();
        }

        private void forget(String clientId) {
            synchronized (StubBroker.this) {
                subscriptions.remove(clientId);
            }
        }
    }
}
