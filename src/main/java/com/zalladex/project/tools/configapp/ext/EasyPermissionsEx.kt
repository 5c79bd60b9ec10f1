package com.zalladex.project.tools.configapp.ext

import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * The EasyPermissions calls ItemListFragment makes, in the form it makes them.
 */
object EasyPermissionsEx {

    fun somePermissionPermanentlyDenied(fragment: Fragment, vararg permissions: String): Boolean =
        EasyPermissions.somePermissionPermanentlyDenied(fragment, permissions.toList())

    /** Explains why [rationale] is needed and offers the app's settings screen. */
    fun goSettings2Permissions(fragment: Fragment, rationale: String, title: String, requestCode: Int) {
        AppSettingsDialog.Builder(fragment)
            .setTitle(title)
            .setRationale(rationale)
            .setRequestCode(requestCode)
            .build()
            .show()
    }
}
