package com.mellalia.push;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;

/**
 * {@link MqttAsyncClient} that exposes its {@link ClientComms} and lets the caller
 * trigger an activity check (ping) on demand.
 */
class AMqttAsyncClient extends MqttAsyncClient {


    /**
     * Create an AMqttAsyncClient that is used to communicate with an MQTT server.
     *
     * @param serverURI
     *            the address of the server to connect to, specified as a URI.
     * @param clientId
     *            a client identifier for the server being connected to.
     * @throws MqttException
     *             if the client cannot be created
     */
    public AMqttAsyncClient(String serverURI, String clientId) throws MqttException {
        super(serverURI, clientId);
    }
    /**
     * Create an AMqttAsyncClient that is used to communicate with an MQTT server.
     *
     * @param serverURI
     *            the address of the server to connect to, specified as a URI.
     * @param clientId
     *            a client identifier for the server being connected to.
     * @param persistence
     *            the persistence class to use to store in-flight message.
     * @throws MqttException
     *             if the client cannot be created
     */
    public AMqttAsyncClient(String serverURI, String clientId, MqttClientPersistence persistence)
            throws MqttException {
        super(serverURI, clientId, persistence);

    }

    /**
     * Create an AMqttAsyncClient that is used to communicate with an MQTT server.
     *
     * @param serverURI
     *            the address of the server to connect to, specified as a URI.
     * @param clientId
     *            a client identifier for the server being connected to.
     * @param persistence
     *            the persistence class to use to store in-flight message.
     * @param pingSender
     *            the {@link MqttPingSender} that controls the sending of pings to the server.
     * @throws MqttException
     *             if the client cannot be created
     */
    public AMqttAsyncClient(String serverURI, String clientId, MqttClientPersistence persistence, MqttPingSender pingSender)
            throws MqttException {
        super(serverURI, clientId, persistence, pingSender);
    }


    /**
     * See {@link ClientComms}
     */
    public ClientComms getComms() {
        // Exposes the protected comms field so AMqttClient can register per-topic message
        // listeners on it directly.
        return super.comms;
    }

    /**
     * See {@link MqttAsyncClient#getTopic(String)}
     */
    @Override
    public MqttTopic getTopic(String topicName) {
        // Overridden only to make the method reachable from this package, where AMqttClient calls
        // it; it adds no behaviour.
        return super.getTopic(topicName);
    }

    /**
     * Asks the comms layer to check for activity and send a ping if one is due.
     * @param context unused
     * @param callback the listener notified when the ping completes
     * @throws MqttException
     */
    @Override
    public IMqttToken checkPing(Object context, IMqttActionListener callback) throws MqttException {
        // The context argument is ignored. The listener is handed to the comms layer, and whatever
        // token comes back is returned unchanged.
        return comms.checkForActivity(callback);
    }
}
