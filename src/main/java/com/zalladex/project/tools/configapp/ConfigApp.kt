/*
 * Keeps the application context in a static property set in onCreate and opens the app database
 * only when it is first read.
 */
package com.zalladex.project.tools.configapp

import android.app.Application
import android.content.Context
import com.zalladex.project.tools.configapp.data.AppDatabase
import kotlin.properties.Delegates

class ConfigApp : Application() {

    val database by lazy { AppDatabase.getDatabase(this) }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        /**
         * Reading this before onCreate runs throws, because Delegates.notNull holds no value until
         * it is assigned.
         */
        var context: Context by Delegates.notNull()
            private set
    }
}
