/*
 * One shared instance is configured through with, permissions and requestCode, each returning the
 * instance for chaining, and request must come last. request clears the stored activity, so every
 * request needs a fresh with call. The permissions and the request code stay set for the next
 * caller. A callback is held in the map only while a system dialog is pending and is removed when
 * its result arrives.
 */
package com.zalladex.project.tools.configapp.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions and reports the outcome to a [PermissionCallback] kept under its
 * request code until the activity hands the result to [onRequestPermissionResult].
 */
class PermissionUtils private constructor() {

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    private var activity: Activity? = null
    private var permissions: Array<out String> = emptyArray()
    private var requestCode = 0
    private val callbacks = HashMap<Int, PermissionCallback>()

    fun with(activity: Activity) = apply { this.activity = activity }

    fun permissions(vararg permissions: String) = apply { this.permissions = permissions }

    fun requestCode(requestCode: Int) = apply { this.requestCode = requestCode }

    fun request(callback: PermissionCallback) {
        // If with has not been called since the last request, nothing happens and the callback is
        // never invoked.
        val target = activity ?: return
        activity = null
        // Only permissions not yet granted are asked for. For example, with camera granted, asking
        // for camera and location requests only location. If every permission is already granted,
        // onGranted runs at once and nothing is stored.
        val missing = permissions.filterNot { isGranted(it, target) }
        if (missing.isEmpty()) {
            callback.onGranted()
            return
        }
        // A second request with the same code, made before the first one is answered, replaces the
        // earlier callback.
        callbacks[requestCode] = callback
        ActivityCompat.requestPermissions(target, missing.toTypedArray(), requestCode)
    }

    fun onRequestPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for codes with no stored callback are ignored.
        val callback = callbacks.remove(requestCode) ?: return
        // An empty result array, which Android gives when the request is interrupted, counts as
        // denial, as does any single refused permission.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
        } else {
            callback.onDenied()
        }
    }

    companion object {
        private val sInstance by lazy { PermissionUtils() }

        @JvmStatic
        fun getInstance() = sInstance

        @JvmStatic
        fun isGranted(permission: String, context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
