package com.zalladex.project.tools.configapp

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zalladex.project.tools.configapp.data.AppDatabase
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds: Room answers on its own threads. */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}

/** Observes the LiveData until its value satisfies [until], and returns that value. */
fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T? {
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        waitUntil { until(value) }
        return value
    } finally {
        removeObserver(observer)
    }
}

/** Each test gets a new application and so a new database file: drop the old singleton. */
fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE")
    field.isAccessible = true
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}
