/*
 * Drives the hospital project flow under Robolectric: the item list, adding and editing items,
 * scanning MAC addresses with the camera, and exporting items as XML over Bluetooth through
 * ExportActivity and the DeviceListNActivity picker. openProject stores one "Ward" project with
 * any given items and opens it from the project list. The Bluetooth activities are built directly
 * with Robolectric after the shadow adapter's state and permissions are set. Results are checked
 * both in the shown rows and in the Room tables, and the database is reset after each test.
 */
package com.zalladex.project.tools.configapp

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.client.android.Intents
import com.zalladex.project.tools.configapp.data.Item
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.ui.ItemAddFragment
import com.zalladex.project.tools.configapp.ui.ItemDetailFragment
import com.zalladex.project.tools.configapp.ui.ItemListFragment
import com.zalladex.project.tools.configapp.ui.ProjectListFragment
import com.zalladex.project.tools.configapp.ui.activities.CustomScannerActivity
import com.zalladex.project.tools.configapp.ui.activities.DeviceListNActivity
import com.zalladex.project.tools.configapp.ui.activities.ExportActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HospitalTest {
    private val app = ApplicationProvider.getApplicationContext<ConfigApp>()
    private val db = app.database

    @After
    fun tearDown() = resetDatabase()

    /**
     * Returns a one-time snapshot of the project's items from the first emission of the flow.
     */
    private fun items(prjId: Long): List<Item> = io { db.itemDao().getItemsByProject(prjId).first() }

    /** A hospital project with [items] stored, opened from the project list as a user does. */
    private fun openProject(vararg items: Item): Pair<MainActivity, Long> {
        io { db.projectDao().insert(Project(projectName = "Ward", projectType = PrjTypeHospital, createTime = 1)) }
        // The project is found again by its name; !! makes the test fail here if the insert did
        // not store it.
        val prjId = io { db.projectDao().getProjectByName("Ward").first() }!!.id
        // copy sets the new project's id on each item, so the item factory below can leave
        // projectId out.
        items.forEach { item -> io { db.itemDao().insert(item.copy(projectId = prjId)) } }
        val activity = launchMain(PrjTypeHospital)
        openOnlyProject(activity)
        assertTrue(currentFragment(activity) is ItemListFragment)
        return activity to prjId
    }

    private fun shownRows(activity: MainActivity): List<String> {
        val list = view(activity, R.id.recyclerView) as RecyclerView
        // Each row's content text joins area, room and bed as "area / room / bed", which is how
        // the assertions name rows.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_content).text.toString() }
    }

    /**
     * Overwrites every field the add form checks and keeps the device name fixed. Each call
     * therefore gives a complete form that differs only in the values passed.
     */
    private fun fill(activity: MainActivity, area: String, room: String, bed: String, mac: String) {
        (view(activity, R.id.item_device_name) as EditText).setText("Bed panel")
        (view(activity, R.id.item_area_num) as EditText).setText(area)
        (view(activity, R.id.item_room_num) as EditText).setText(room)
        (view(activity, R.id.item_bed_num) as EditText).setText(bed)
        (view(activity, R.id.item_mac) as EditText).setText(mac)
    }

    private fun saveExpecting(activity: MainActivity, message: Int) {
        view(activity, R.id.save_action).performClick()
        waitUntil { latestToast() == activity.getString(message) }
        // A refused save keeps the add screen open, which every validation step below relies on.
        assertTrue(currentFragment(activity) is ItemAddFragment)
    }

    /**
     * Builds an item without a project; openProject adds the id when storing it.
     */
    private fun item(area: String, room: String, bed: String, mac: String) =
        Item(deviceName = "panel", deviceModel = "A32i", areaNum = area, roomNum = room, bedNum = bed, mac = mac)

    @Test
    fun itemListShowsItemsAndDeletesTheProject() {
        // Two items are stored with area 2 first and area 1 second.
        val (activity, prjId) = openProject(item("2", "105", "3", "AABBCCDDEE01"), item("1", "101", "1", "AABBCCDDEE02"))
        waitUntil { shownRows(activity).size == 2 }
        // The rows appear in the order the items were inserted, not sorted by ascending area.
        assertEquals(listOf("2 / 105 / 3", "1 / 101 / 1"), shownRows(activity))
        val list = view(activity, R.id.recyclerView)
        for (row in (list as RecyclerView).children) {
            assertColumnsShown(list, row.findViewById(R.id.item_id), row.findViewById(R.id.item_content), row.findViewById(R.id.item_mac))
        }
        // The title shows the project name with its item count, here 2.
        assertEquals("Ward (2)", currentFragment(activity).requireView().findViewById<TextView>(R.id.tv_title_common).text)

        // Deleting the project from its item list also removes its items, and the app returns to
        // the project list.
        view(activity, R.id.floatingActionButton3).performClick()
        answerDialog(YES)
        waitUntil { currentFragment(activity) is ProjectListFragment && io { db.projectDao().getProjectById(prjId) } == null }
        assertTrue(items(prjId).isEmpty())
    }

    @Test
    fun addingAnItemChecksEveryField() {
        val (activity, prjId) = openProject(item("1", "101", "1", "AABBCCDDEE02"))
        view(activity, R.id.floatingActionButton).performClick()
        assertTrue(currentFragment(activity) is ItemAddFragment)

        // The checks are met one at a time: empty fields, five octets, area 0, a dash-separated
        // copy of the stored AABBCCDDEE02, and finally a new MAC whose area, room and bed match
        // the stored 1/101/1.
        saveExpecting(activity, R.string.str_warning_full_data)
        fill(activity, "2", "105", "3", "AA:BB:CC:DD:EE")
        saveExpecting(activity, R.string.str_mac_invalid)
        fill(activity, "0", "105", "3", "AA:BB:CC:DD:EE:01")
        saveExpecting(activity, R.string.str_warning_area_num_invalid)
        fill(activity, "2", "105", "3", "AA-BB-CC-DD-EE-02")
        saveExpecting(activity, R.string.str_warning_mac_repeat)
        fill(activity, "1", "101", "1", "AA:BB:CC:DD:EE:01")
        saveExpecting(activity, R.string.str_warning_room_or_bed_is_exist)

        // The field keeps a bed number within 1..20.
        (view(activity, R.id.item_bed_num) as EditText).setText("25")
        // Typing 25 leaves 20 in the bed field.
        assertEquals("20", text(activity, R.id.item_bed_num))

        fill(activity, "2", "105", "3", "AA:BB:CC:DD:EE:01")
        (view(activity, R.id.item_device_model_spinner) as AppCompatSpinner).setSelection(4)
        (view(activity, R.id.item_device_model) as EditText).setText("X9")
        view(activity, R.id.save_action).performClick()
        waitUntil { currentFragment(activity) is ItemListFragment && items(prjId).size == 2 }
        val saved = items(prjId).first { it.roomNum == "105" }
        // The colon-separated input is stored as "AABBCCDDEE01".
        assertEquals("AABBCCDDEE01", saved.mac)
        assertEquals("X9", saved.deviceModel)
        waitUntil { shownRows(activity).contains("2 / 105 / 3") }
    }

    @Test
    fun detailShowsModifiesAndDeletesAnItem() {
        val (activity, prjId) = openProject(item("2", "105", "3", "AABBCCDDEE01"))
        waitUntil { shownRows(activity).size == 1 }
        (view(activity, R.id.recyclerView) as RecyclerView).getChildAt(0).performClick()
        assertTrue(currentFragment(activity) is ItemDetailFragment)
        waitUntil { text(activity, R.id.item_mac) == "AABBCCDDEE01" }
        assertEquals("105", text(activity, R.id.item_room_num))

        // Modify opens the add form filled with the item. Saving the new bed number 4 returns to
        // the detail screen, which then shows 4.
        view(activity, R.id.modify_action).performClick()
        assertTrue(currentFragment(activity) is ItemAddFragment)
        waitUntil { text(activity, R.id.item_bed_num) == "3" }
        (view(activity, R.id.item_bed_num) as EditText).setText("4")
        view(activity, R.id.save_action).performClick()
        waitUntil { items(prjId).single().bedNum == "4" }
        assertTrue(currentFragment(activity) is ItemDetailFragment)
        waitUntil { text(activity, R.id.item_bed_num) == "4" }

        // After the YES answer the item is gone and the list is shown again.
        view(activity, R.id.del_action).performClick()
        answerDialog(YES)
        waitUntil { items(prjId).isEmpty() }
        assertTrue(currentFragment(activity) is ItemListFragment)
    }

    @Test
    fun scannedMacFillsTheField() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (activity, _) = openProject()
        view(activity, R.id.floatingActionButton).performClick()
        // The end icon is looked up once, since the add screen stays open for both scans.
        val endIcon = view(activity, R.id.item_mac_label)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        // A six-character scan leaves the field empty, while a twelve-hex-digit scan fills it
        // unchanged. After the loop, scan_failed from the first pass is still the latest toast.
        for ((scanned, expected) in listOf("0A1B2C" to "", "0A1B2C3D4E5F" to "0A1B2C3D4E5F")) {
            endIcon.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            // The scan starts CustomScannerActivity, and the shadow hands its reply back under
            // Intents.Scan.RESULT.
            assertEquals(CustomScannerActivity::class.java.name, started.intent.component!!.className)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, scanned))
            assertEquals(expected, text(activity, R.id.item_mac))
        }
        assertEquals(activity.getString(R.string.scan_failed), latestToast())
    }

    @Test
    fun exportWithNoItemsSaysSo() {
        val (activity, _) = openProject()
        // Waiting for "Ward (0)" makes sure the empty list has loaded before export is clicked.
        waitUntil { text(activity, R.id.tv_title_common) == "Ward (0)" }
        view(activity, R.id.floatingActionButton2).performClick()
        assertEquals(activity.getString(R.string.no_item_need_export), latestToast())
    }

    @Test
    fun exportSendsItemsXmlToTheChosenDevice() {
        // Export needs the connect permission and an enabled adapter before it can reach a device.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val (list, prjId) = openProject(item("2", "105", "3", "AABBCCDDEE01"))
        waitUntil { shownRows(list).size == 1 }
        view(list, R.id.floatingActionButton2).performClick()
        // The export button starts another activity, and the project id travels in its "projectId"
        // extra.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(prjId, intent.getLongExtra("projectId", 0))

        // ExportActivity is built from the captured intent, so it receives the same project id.
        val export = Robolectric.buildActivity(ExportActivity::class.java, intent).setup().get()
        export.findViewById<View>(R.id.export_action).performClick()
        val log = export.findViewById<TextView>(R.id.log)
        // Export writes items.xml, and the log names the file once it is written.
        waitUntil { log.text.contains("items.xml") }

        export.findViewById<View>(R.id.scan_action).performClick()
        val pick = shadowOf(export).nextStartedActivityForResult
        assertEquals(DeviceListNActivity::class.java.name, pick.intent.component!!.className)
        // Returning "device_address" from the picker makes the activity open a socket to that
        // address.
        shadowOf(export).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("device_address", "00:11:22:33:44:55"))
        waitUntil { export.socket != null }

        export.findViewById<View>(R.id.send_action).performClick()
        // The sent bytes are compared with the file written under the app's external Documents
        // directory.
        val file = File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "items.xml")
        val sink = shadowOf(export.socket).outputStreamSink
        // Polls until the shadow socket's output holds as many bytes as the file, then reads them
        // all at once.
        waitUntil { sink.available() == file.length().toInt() }
        val sent = ByteArray(sink.available()).also { sink.read(it) }
        assertTrue(String(sent).contains("mac=\"AABBCCDDEE01\""))
        // What was sent is the whole file, and it includes the item's MAC attribute.
        assertEquals(file.readText(), String(sent))

        export.findViewById<View>(R.id.disconnect_action).performClick()
        assertEquals(null, export.socket)
    }

    @Test
    fun deviceListReturnsThePickedAddress() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The paired "Printer" is set to throw SecurityException, so reading it without the
        // connect permission fails as it would on a device.
        val paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66")
        shadowOf(paired).setName("Printer")
        shadowOf(paired).setShouldThrowSecurityExceptions(true)
        shadowOf(adapter).setBondedDevices(setOf(paired))
        // Before the connect permission is granted, the paired devices are not read.
        val asking = Robolectric.buildActivity(DeviceListNActivity::class.java).setup().get()
        assertEquals(0, asking.findViewById<ListView>(R.id.paired_devices).adapter.count)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val picker = Robolectric.buildActivity(DeviceListNActivity::class.java).setup().get()
        val listView = picker.findViewById<ListView>(R.id.paired_devices)
        // Clicking the first paired row finishes with RESULT_OK and that device's address.
        listView.performItemClick(listView.adapter.getView(0, null, listView), 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("00:11:22:33:44:66", shadowOf(picker).resultIntent.getStringExtra("device_address"))

        // With no bonded devices, the list still has a row at position 0. Clicking it cancels with
        // the get_bluetooth_device_failed toast.
        shadowOf(adapter).setBondedDevices(emptySet())
        val none = Robolectric.buildActivity(DeviceListNActivity::class.java).setup().get()
        val empty = none.findViewById<ListView>(R.id.paired_devices)
        empty.performItemClick(empty.adapter.getView(0, null, empty), 0, 0)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).resultCode)
        assertEquals(none.getString(R.string.get_bluetooth_device_failed), latestToast())
    }

    @Test
    fun sendXmlActivityOpens() {
        // SendXmlActivity is only set up with an enabled adapter and checked to have a content
        // view.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(SendXmlActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<View>(android.R.id.content))
    }
}
