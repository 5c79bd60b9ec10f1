/*
 * Builds a simple two-button dialog. The setters store a title, message, button labels and click
 * callbacks, and each returns the same instance so calls can be chained. show() inflates
 * custom_dialog_layout into a new Dialog on every call and applies only the values that were set,
 * so one configured instance can be shown more than once.
 */
package com.zalladex.project.tools.configapp.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zalladex.project.tools.configapp.R

class CustomDialog(private val context: Context) {

    private var title: String? = null

    /**
     * Starts as false, so the title view is hidden unless setTitleBarVisible(true) is called, even
     * when setTitle was used.
     */
    private var titleBarVisible:Boolean? = false
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var positiveClickListener: (() -> Unit)? = null
    private var negativeClickListener: (() -> Unit)? = null

    fun setTitle(title: String): CustomDialog {
        this.title = title
        return this
    }

    fun setTitleBarVisible(visible:Boolean):CustomDialog{
        this.titleBarVisible = visible
        return this
    }

    fun setMessage(message: String): CustomDialog {
        this.message = message
        return this
    }

    fun setPositiveButton(positiveButtonText: String, listener: () -> Unit): CustomDialog {
        this.positiveButtonText = positiveButtonText
        this.positiveClickListener = listener
        return this
    }

    fun setNegativeButton(negativeButtonText: String, listener: () -> Unit): CustomDialog {
        this.negativeButtonText = negativeButtonText
        this.negativeClickListener = listener
        return this
    }

    /**
     * Nothing is cached between calls; every show() builds its views and listeners from the
     * current field values.
     */
    fun show() {
        val dialog = Dialog(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custom_dialog_layout, null)
        dialog.setContentView(view)

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        val messageTextView = view.findViewById<TextView>(R.id.message_text_view)
        val positiveButton = view.findViewById<Button>(R.id.positive_button)
        val negativeButton = view.findViewById<Button>(R.id.negative_button)


        if (titleBarVisible != null){
            titleTextView.visibility = if(titleBarVisible == true) View.VISIBLE else View.GONE
        }
        // Any field left null keeps whatever text the layout itself defines for that view.
        if (title != null) {
            titleTextView.text = title
        }

        if (message != null) {
            messageTextView.text = message
        }

        if (positiveButtonText != null) {
            positiveButton.text = positiveButtonText
        }

        if (negativeButtonText != null) {
            negativeButton.text = negativeButtonText
        }

        // The callback runs before dismiss, so it still sees the dialog on screen; a button with
        // no callback only dismisses.
        positiveButton.setOnClickListener {
            positiveClickListener?.invoke()
            dialog.dismiss()
        }

        negativeButton.setOnClickListener {
            negativeClickListener?.invoke()
            dialog.dismiss()
        }

        dialog.show()
    }
}
