package com.galderel.family.api

import com.galderel.family.net.client.ApiClient

/**
 * The backend's API, built once by ApiClient.
 */
fun _api(): NewApi = ApiClient.api
