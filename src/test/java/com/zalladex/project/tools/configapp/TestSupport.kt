package com.zalladex.project.tools.configapp

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zalladex.project.tools.configapp.data.AppDatabase
import androidx.test.core.app.ApplicationProvider
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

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

private val launched = mutableListOf<ActivityController<MainActivity>>()

/**
 * Each test gets a new application and so a new database file: drop the old singleton. The
 * activities a test started are destroyed, so that they leave the static EventBus.
 */
fun resetDatabase() {
    launched.forEach { runCatching { it.pause().stop().destroy() } }
    launched.clear()
    EventBus.getDefault().removeAllStickyEvents()
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE")
    field.isAccessible = true
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

/** MainActivity started the way the route screen starts it, for one kind of project. */
fun launchMain(projectType: Int): MainActivity {
    val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra("projectType", projectType)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it }.get()
}

/** The fragment that the navigation host of [activity] shows now. */
fun currentFragment(activity: MainActivity): Fragment {
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!
}

/** The text of the newest toast, which the app shows through its toast_custom layout. */
fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_prompt)?.text?.toString()
