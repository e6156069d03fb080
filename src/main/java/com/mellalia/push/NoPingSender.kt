/*
 * Every ping-sender callback is empty, so a Paho client given this sender sends no keepalive pings
 * on a timer; it holds no state.
 */
package com.mellalia.push

import org.eclipse.paho.client.mqttv3.MqttPingSender
import org.eclipse.paho.client.mqttv3.internal.ClientComms

/** Paho schedules no pings of its own: PushThread.sendPing checks the connection instead. */
class NoPingSender : MqttPingSender {
    override fun init(comms: ClientComms?) {}
    override fun start() {}
    override fun stop() {}
    override fun schedule(delayInMilliseconds: Long) {}
}
