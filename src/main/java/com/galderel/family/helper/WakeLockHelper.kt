package com.galderel.family.helper

/**
 * The app's wake locks are the push module's helper: acquireWakeLock returns it for chaining.
 */
typealias WakeLockHelper = com.mellalia.push.thread.WakeLockHelper
