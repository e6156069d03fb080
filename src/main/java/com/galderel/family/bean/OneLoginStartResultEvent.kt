/*
 * Reports a one-login result, matched to its request by tag.
 */
package com.galderel.family.bean

class OneLoginStartResultEvent(val requestTag: String, val success: Boolean)
