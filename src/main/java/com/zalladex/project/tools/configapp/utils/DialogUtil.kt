package com.zalladex.project.tools.configapp.utils

import android.app.ProgressDialog
import android.content.Context

object DialogUtil {

    /**
     * A modal progress dialog that shows [message]; the caller shows and dismisses it.
     */
    @Suppress("DEPRECATION")
    fun getWaitDialog(context: Context, message: String = ""): ProgressDialog =
        ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
        }
}
