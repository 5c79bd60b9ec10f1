/*
 * A text-entry dialog whose builder setters record the title, initial text, input type, limits,
 * button labels and listeners. onCreate copies them into the views from the view binding when the
 * dialog is first created, so the setters must be called before show(). Values changed afterwards
 * are not pushed to the views. Confirm rejects empty input with a toast. Both buttons hide the
 * keyboard and pass the dialog, mType and the current text to their listener. Neither button
 * dismisses the dialog itself, so the listener must do that through the dialog it receives.
 */
package com.zalladex.project.tools.configapp.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.databinding.DialogCustomInputBinding
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.utils.MaxValueFilter

/**
 * Custom dialog for input of character string.
 *
 */
class CustomInputDialog(context: Context) : Dialog(context, R.style.toast_setting_dialog) {

    /**
     * Assigned only in onCreate; hideKeyboard and the click handlers rely on it, and they can only
     * run after that.
     */
    private lateinit var mBinding: DialogCustomInputBinding

    private var negativeListener: OnClickListener? = null
    private var positiveListener: OnClickListener? = null

    /**
     * The dialog never acts on this value; it is handed back to the listeners so a shared listener
     * can tell the cases apart, for example TYPE_DEVICE_MAC = 2.
     */
    private var mType: Int = TYPE_DEVICE_NAME
    private var mInputType: Int = InputType.TYPE_CLASS_TEXT
    private var mTitle: String = ""
    private var mText: String = ""
    private var mNegative: String = ""
    private var mPositive: String = ""
    /**
     * Null means no length filter is installed in onCreate.
     */
    private var mMaxLength: Int? = null

    private var mMaxNumberValue:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogCustomInputBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)

        mBinding.tvTitleCustomDialog.text = mTitle
        mBinding.etInputCenter.setText(mText)
        mBinding.etInputCenter.setInputType(mInputType)
        mBinding.btnCancel.text = mNegative
        mBinding.btnConfirm.text = mPositive

        // Sets the window to keep the soft keyboard visible and focuses the field, so typing can
        // start at once.
        mBinding.etInputCenter.showSoftInputFromWindow()

        // Cancel does no empty check and reports the current text as it stands.
        mBinding.btnCancel.setOnClickListener {
            hideKeyboard()
            if (negativeListener != null) {
                negativeListener!!.onClick(
                    this,
                    mType,
                    mBinding.etInputCenter.text.toString()
                )
            }
        }

        mBinding.btnConfirm.setOnClickListener {
            // Only a fully empty string is rejected; whitespace passes. The early return skips
            // hideKeyboard and the listener, so the keyboard stays up.
            if (mBinding.etInputCenter.text.toString().isEmpty()) {
                val message = context.resources.getString(R.string.message_input_content_empty)
                context.showToast(message)
                return@setOnClickListener
            }
            hideKeyboard()
            if (positiveListener != null) {
                positiveListener!!.onClick(
                    this,
                    mType,
                    mBinding.etInputCenter.text.toString()
                )
            }
        }

        // Index 2 of compoundDrawables is the right-hand drawable. A tap clears the text when x
        // lies inside its width from the right padding: with width 600, paddingRight 20 and a
        // drawable 48 wide, any x above 532 clears. Returning false lets the EditText still handle
        // the touch.
        mBinding.etInputCenter.setOnTouchListener { view, event ->
            val drawable = mBinding.etInputCenter.compoundDrawables[2]
            // if no drawable, do nothing
            if (drawable == null) return@setOnTouchListener false
            // to take effect only while UP
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false

            // if taps on Drawable
            if (event.x > mBinding.etInputCenter.width - mBinding.etInputCenter.paddingRight - drawable.intrinsicWidth) {
                mBinding.etInputCenter.setText("")
            }
            false
        }

        mMaxLength?.let {
            mBinding.etInputCenter.apply {
                // Assigning a new array replaces any filters the view already had, such as ones
                // from the layout.
                filters = arrayOf(InputFilter.LengthFilter(it))
            }
        }
        // Added to the filters above, so both limits hold when both are set.
        mMaxNumberValue?.let {
            mBinding.etInputCenter.apply {
                filters = filters + MaxValueFilter(it)
            }
        }
    }


    fun setTitle(title: String): CustomInputDialog {
        mTitle = title
        return this
    }

    fun setText(text: String): CustomInputDialog {
        mText = text
        return this
    }

    fun setType(type: Int): CustomInputDialog {
        mType = type
        return this
    }

    fun setMaxLength(maxLength:Int?):CustomInputDialog{
        mMaxLength = maxLength
        return this
    }

    fun setMaxNumberValue(max:Int?): CustomInputDialog {
        mMaxNumberValue = max
        return this
    }

    fun setInputType(inputType: Int): CustomInputDialog {
        mInputType = inputType
        return this
    }

    /**
     * The default label is read from resources when this is called, not when the dialog is
     * created.
     */
    fun setNegativeButton(
        text: String = context.resources.getString(R.string.cancel_dialog_custom),
        listener: OnClickListener
    ): CustomInputDialog {
        mNegative = text
        negativeListener = listener
        return this
    }

    fun setPositiveButton(
        text: String = context.resources.getString(R.string.save_dialog_custom),
        listener: OnClickListener
    ): CustomInputDialog {
        mPositive = text
        positiveListener = listener
        return this
    }

    /**
     * Declared on View but changes the dialog's window soft-input mode as well as the receiver's
     * focus.
     */
    private fun View.showSoftInputFromWindow() {
        this@CustomInputDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        this.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Uses the input field's window token and then clears its focus, so the keyboard does not
     * reopen on that field.
     */
    private fun hideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.etInputCenter.windowToken, 0)
        mBinding.etInputCenter.clearFocus()
    }

    interface OnClickListener {
        fun onClick(dialog: CustomInputDialog, type: Int, inputText: String)
    }

    /**
     * Plain values for setType; the dialog defaults to TYPE_DEVICE_NAME.
     */
    companion object {
        const val TYPE_DEVICE_NAME = 1
        const val TYPE_DEVICE_MAC = 2
        const val TYPE_DEVICE_LOCATION = 3
        const val TYPE_SECRETKEY_NAME = 4
        const val TYPE_SECRETKEY_FREQUENCY = 5
    }
}
