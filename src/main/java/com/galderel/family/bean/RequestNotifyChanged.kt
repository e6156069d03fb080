/*
 * An empty marker type for a request notify change, with no fields.
 */
package com.galderel.family.bean

class RequestNotifyChanged
