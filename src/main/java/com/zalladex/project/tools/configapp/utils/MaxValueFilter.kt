/*
 * Limits typed input to whole numbers from 1 up to max by building a regex for that range once and
 * rejecting any edit whose resulting text does not match it.
 */
package com.zalladex.project.tools.configapp.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class MaxValueFilter(private val max: Int = 10000) : InputFilter {
    private val pattern: Pattern

    init {
        pattern = generatePattern(max)
    }

    private fun generatePattern(max: Int): Pattern {
        var rule = ""
        val len = max.toString().length
        var numStr = ""
        // When max is zero or less, the rule stays empty, so only an empty field passes.
        if (max > 0) {
            if (len > 1)
                // Example with max 250: this alternative covers 1–99, the loop adds 1\d{2} for
                // 100–199 and 20\d through 24\d for 200–249, and the final alternative adds 250.
                rule = "|^[1-9]\\d{0," + (len - 2) + "}$"

            for (i in 0 until len) {
                val c = max.toString()[i]
                if (c > '0') {
                    for (j in (if (i == 0) 1 else 0) until Character.getNumericValue(c)) {
                        rule += "|^$numStr$j\\d{${len - i - 1}}$"
                    }
                }
                numStr += c
            }
            rule += "|^${max}$"
        }
        return Pattern.compile(rule)
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sb = StringBuilder()
        sb.append(dest.subSequence(0, dstart).toString())
        sb.append(source.subSequence(start, end))
        sb.append(dest.subSequence(dend, dest.length).toString())
        // An empty result is allowed so the field can be cleared; returning "" drops the typed
        // text, and null keeps it.
        if (!TextUtils.isEmpty(sb) && !pattern.matcher(sb).matches()) {
            return ""
        }
        return null
    }
}
