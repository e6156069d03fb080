/*
 * Declares turning index-addressed slots on or off and querying their state.
 */
package com.galderel.family.util

interface Switch {
    fun turnOn(index: Int)
    fun turnOff(index: Int)
    fun isOn(index: Int): Boolean
}
