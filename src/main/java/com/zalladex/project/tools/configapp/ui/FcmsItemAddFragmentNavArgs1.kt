/*
 * Returns the fragment's arguments Bundle for navigation-argument lookup, throwing
 * IllegalStateException when the fragment was created without arguments.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class FcmsItemAddFragmentNavArgs1(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val result = fragment.arguments
        return result ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
