package com.zalladex.project.tools.configapp.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the number typed into [editText] within [min]..[max]: a value above [max] is replaced by
 * [max]. A value below [min] is left for the save checks to refuse, since typing passes through it.
 */
fun setTextWatcher(editText: EditText, min: Int, max: Int) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val value = s?.toString()?.toIntOrNull() ?: return
            if (value > max) {
                editText.setText(max.toString())
                editText.setSelection(editText.text.length)
            }
        }
    })
}
