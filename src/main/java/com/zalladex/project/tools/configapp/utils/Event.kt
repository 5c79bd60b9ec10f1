/*
 * Wraps a value for one-time handling: consume marks it handled before passing it to the handler,
 * and later calls skip it.
 */
package com.zalladex.project.tools.configapp.utils

import java.util.concurrent.atomic.AtomicBoolean

open class Event<out T>(private val content: T) {
    private val handled = AtomicBoolean(false)

    fun consumed(): Boolean {
        return handled.get()
    }

    fun consume(handleContent: (T) -> Unit) {
        if (!handled.get()) {
            handled.set(true)
            handleContent(content)
        }
    }
}
