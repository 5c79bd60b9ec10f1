/*
 * Wraps a one-argument lambda as a LiveData Observer that forwards each value to it. Equality and
 * hashing follow the wrapped lambda, so two wrappers of the same lambda count as one observer.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将 Lambda 表达式适配为 Observer
 */
internal class ObserverFunctionAdapter(private val function: Function1<*, Unit>) : Observer<Any?>,
  FunctionAdapter {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(value: Any?) {
    (function as Function1<Any?, Unit>).invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.functionDelegate
    } else {
      false
    }
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

}
