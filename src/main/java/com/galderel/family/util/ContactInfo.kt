package com.galderel.family.util

/**
 * A contact picked from the address book.
 */
class ContactInfo(val name: String?, val phone: String)
