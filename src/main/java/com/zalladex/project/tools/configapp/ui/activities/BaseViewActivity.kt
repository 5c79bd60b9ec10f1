/*
 * Gives activities a shared IView implementation. Loading state drives one wait dialog, created on
 * first use. Messages become toasts, and showDefaultMsg uses the long toast and ignores empty
 * text.
 */
package com.zalladex.project.tools.configapp.ui.activities

import android.app.ProgressDialog
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ext.showToastLong
import com.zalladex.project.tools.configapp.http.model.IView
import com.zalladex.project.tools.configapp.utils.DialogUtil

abstract class BaseViewActivity : AppCompatActivity(), IView {

    private val mDialog: ProgressDialog by lazy {
        DialogUtil.getWaitDialog(this)
    }

    override fun showLoading() {
        mDialog.show()
    }

    override fun hideLoading() {
        mDialog.dismiss()
    }

    override fun showError(errorMsg: String) {
        showToast(this, errorMsg)
    }

    override fun showDefaultMsg(msg: String) {
        if (TextUtils.isEmpty(msg)) return
        showToastLong(this, msg)
    }

    override fun showMsg(msg: String) {
        showToast(this, msg)
    }

    /**
     * Dismissing a dialog that is still showing avoids leaking its window once the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }
}
