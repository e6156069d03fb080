package com.galderel.family.db

import com.galderel.family.App
import io.objectbox.BoxStore

object AppDBManager {

    /**
     * The app's one ObjectBox store, opened at first use in the app's files folder.
     */
    val boxStore: BoxStore by lazy {
        MyObjectBox.builder().androidContext(App.get()).build()
    }

    /**
     * Removes the data of the user who logged in before.
     */
    fun clearUserInfo() {
        boxStore.boxFor(UserCacheDataInfoTab::class.java).removeAll()
    }
}
