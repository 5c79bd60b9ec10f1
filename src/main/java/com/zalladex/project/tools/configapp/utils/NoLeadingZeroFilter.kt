/*
 * Rejects any edit that would leave the field as a zero followed by more digits, such as "05" or
 * "00"; a lone "0" and any other text are accepted.
 */
package com.zalladex.project.tools.configapp.utils

import android.text.InputFilter
import android.text.Spanned

class NoLeadingZeroFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val newVal = StringBuilder()
        newVal.append(dest?.subSequence(0, dstart)?.toString())
        newVal.append(source)
        newVal.append(dest?.subSequence(dend, dest.length)?.toString())

        val newValueStr = newVal.toString()
        // Returning "" discards the inserted text, and null accepts the edit unchanged.
        return if (newValueStr.matches(Regex("^0\\d+"))) {
            ""
        } else null
    }
}
