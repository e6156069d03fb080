/*
 * Holds one speech request: its id, text, listener and an optional class tag.
 */
package com.galderel.family.tts

class TtsTask(
    val id: Int,
    val text: String,
    val ttsListener: SimpleTtsListener,
    val classSimpleName: String?
) {

}
