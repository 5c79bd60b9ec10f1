/*
 * Wraps a lambda as a LiveData Observer whose onChanged passes each value straight to the lambda.
 * Equality and hashing use the wrapped function, so two wrappers of one lambda count as the same
 * observer wherever observers are compared with equals.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ItemListFragmentObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate so that wrappers that are equal under equals also share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
