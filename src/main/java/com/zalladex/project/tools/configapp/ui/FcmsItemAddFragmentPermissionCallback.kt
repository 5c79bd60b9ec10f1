/*
 * Handles the permission result for the add-item fragment: when granted it opens the scanning
 * activity, and when denied it shows a short toast with the permission_camera_str message.
 */
package com.zalladex.project.tools.configapp.ui

import android.widget.Toast
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.utils.PermissionUtils

class FcmsItemAddFragmentPermissionCallback(private val fragment: FcmsItemAddFragment) :
    PermissionUtils.PermissionCallback {
    override fun onGranted() {
        fragment.openScanningActivity()
    }

    override fun onDenied() {
        // requireContext throws if the fragment is detached when the denial arrives.
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.permission_camera_str),
            Toast.LENGTH_SHORT
        ).show()
    }
}
