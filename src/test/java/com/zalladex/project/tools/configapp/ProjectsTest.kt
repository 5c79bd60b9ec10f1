/*
 * Checks the project list and its two editors through MainActivity under Robolectric. Projects are
 * seeded with explicit createTime values through DAO calls run with runBlocking on Dispatchers.IO,
 * then the list is launched for one project type. Hospital projects are added in
 * AddProjectFragment, while community and office projects are added and edited in
 * FcmsAddProjectFragment. Deletion is tested from the list's dialog and from a sticky EventBus
 * event. The database is reset after each test.
 */
package com.zalladex.project.tools.configapp

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalladex.project.tools.configapp.bus.MsgEvent
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.ui.AddProjectFragment
import com.zalladex.project.tools.configapp.ui.FcmsAddProjectFragment
import com.zalladex.project.tools.configapp.ui.ProjectListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProjectsTest {
    private val db = ApplicationProvider.getApplicationContext<ConfigApp>().database

    @After
    fun tearDown() = resetDatabase()

    /**
     * Blocks the test thread on the IO dispatcher for a snapshot of one project type.
     */
    private fun stored(type: Int): List<Project> =
        runBlocking(Dispatchers.IO) { db.projectDao().getProjects(type).first() }

    private fun insert(name: String, type: Int, time: Long) =
        runBlocking(Dispatchers.IO) { db.projectDao().insert(Project(projectName = name, projectType = type, createTime = time)) }

    /** The names that the project list shows, top to bottom. */
    private fun shownNames(activity: MainActivity): List<String> {
        val list = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.project_name).text.toString() }
    }

    /**
     * Waits until the name is shown before looking the row up, so first finds it once the list has
     * loaded.
     */
    private fun row(activity: MainActivity, name: String): View {
        waitUntil { shownNames(activity).contains(name) }
        val list = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.project_name).text == name }
    }

    private fun typeName(activity: MainActivity, name: String) =
        currentFragment(activity).requireView().findViewById<EditText>(R.id.prj_name).setText(name)

    private fun save(activity: MainActivity) =
        currentFragment(activity).requireView().findViewById<View>(R.id.save_action).performClick()

    @Test
    fun projectListShowsTheKindsProjectsNewestFirst() {
        // The office project is left out of the villa list, and the villas are ordered by
        // createTime with 200 above 100.
        insert("Old villa", PrjTypeVilla, 100)
        insert("Some office", PrjTypeOffice, 150)
        insert("New villa", PrjTypeVilla, 200)
        val activity = launchMain(PrjTypeVilla)
        assertTrue(currentFragment(activity) is ProjectListFragment)
        waitUntil { shownNames(activity) == listOf("New villa", "Old villa") }
    }

    @Test
    fun newHospitalProjectNeedsAFreeName() {
        insert("Ward A", PrjTypeHospital, 1)
        val activity = launchMain(PrjTypeHospital)
        shadowOf(activity).clickMenuItem(R.id.menu_new_project)
        assertTrue(currentFragment(activity) is AddProjectFragment)

        save(activity)
        // The empty-name toast is asserted without waiting, since it appears during the click.
        assertEquals(activity.getString(R.string.content_input_full_message), latestToast())

        typeName(activity, "Ward A")
        save(activity)
        // A taken name is refused only after a lookup, so the toast is polled for and the form
        // stays open.
        waitUntil { latestToast() == activity.getString(R.string.warning_project_name_exist) }
        assertTrue(currentFragment(activity) is AddProjectFragment)

        typeName(activity, "Ward B")
        save(activity)
        waitUntil { currentFragment(activity) is ProjectListFragment }
        // Both orders are accepted because the two projects' createTime values are not fixed here.
        waitUntil { shownNames(activity) == listOf("Ward B", "Ward A") || shownNames(activity) == listOf("Ward A", "Ward B") }
        assertEquals(PrjTypeHospital, stored(PrjTypeHospital).first { it.projectName == "Ward B" }.projectType)
    }

    @Test
    fun newCommunityProjectKeepsItsQuickPickLists() {
        val activity = launchMain(PrjTypeCommunity)
        shadowOf(activity).clickMenuItem(R.id.menu_new_project)
        val fragment = currentFragment(activity)
        assertTrue(fragment is FcmsAddProjectFragment)
        val view = fragment.requireView()
        // The community editor hides the department section.
        assertEquals(View.GONE, view.findViewById<View>(R.id.leaner_department).visibility)
        val units = view.findViewById<RecyclerView>(R.id.recycler_unit)
        val unitNums = view.findViewById<RecyclerView>(R.id.recycler_unit_num)
        // Each quick-pick list keeps its add row after its entries: with n entries added, the add
        // row is child n. The add row's dialog input is confirmed to append the value.
        for ((list, value, added) in listOf(Triple(units, "Building 1", 0), Triple(units, "Building 2", 1), Triple(unitNums, "9995", 0))) {
            waitUntil { list.childCount == added + 1 }
            list.getChildAt(added).findViewById<View>(R.id.ivAdd).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.et_input_center).setText(value)
            dialog.findViewById<View>(R.id.btn_confirm).performClick()
        }
        typeName(activity, "Estate")
        save(activity)
        waitUntil { stored(PrjTypeCommunity).isNotEmpty() }
        // The two units are stored in one string joined by a separator, while the single unit
        // number is stored as typed.
        assertEquals("Building 1,\u2063Building 2", stored(PrjTypeCommunity)[0].quickUnits)
        assertEquals("9995", stored(PrjTypeCommunity)[0].quickUnitNums)
        waitUntil { shownNames(activity) == listOf("Estate") }
    }

    @Test
    fun editingAProjectRenamesIt() {
        insert("Tower", PrjTypeOffice, 1)
        val activity = launchMain(PrjTypeOffice)
        // The edit button of an office row opens FcmsAddProjectFragment with the name loaded.
        row(activity, "Tower").findViewById<View>(R.id.edit).performClick()
        assertTrue(currentFragment(activity) is FcmsAddProjectFragment)
        waitUntil { currentFragment(activity).requireView().findViewById<EditText>(R.id.prj_name).text.toString() == "Tower" }
        typeName(activity, "Tower 2")
        save(activity)
        // Saving the edit renames the stored project instead of adding a second one.
        waitUntil { stored(PrjTypeOffice).map { it.projectName } == listOf("Tower 2") }
        waitUntil { shownNames(activity) == listOf("Tower 2") }
    }

    @Test
    fun deletingAProjectAsksFirst() {
        insert("Ward", PrjTypeHospital, 1)
        insert("Other", PrjTypeHospital, 2)
        val activity = launchMain(PrjTypeHospital)
        row(activity, "Ward").findViewById<View>(R.id.delete).performClick()
        // Answering the dialog with the negative button keeps the project, so its row is still
        // found for the second try.
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        row(activity, "Ward").findViewById<View>(R.id.delete).performClick()
        answerDialog(YES)
        waitUntil { stored(PrjTypeHospital).map { it.projectName } == listOf("Other") }

        // An item list's "delete project" arrives as a sticky event.
        val other = stored(PrjTypeHospital)[0]
        // A sticky post reaches the list's subscriber, which deletes the project with the given id
        // and clears the list.
        EventBus.getDefault().postSticky(MsgEvent("deleteProject", other.id))
        waitUntil { stored(PrjTypeHospital).isEmpty() }
        waitUntil { shownNames(activity).isEmpty() }
    }
}
