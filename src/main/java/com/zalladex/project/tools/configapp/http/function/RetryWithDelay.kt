package com.zalladex.project.tools.configapp.http.function

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: an error is retried up to [maxRetries] times, [delayMillis] apart, then passed on.
 */
class RetryWithDelay(
    private val maxRetries: Int = 3,
    private val delayMillis: Long = 1000
) : Function<Observable<out Throwable>, ObservableSource<*>> {
    private var retries = 0

    override fun apply(errors: Observable<out Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (++retries <= maxRetries) Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            else Observable.error<Any>(error)
        }
}
