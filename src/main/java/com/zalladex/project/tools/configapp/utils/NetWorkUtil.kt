/*
 * Reads connectivity from the active NetworkInfo. With no active network, the null-safe comparison
 * gives false.
 */
package com.zalladex.project.tools.configapp.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtil {

    /** True while the device has a network connection. */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
