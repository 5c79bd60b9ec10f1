package com.zalladex.project.tools.configapp

import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zalladex.project.tools.configapp.data.AppDatabase
import androidx.test.core.app.ApplicationProvider
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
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

/** Runs [block] off the main thread, where Room allows blocking queries. */
fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Asserts that [columns], left to right in a row of [list] as the screen laid it out, show side by side within it. */
fun assertColumnsShown(list: View, vararg columns: TextView) {
    var right = IntArray(2).also { list.getLocationInWindow(it) }[0]
    val end = right + list.width
    for (column in columns) {
        val left = IntArray(2).also { column.getLocationInWindow(it) }[0]
        assertTrue("'${column.text}' is ${column.width} px wide at $left", column.width > 0 && left >= right && left + column.width <= end)
        right = left + column.width
    }
}

fun view(activity: MainActivity, id: Int): View = currentFragment(activity).requireView().findViewById(id)

fun text(activity: MainActivity, id: Int) = (view(activity, id) as TextView).text.toString()

/** Taps the only project of the list that [activity] shows. */
fun openOnlyProject(activity: MainActivity) {
    val list = view(activity, R.id.recyclerView) as RecyclerView
    waitUntil { list.childCount == 1 }
    list.getChildAt(0).findViewById<View>(R.id.project_item).performClick()
}

/** Answers the newest AlertDialog with [button]. */
fun answerDialog(button: Int) =
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()

const val YES = DialogInterface.BUTTON_POSITIVE
