/*
 * Builds a toast that shows one message in a custom layout near the bottom of the screen;
 * construct it, then call show or cancel on the held Toast.
 */
package com.zalladex.project.tools.configapp.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.zalladex.project.tools.configapp.R

class CustomToast {
    private var toast: Toast? = null
    private var textView: TextView? = null

    constructor(context: Context?, message: String) : this(context, message, Toast.LENGTH_SHORT)

    /**
     * duration goes straight to Toast, so it should be Toast.LENGTH_SHORT or LENGTH_LONG; the
     * two-argument constructor passes LENGTH_SHORT.
     */
    constructor(context: Context?, message: String, duration: Int) {
        toast = Toast(context)
        toast?.duration = duration
        val v = View.inflate(context, R.layout.toast_custom, null)
        textView = v.findViewById(R.id.tv_prompt)
        textView?.text = message
        toast?.setView(v)
        // The 240 is a y offset in pixels, measured up from the bottom edge.
        toast?.setGravity(Gravity.BOTTOM, 0, 240)
    }

    fun show() {
        toast?.show()
    }

    fun cancel() {
        toast?.cancel()
    }
}
