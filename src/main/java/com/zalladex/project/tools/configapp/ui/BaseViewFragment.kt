/*
 * Gives fragments a shared IView implementation: a lazily created wait dialog shows the loading
 * state, and toasts show errors and messages.
 */
package com.zalladex.project.tools.configapp.ui

import android.app.ProgressDialog
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ext.showToastLong
import com.zalladex.project.tools.configapp.http.model.IView
import com.zalladex.project.tools.configapp.utils.DialogUtil

abstract class BaseViewFragment : Fragment(), IView {
    /**
     * Built on first access, which needs an attached fragment for requireContext. onDestroyView
     * also reads it, so a dialog may be created there only to be checked.
     */
    private val mDialog: ProgressDialog by lazy {
        DialogUtil.getWaitDialog(requireContext())
    }

    override fun showLoading() {
        mDialog.show()
    }

    override fun hideLoading() {
        mDialog.dismiss()
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun showDefaultMsg(msg: String) {
        // Empty messages are dropped rather than shown as a blank long toast.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        showToastLong(msg)
    }

    override fun showMsg(msg: String) {
        showToast(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps a showing dialog from outliving the fragment's view.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }
}
