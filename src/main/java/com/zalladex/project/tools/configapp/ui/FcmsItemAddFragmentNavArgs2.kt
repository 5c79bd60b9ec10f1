/*
 * Gives the fragment's arguments Bundle to a navigation-argument reader and throws
 * IllegalStateException if no arguments were set.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class FcmsItemAddFragmentNavArgs2(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
