/*
 * Starts a one-login request, identified by a request tag.
 */
package com.galderel.family.bean

class OneLoginStartEvent(val requestTag: String)
