package com.galderel.family.api

/**
 * An app whose logo the server lacks: it comes back from uploadUserApp with its package name, and
 * goes out again through uploadAppLogo with its label and its logo as Base64.
 */
class UpAppRep(val packageName: String?) {
    var name: String? = null
    var logo: String? = null
}
