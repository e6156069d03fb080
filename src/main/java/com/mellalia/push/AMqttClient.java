package com.mellalia.push;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.util.Debug;

/**
 * Blocking MQTT client that delegates to an {@link AMqttAsyncClient} and waits
 * for each operation to complete.
 */
public class AMqttClient implements IMqttClient {

	/**
	 * Stored for callers only; no MQTT operation in this class reads it.
	 */
	protected int subscribeState = 0;
	
	/**
	 * Every operation delegates to this instance. It is assigned once, in the constructor.
	 */
	protected  AMqttAsyncClient aClient = null;
	
	/**
	 * Max time to wait for an operation to complete; -1 waits without limit.
	 */
	protected long timeToWait = -1;
	
	public int getSubscribeState() {
		return this.subscribeState;
	}


	public void setSubscribeState(int state) {
		this.subscribeState = state;
	}

    public AMqttClient(String serverURI, String clientId,
                       MqttClientPersistence persistence, MqttPingSender pingSender) throws MqttException {
		aClient = new AMqttAsyncClient(serverURI, clientId, persistence, pingSender);
	}

	/**
	 * The listener learns the ping's outcome. No token means no ping was due, the link having been
	 * active within the keep-alive, which counts as success.
	 */
	public void checkActivity(IMqttActionListener listener) throws MqttException {
		if (aClient.checkPing(null, listener) == null && listener != null) listener.onSuccess(null);
	}

	@Override
	public void connect() throws MqttSecurityException, MqttException {
		this.connect(new MqttConnectOptions());
	}

	@Override
	public void connect(MqttConnectOptions options) throws MqttSecurityException, MqttException {
		// Blocks for up to timeToWait milliseconds, or without limit when it is -1.
		aClient.connect(options, null, null).waitForCompletion(getTimeToWait());
	}


	@Override
	public IMqttToken connectWithResult(MqttConnectOptions options)
			throws MqttSecurityException, MqttException {
		IMqttToken tok = aClient.connect(options,null,null);
		tok.waitForCompletion(getTimeToWait());
		return tok;
	}

	@Override
	public void disconnect() throws MqttException {
		// Waits without limit and ignores timeToWait, unlike connect, subscribe, unsubscribe and
		// publish.
		aClient.disconnect().waitForCompletion();
	}

	@Override
	public void disconnect(long quiesceTimeout) throws MqttException {
		aClient.disconnect(quiesceTimeout, null, null).waitForCompletion();
	}


	@Override
	public void disconnectForcibly() throws MqttException {
		// Does not wait for a token; the forcible variants return as soon as the async client
		// does.
		aClient.disconnectForcibly();
	}

	@Override
	public void disconnectForcibly(long quiesceTimeout) throws MqttException {
		aClient.disconnectForcibly(quiesceTimeout);
	}

	@Override
	public void disconnectForcibly(long quiesceTimeout, long disconnectTimeout)
			throws MqttException {
		aClient.disconnectForcibly(quiesceTimeout, disconnectTimeout);
	}



	@Override
	public void subscribe(String topicFilter) throws MqttException {
		// QoS 1 is the default for every subscribe overload that takes no qos argument.
		int[] qos = {1};
		String[] topics = {topicFilter};
		this.subscribe(topics, qos);
	}

	@Override
	public void subscribe(String[] topicFilters) throws MqttException {
		int[] qos = new int[topicFilters.length];
		for (int i = 0; i<qos.length; i++) {
			qos[i] = 1;
		}
		this.subscribe(topicFilters, qos);
	}

	@Override
	public void subscribe(String topicFilter, int qos) throws MqttException {
		int[] qoss = {qos};
		String[] topicFilters = {topicFilter};
		this.subscribe(topicFilters, qoss);
	}

	@Override
	public void subscribe(String[] topicFilters, int[] qos) throws MqttException {
		IMqttToken tok = aClient.subscribe(topicFilters, qos,null,null);
		tok.waitForCompletion(getTimeToWait());

		// The caller's qos array is overwritten in place with the granted values. With several
		// filters nothing is thrown, and a 0x80 entry stays in qos for the caller to check.
		int[] actualQos = tok.getGrantedQos();
		for (int i = 0; i<actualQos.length; i++) {
			qos[i] = actualQos[i];
		}
		
		// A single granted qos of 128 (failure) means the subscription failed.
		if(actualQos.length == 1 && qos[0]==0x80){
			throw new MqttException(MqttException.REASON_CODE_SUBSCRIBE_FAILED);
		}
	}

	@Override
	public void subscribe(String topicFilter, IMqttMessageListener messageListener)
			throws MqttException {
		int[] qos = {1};
		String[] topics = {topicFilter};
		IMqttMessageListener[] listeners = {messageListener};
		this.subscribe(topics, qos, listeners);
	}

	@Override
	public void subscribe(String[] topicFilters, IMqttMessageListener[] messageListeners)
			throws MqttException {
		int[] qos = new int[topicFilters.length];
		for (int i = 0; i<qos.length; i++) {
			qos[i] = 1;
		}
		this.subscribe(topicFilters, qos, messageListeners);
	}

	@Override
	public void subscribe(String topicFilter, int qos, IMqttMessageListener messageListener)
			throws MqttException {
		int[] qoss = {qos};
		String[] topicFilters = {topicFilter};
		IMqttMessageListener[] messageListeners = {messageListener};
		this.subscribe(topicFilters, qoss, messageListeners);
	}

	@Override
	public void subscribe(
			String[] topicFilters, int[] qos, IMqttMessageListener[] messageListeners)
			throws MqttException {
		//Update the Comms object with a reference to the TopicFilters and corresponding callback
		// The async subscribe sets the listeners as soon as the SUBSCRIBE is queued, before its
		// SUBACK and any retained message that follows it can arrive; they stay set if the broker
		// refuses. messageListeners must have as many entries as topicFilters.
		IMqttToken tok = aClient.subscribe(topicFilters, qos, null, null, messageListeners);
		tok.waitForCompletion(getTimeToWait());

		int[] actualQos = tok.getGrantedQos();
		for (int i = 0; i<actualQos.length; i++) {
			qos[i] = actualQos[i];
		}
		if(actualQos.length == 1 && qos[0]==0x80){
			throw new MqttException(MqttException.REASON_CODE_SUBSCRIBE_FAILED);
		}
	}

	@Override
	public void unsubscribe(String topicFilter) throws MqttException {
		String[] topics = {topicFilter};
		this.unsubscribe(topics);
	}

	@Override
	public void unsubscribe(String[] topicFilters) throws MqttException {
		aClient.unsubscribe(topicFilters,null, null).waitForCompletion(getTimeToWait());
	}

	@Override
	public void publish(String topic, byte[] payload, int qos, boolean retained)
			throws MqttException, MqttPersistenceException {
		MqttMessage message = new MqttMessage(payload);
		message.setQos(qos);
		message.setRetained(retained);
		this.publish(topic, message);
	}

	@Override
	public void publish(String topic, MqttMessage message) throws MqttException,
			MqttPersistenceException {
		aClient.publish(topic, message,null, null).waitForCompletion(getTimeToWait());
	}

	/**
	 * Sets the max transmission wait time. See {@link IMqttToken#waitForCompletion(long)} 
	 * @param time the time in millis.
	 *
	 * @throws IllegalArgumentException if time is less than -1
	 */
	public void setTimeToWait(long time) throws IllegalArgumentException {
		// -1 means wait without limit, so it is the lowest accepted value; -2 and below are
		// rejected.
		if (time < -1) {
			throw new IllegalArgumentException();
		}
		this.timeToWait = time;
	}

	public long getTimeToWait() {
		return this.timeToWait;
	}


	@Override
	public void close() throws MqttException {
		aClient.close();

	}

	@Override
	public String getClientId() {
		return aClient.getClientId();
	}

	@Override
	public IMqttDeliveryToken[] getPendingDeliveryTokens() {
		return aClient.getPendingDeliveryTokens();
	}

	@Override
	public String getServerURI() {
		return aClient.getServerURI();
	}

    public String getCurrentServerURI() {
        return aClient.getCurrentServerURI();
    }

	/**
	 * Sets the callback listener to use for events that happen asynchronously
	 *
	 * Sets the {@link MqttCallback} which will be notified when there is an
	 * event related to the client.
	 * @param callback which will be invoked for certain asynchronous events
	 */
	@Override
	public void setCallback(MqttCallback callback) {
		aClient.setCallback(callback);
	}

	@Override
	public void setManualAcks(boolean manualAcks) {
		aClient.setManualAcks(manualAcks);

	}

	@Override
	public void messageArrivedComplete(int messageId, int qos) throws MqttException {
		aClient.messageArrivedComplete(messageId, qos);

	}

	@Override
	public MqttTopic getTopic(String topic) {
		return aClient.getTopic(topic);
	}

	@Override
	public boolean isConnected() {
		return aClient.isConnected();
	}

	public static String generateClientId()
	{
		return MqttAsyncClient.generateClientId();
	}

    public void reconnect() throws MqttException
    {
        aClient.reconnect();
    }


    public Debug getDebug() {
        return aClient.getDebug();
    }

    /**
     * Same as subscribe(String[], int[]), but cb is also passed to the async call and is notified
     * by it alongside the blocking wait.
     */
    public void newSubscribe(String[] topicFilters, int[] qos, IMqttActionListener cb) throws MqttException {
        IMqttToken tok = aClient.subscribe(topicFilters, qos,null,cb);
        tok.waitForCompletion(getTimeToWait());

        int[] actualQos = tok.getGrantedQos();
        for (int i = 0; i<actualQos.length; i++) {
            qos[i] = actualQos[i];
        }

        // A single granted qos of 128 (failure) means the subscription failed.
        if(actualQos.length == 1 && qos[0]==0x80){
            throw new MqttException(MqttException.REASON_CODE_SUBSCRIBE_FAILED);
        }
    }




}
