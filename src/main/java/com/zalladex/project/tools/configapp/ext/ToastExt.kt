/*
 * Shows a CustomToast, short by default or with Toast.LENGTH_LONG, from a Context or a Fragment;
 * the Fragment forms use requireContext and throw if the fragment is detached.
 */
package com.zalladex.project.tools.configapp.ext

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalladex.project.tools.configapp.utils.CustomToast

fun Context.showToast(message: String) = CustomToast(this, message).show()

fun Context.showToastLong(message: String) = CustomToast(this, message, Toast.LENGTH_LONG).show()

fun Fragment.showToast(message: String) = requireContext().showToast(message)

fun Fragment.showToastLong(message: String) = requireContext().showToastLong(message)

/**
 * JvmName is needed because this would otherwise compile to the same static signature as
 * Context.showToast.
 */
@JvmName("showToastIn")
fun showToast(context: Context, message: String) = context.showToast(message)

@JvmName("showToastLongIn")
fun showToastLong(context: Context, message: String) = context.showToastLong(message)

@JvmName("showToastOf")
fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)
