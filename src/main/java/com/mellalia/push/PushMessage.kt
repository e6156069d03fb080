/*
 * A push command as received; Serializable so it can travel as the broadcast extra that
 * AbsMsgReceiver reads back.
 */
package com.mellalia.push

import java.io.Serializable

/**
 * A command from the server: cmd names it, data is its JSON payload as a string. Travels as the
 * broadcast extra "msg".
 */
class PushMessage(var cmd: String? = null, var data: String? = null) : Serializable {
    override fun toString(): String = "PushMessage(cmd=$cmd, data=$data)"
}
