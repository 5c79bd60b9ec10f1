/*
 * Wraps a one-argument lambda as a LiveData Observer and forwards each emitted value, null
 * included, straight to that lambda.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter for converting Kotlin lambda to LiveData Observer.
 */
internal class FcmsItemAddFragmentObserverAdapter(private val function: Function1<Any?, Unit>) :  Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers count as equal when their delegate functions are equal, so two adapters around
     * one lambda are treated as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    /**
     * The hash comes from the delegate, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
