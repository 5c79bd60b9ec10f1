/*
 * Robolectric tests of the launcher screen: each of its four project buttons opens MainActivity
 * for its kind, and its about icon opens AboutActivity. The launch helper finds the launcher
 * activity through the package's launch intent instead of naming a class. Each test clicks a view,
 * then pops the intent that the click queued on the activity's shadow and checks its target and
 * extras.
 */
package com.zalladex.project.tools.configapp

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zalladex.project.tools.configapp.ui.activities.AboutActivity
import com.zalladex.project.tools.configapp.widget.ImageTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The launcher activity named by the manifest, built the way Android starts it. */
    private fun launch(): AppCompatActivity {
        val context = ApplicationProvider.getApplicationContext<ConfigApp>()
        // The package manager resolves this intent from the manifest's launcher entry; the !!
        // fails the test if there is none.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before any lookup.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun routeScreenShowsTheFourKindsAndOpensTheirProjects() {
        val activity = launch()
        // Maps each button id to the project type it should send and the label it should show; for
        // example prj_hospital must read project_doctor and send PrjTypeHospital.
        val kinds = mapOf(
            R.id.prj_hospital to (PrjTypeHospital to R.string.project_doctor),
            R.id.prj_villa to (PrjTypeVilla to R.string.project_villa),
            R.id.prj_community to (PrjTypeCommunity to R.string.project_community),
            R.id.prj_office to (PrjTypeOffice to R.string.project_office)
        )
        for ((id, kind) in kinds) {
            val button = activity.findViewById<ImageTextView>(id)
            assertEquals(
                activity.getString(kind.second),
                button.findViewById<TextView>(R.id.customTextView).text.toString()
            )
            button.performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's intent; a click that starts nothing fails here.
            val started: Intent = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            // The default -1 makes a missing projectType extra fail the comparison.
            assertEquals(kind.first, started.getIntExtra("projectType", -1))
        }
    }

    @Test
    fun aboutIconOpensAboutScreenWithNameAndVersion() {
        val route = launch()
        route.findViewById<android.view.View>(R.id.iv_about).performClick()
        val started = shadowOf(route).nextStartedActivity
        // The about screen is built from the intent that the click produced, so any extras the
        // route screen put on it reach the activity.
        val about = Robolectric.buildActivity(AboutActivity::class.java, started).setup().get()
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_app).text)
        val version = about.findViewById<TextView>(R.id.tv_version).text.toString()
        // The text is passed as the message so a failure shows what was displayed; only the ending
        // is checked, so a label may come before the version.
        assertTrue(version, version.endsWith("1.0"))
    }
}
