/*
 * Drives the device screens of community, villa and office projects under Robolectric. It seeds
 * the Room database first, then checks both the views and the stored rows. Each test starts
 * through openProject, which inserts one project of the given type, lets the caller store units,
 * rooms and devices under its id, launches MainActivity for that type and opens the project into
 * the device list. Later steps click views, pick entries in bottom sheets and wait for toasts or
 * rows, in the order a user passes through the screens. The database is reset after every test, so
 * no test sees rows stored by another.
 */
package com.zalladex.project.tools.configapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.client.android.Intents
import com.zalladex.project.tools.configapp.data.Device
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.data.Room
import com.zalladex.project.tools.configapp.data.Unit
import com.zalladex.project.tools.configapp.ui.FcmsItemAddFragment
import com.zalladex.project.tools.configapp.ui.FcmsItemDetailFragment
import com.zalladex.project.tools.configapp.ui.FcmsItemListFragment
import com.zalladex.project.tools.configapp.ui.adapter.FcmsItemListAdapter
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FcmsTest {
    /**
     * The application gives the database used by the helpers below, and the shadow on which
     * scannedMacFillsTheField grants the camera permission.
     */
    private val app = ApplicationProvider.getApplicationContext<ConfigApp>()
    private val db = app.database

    @After
    fun tearDown() = resetDatabase()

    /**
     * Takes the first emission of the all-devices flow as a one-time snapshot and keeps the
     * project's devices in memory, so a caller expecting a change must poll it inside waitUntil.
     */
    private fun devices(prjId: Long): List<Device> = io { db.deviceDao().getDevices().first() }.filter { it.projectId == prjId }

    /**
     * Like the device read, this is a single snapshot of the flow, not a live view.
     */
    private fun units(prjId: Long) = io { db.unitDao().getUnitsByPrjId(prjId).first() }

    private fun rooms(prjId: Long) = io { db.roomDao().getRoomsByPrjId(prjId).first() }

    /** A project of [type] opened from the project list as a user does. */
    private fun openProject(type: Int, quickUnits: String = "", setUp: (Long) -> kotlin.Unit = {}): Pair<MainActivity, Long> {
        io { db.projectDao().insert(Project(projectName = "Site", projectType = type, createTime = 1, quickUnits = quickUnits)) }
        // single() holds only because the database is reset after each test and each test opens at
        // most one project per type; the villa and office test opens two projects of different
        // types, so each lookup still finds one.
        val prjId = io { db.projectDao().getProjects(type).first() }.single().id
        // setUp runs before the activity launches, so seeded units, rooms and devices are already
        // stored when the list first loads them.
        setUp(prjId)
        val activity = launchMain(type)
        openOnlyProject(activity)
        assertTrue(currentFragment(activity) is FcmsItemListFragment)
        return activity to prjId
    }

    /**
     * Replaces the field's whole text in one call rather than appending to it.
     */
    private fun type(activity: MainActivity, id: Int, value: String) = (view(activity, id) as EditText).setText(value)

    private fun rows(activity: MainActivity): List<View> {
        val list = view(activity, R.id.recyclerView) as RecyclerView
        // Returns only the children the RecyclerView has laid out, so the counts and lookups made
        // with it cover on-screen rows, not every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Picks [choice] in the bottom sheet that [open] shows. */
    private fun pick(open: () -> kotlin.Unit, choice: String) {
        open()
        // The sheet is found as the latest dialog, so open must be the last thing to show a dialog
        // before this line.
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<ListView>(android.R.id.list)
        // first throws when no entry equals choice, which fails the test at the pick rather than
        // at a later assertion.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == choice }
        // The entry is clicked before the confirm view, so the choice is already selected when it
        // is confirmed.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /**
     * Reaches the trailing icon inside a Material TextInputLayout by the library's own id; the
     * unit picker and the MAC scan button are opened this way.
     */
    private fun endIcon(activity: MainActivity, labelId: Int) =
        (view(activity, labelId) as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)

    private fun saveExpecting(activity: MainActivity, message: String) {
        view(activity, R.id.save_action).performClick()
        // Polls for the toast instead of asserting at once, since the message need not be posted
        // during the click itself.
        waitUntil { latestToast() == message }
    }

    @Test
    fun deviceListShowsTheKindsColumnsAndGreysUploadedRows() {
        // Seeds one device with a unit and a room, and one uploaded device with neither, so both
        // row layouts show up in the same list.
        val (activity, _) = openProject(PrjTypeCommunity) { prjId ->
            val unitId = io { db.unitDao().insert(Unit(projectId = prjId, name = "A", unitNo = 1)) }
            val roomId = io { db.roomDao().insert(Room(unitId = unitId, roomName = "Hall", roomNo = "101")) }
            io { db.deviceDao().insert(Device(projectId = prjId, unitId = unitId, roomId = roomId, deviceName = "door", devType = 1, mac = "AABBCCDDEE01")) }
            io { db.deviceDao().insert(Device(projectId = prjId, isUpload = 1, unitId = null, roomId = null, deviceName = "gate", devType = 2, mac = "AABBCCDDEE02")) }
        }
        // A community project shows the community title bar and hides the villa one.
        assertEquals(View.VISIBLE, view(activity, R.id.linear_titlebar_community).visibility)
        assertEquals(View.GONE, view(activity, R.id.linear_titlebar_villa).visibility)
        waitUntil { rows(activity).size == 2 }
        // The title adds the project's device count to its name: two seeded devices give "Site
        // (2)".
        assertEquals("Site (2)", text(activity, R.id.tv_title_common))
        val room = rows(activity).first { it.findViewById<TextView>(R.id.item_mac).text == "AABBCCDDEE01" }
        assertEquals("A", room.findViewById<TextView>(R.id.item_unit).text)
        assertEquals("101", room.findViewById<TextView>(R.id.item_roomNo).text)
        // The row with a room shows id, unit, room number and MAC; the public-area row below is
        // checked without a room number column.
        assertColumnsShown(view(activity, R.id.recyclerView), room.findViewById(R.id.item_id), room.findViewById(R.id.item_unit),
            room.findViewById(R.id.item_roomNo), room.findViewById(R.id.item_mac))
        val uploaded = rows(activity).first { it.findViewById<TextView>(R.id.item_mac).text == "AABBCCDDEE02" }
        // A device with a null unit shows the public-area label in its unit column.
        assertEquals(activity.getString(R.string.item_title_public_area), uploaded.findViewById<TextView>(R.id.item_unit).text)
        assertColumnsShown(view(activity, R.id.recyclerView), uploaded.findViewById(R.id.item_id), uploaded.findViewById(R.id.item_unit),
            uploaded.findViewById(R.id.item_mac))
        // isUpload = 1 selects the disabled background, while the device that is not uploaded
        // keeps the normal one.
        assertEquals(R.drawable.bg_table_item_disable,
            shadowOf(uploaded.background).createdFromResId)
        assertEquals(R.drawable.bg_table_item,
            shadowOf(room.background).createdFromResId)
        // The list recycles the row that showed room 101 for the public-area device.
        val list = view(activity, R.id.recyclerView) as RecyclerView
        (list.adapter as FcmsItemListAdapter).bindViewHolder(
            list.getChildViewHolder(room) as FcmsItemListAdapter.ItemViewHolder, list.getChildAdapterPosition(uploaded))
        // The recycled row must show an empty room number, not the 101 it held before.
        assertEquals("", room.findViewById<TextView>(R.id.item_roomNo).text.toString())

        // Deleting the project from its own list asks first; after YES, no community project is
        // left in the table.
        view(activity, R.id.floatingActionButton3).performClick()
        answerDialog(YES)
        waitUntil { io { db.projectDao().getProjects(PrjTypeCommunity).first() }.isEmpty() }
    }

    @Test
    fun communityDeviceCreatesItsUnitAndRoomAndRefusesBadInput() {
        // quickUnits offers "Building A" in the unit picker. The seeded "Building B" takes unit
        // number 2, and its device holds AABBCCDDEE09, so both can collide with the form's input
        // later.
        val (activity, prjId) = openProject(PrjTypeCommunity, quickUnits = "Building A") { prjId ->
            val unitId = io { db.unitDao().insert(Unit(projectId = prjId, name = "Building B", unitNo = 2)) }
            io { db.deviceDao().insert(Device(projectId = prjId, unitId = unitId, roomId = null, deviceName = "old", devType = 1, mac = "AABBCCDDEE09")) }
        }
        view(activity, R.id.floatingActionButton).performClick()
        assertTrue(currentFragment(activity) is FcmsItemAddFragment)

        // Saving the empty form gives the warning to fill every field.
        saveExpecting(activity, activity.getString(R.string.str_warning_full_data))
        type(activity, R.id.item_device_name, "Door")
        // The access-control entry is saved as devType 2, as the assertion after the save shows.
        pick({ view(activity, R.id.item_device_type_edittext).performClick() }, activity.getString(R.string.device_type_access_control))
        waitUntil { true }
        // Picking from the unit sheet copies the chosen name into the unit name field.
        pick({ endIcon(activity, R.id.item_unit_label).performClick() }, "Building A")
        assertEquals("Building A", text(activity, R.id.item_unit_name))
        type(activity, R.id.item_unit_num, "2")
        type(activity, R.id.item_room_num, "101")
        type(activity, R.id.item_room_name, "Hall")
        // Five octets are refused as an invalid MAC.
        type(activity, R.id.item_mac, "AA:BB:CC:DD:EE")
        saveExpecting(activity, activity.getString(R.string.str_mac_invalid))
        // Lower case with colons still matches the stored AABBCCDDEE09, so the repeat check
        // ignores case and separators.
        type(activity, R.id.item_mac, "aa:bb:cc:dd:ee:09")
        saveExpecting(activity, activity.getString(R.string.str_warning_mac_repeat))
        type(activity, R.id.item_mac, "aa:bb:cc:dd:ee:01")
        // Number 2 already belongs to "Building B", so "Building A" with that number is refused by
        // a message that names "Building B" and "2".
        saveExpecting(activity, activity.getString(R.string.message_not_match_building, "Building B", "2"))

        // Number 1 is free, so this save succeeds and returns to the list, where two devices now
        // exist.
        type(activity, R.id.item_unit_num, "1")
        view(activity, R.id.save_action).performClick()
        waitUntil { devices(prjId).size == 2 && currentFragment(activity) is FcmsItemListFragment }
        // The typed "aa:bb:cc:dd:ee:01" is stored as "AABBCCDDEE01", upper case without
        // separators.
        val saved = devices(prjId).first { it.mac == "AABBCCDDEE01" }
        assertEquals(2, saved.devType)
        // The save creates the unit "Building A"/1 and exactly one room, "Hall"/"101", and links
        // the device to both.
        val unit = units(prjId).first { it.id == saved.unitId }
        assertEquals("Building A" to 1, unit.name to unit.unitNo)
        assertEquals(listOf("Hall" to "101"), rooms(prjId).map { it.roomName to it.roomNo })
        assertEquals(saved.roomId, rooms(prjId).single().id)
    }

    @Test
    fun villaAndOfficeDevicesKeepTheirOwnFields() {
        // A villa form hides the unit layout, and its device is stored with a null unitId.
        val (villa, villaId) = openProject(PrjTypeVilla)
        view(villa, R.id.floatingActionButton).performClick()
        assertEquals(View.GONE, view(villa, R.id.layout_unit).visibility)
        type(villa, R.id.item_device_name, "Gate")
        pick({ view(villa, R.id.item_device_type_edittext).performClick() }, villa.getString(R.string.device_type_indoor_phone))
        type(villa, R.id.item_mac, "AABBCCDDEE11")
        view(villa, R.id.save_action).performClick()
        waitUntil { devices(villaId).size == 1 }
        assertNull(devices(villaId).single().unitId)
        // The villa activity is finished before the office project is launched.
        villa.finish()

        val (office, officeId) = openProject(PrjTypeOffice)
        view(office, R.id.floatingActionButton).performClick()
        // An office form hides the room number. Its unit name and number create the unit
        // "Sales"/3, which the saved device points to.
        assertEquals(View.GONE, view(office, R.id.layout_room_num).visibility)
        type(office, R.id.item_device_name, "Desk")
        pick({ view(office, R.id.item_device_type_edittext).performClick() }, office.getString(R.string.device_type_management))
        type(office, R.id.item_unit_name, "Sales")
        type(office, R.id.item_unit_num, "3")
        type(office, R.id.item_mac, "AABBCCDDEE12")
        view(office, R.id.save_action).performClick()
        waitUntil { devices(officeId).size == 1 }
        assertEquals(listOf("Sales" to 3), units(officeId).map { it.name to it.unitNo })
        assertEquals(units(officeId).single().id, devices(officeId).single().unitId)
    }

    @Test
    fun detailShowsTheDeviceAndDeletesItsEmptiedUnitAndRoom() {
        // A seeded devType of 2 is shown on the detail screen as the access-control type.
        val (activity, prjId) = openProject(PrjTypeCommunity) { prjId ->
            val unitId = io { db.unitDao().insert(Unit(projectId = prjId, name = "A", unitNo = 1)) }
            val roomId = io { db.roomDao().insert(Room(unitId = unitId, roomName = "Hall", roomNo = "101")) }
            io { db.deviceDao().insert(Device(projectId = prjId, unitId = unitId, roomId = roomId, deviceName = "door", devType = 2, mac = "AABBCCDDEE01")) }
        }
        waitUntil { rows(activity).size == 1 }
        rows(activity)[0].performClick()
        assertTrue(currentFragment(activity) is FcmsItemDetailFragment)
        waitUntil { text(activity, R.id.item_mac) == "AABBCCDDEE01" }
        assertEquals("A", text(activity, R.id.item_unit_name))
        assertEquals("Hall", text(activity, R.id.item_room_name))
        assertEquals(activity.getString(R.string.device_type_access_control), text(activity, R.id.item_device_type_edittext))

        // Modify opens the add form filled with the device's values. Back returns to the detail
        // screen, not to the list.
        view(activity, R.id.modify_action).performClick()
        assertTrue(currentFragment(activity) is FcmsItemAddFragment)
        waitUntil { text(activity, R.id.item_room_num) == "101" }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(currentFragment(activity) is FcmsItemDetailFragment)

        view(activity, R.id.del_action).performClick()
        // Confirming the delete dialog removes the device, and then its unit and room, which no
        // longer have any device.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        waitUntil { devices(prjId).isEmpty() }
        // Rooms are read from the all-rooms query because they are stored under the unit rather
        // than the project.
        waitUntil { units(prjId).isEmpty() && io { db.roomDao().getRooms().first() }.isEmpty() }
    }

    @Test
    fun scannedMacFillsTheField() {
        // The camera permission is granted so the end icon starts the scanner instead of asking
        // for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (activity, _) = openProject(PrjTypeVilla)
        view(activity, R.id.floatingActionButton).performClick()
        // A six-character scan leaves the field empty, while a twelve-hex-digit scan fills it
        // unchanged. After the loop, scan_failed from the first pass is still the latest toast.
        for ((scanned, expected) in listOf("0A1B2C" to "", "0A1B2C3D4E5F" to "0A1B2C3D4E5F")) {
            endIcon(activity, R.id.item_mac_label).performClick()
            // The scanner is started for a result, and its reply is handed back through the shadow
            // with Intents.Scan.RESULT.
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, scanned))
            assertEquals(expected, text(activity, R.id.item_mac))
        }
        assertEquals(activity.getString(R.string.scan_failed), latestToast())
    }
}
