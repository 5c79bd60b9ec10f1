/*
 * Robolectric tests of uploading a community project's devices after a login QR code is scanned.
 * Each test inserts one project through the DAOs off the main thread, launches MainActivity and
 * opens the project's item list. The scan is simulated by passing the activity a result that
 * carries the code. The first test runs a Python server on a free loopback port and reads its
 * /state endpoint to check what arrived. tearDown stops that server and calls resetDatabase, which
 * destroys the launched activities and closes the database.
 */
package com.zalladex.project.tools.configapp

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.client.android.Intents
import com.zalladex.project.tools.configapp.data.Device
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.data.Room
import com.zalladex.project.tools.configapp.data.Unit
import com.zalladex.project.tools.configapp.ui.FcmsItemListFragment
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModel
import com.zalladex.project.tools.configapp.utils.Base64Utils
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.net.URL

/** J16 against the F-CMS stand-in of stubs/, started on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val db = ApplicationProvider.getApplicationContext<ConfigApp>().database
    private var server: Process? = null
    /**
     * Binding port 0 makes the system choose a free port; the socket is closed at once so the
     * server process can bind to it.
     */
    private val port = ServerSocket(0).use { it.localPort }

    @After
    fun tearDown() {
        // server stays null in tests that never start it, as in the refused-codes test.
        server?.destroy()
        resetDatabase()
    }

    private fun startServer() {
        // The token "tok" passed here must match the token that qr puts into the code.
        server = ProcessBuilder("python3", File("stubs/fcms-server/fcms_server.py").absolutePath,
            "--port", port.toString(), "--token", "tok").redirectErrorStream(true).start()
        // Polls until a TCP connection succeeds, meaning the server is listening, for up to the
        // default 5000 ms.
        waitUntil { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
    }

    /**
     * The code is Base64-encoded JSON; prjId "77" is the key under which the upload test later
     * finds the project in the server's state, and a prjType other than community is used to test
     * a type mismatch.
     */
    private fun qr(prjType: Int, url: String = "http://127.0.0.1:$port") = Base64Utils.encodeToString(
        JSONObject().put("token", "tok").put("serviceUrl", url).put("prjId", "77").put("prjType", prjType).toString()
    )

    /**
     * setUp receives the new project's id and runs before the activity launches, so its rows are
     * present when the list loads; single() requires exactly one project.
     */
    private fun openProject(setUp: (Long) -> kotlin.Unit): Pair<MainActivity, Long> {
        io { db.projectDao().insert(Project(projectName = "Estate", projectType = PrjTypeCommunity, createTime = 1)) }
        val prjId = io { db.projectDao().getProjects(PrjTypeCommunity).first() }.single().id
        setUp(prjId)
        val activity = launchMain(PrjTypeCommunity)
        openOnlyProject(activity)
        assertTrue(currentFragment(activity) is FcmsItemListFragment)
        return activity to prjId
    }

    /** The upload button, with [code] read by the scanner. */
    private fun scanLogin(activity: MainActivity, code: String) {
        currentFragment(activity).requireView().findViewById<View>(R.id.floatingActionButton2).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        // Delivers RESULT_OK with the scanned text under zxing's Scan.RESULT key to the request
        // that the button's click started.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
    }

    /**
     * A null unitId and roomId leave the device outside any room; each mac must differ because
     * uploads are checked by mac.
     */
    private fun device(prjId: Long, unitId: Long?, roomId: Long?, mac: String) =
        io { db.deviceDao().insert(Device(projectId = prjId, unitId = unitId, roomId = roomId, deviceName = "d$mac", devType = 1, mac = mac)) }

    private fun devices(prjId: Long) = io { db.deviceDao().getDevices().first() }.filter { it.projectId == prjId }

    private fun serverState() = JSONObject(URL("http://127.0.0.1:$port/state").readText()).getJSONObject("data")

    @Test
    fun pendingDevicesAreUploadedAndTheServersIdsKept() {
        startServer()
        var roomId = 0L
        // One unit "A" with room "Hall" numbered 101, one device in that room, and one device with
        // no unit or room.
        val (activity, prjId) = openProject { prjId ->
            val unitId = io { db.unitDao().insert(Unit(projectId = prjId, name = "A", unitNo = 1)) }
            roomId = io { db.roomDao().insert(Room(unitId = unitId, roomName = "Hall", roomNo = "101")) }
            device(prjId, unitId, roomId, "AABBCCDDEE01")
            device(prjId, null, null, "AABBCCDDEE02")
        }
        // The upload reads the device list's data: wait until it has loaded.
        val data = ViewModelProvider(activity)[DeviceDataViewModel::class.java]
        waitUntil { data.allDeviceBeans.value?.size == 2 && data.allUnitBeans.value?.size == 1 && data.allRoomBeans.value?.size == 1 }
        scanLogin(activity, qr(PrjTypeCommunity))
        // Each device's isUpload flag becomes 1 after a successful upload; up to 15 s is allowed.
        waitUntil(15000) { devices(prjId).all { it.isUpload == 1 } }
        // The room's server id is written before the unit's.
        waitUntil { io { db.unitDao().getUnitsByPrjId(prjId).first() }.single().remoteUnitId.isNotEmpty() }
        val unit = io { db.unitDao().getUnitsByPrjId(prjId).first() }.single()
        val room = io { db.roomDao().getRooms().first() }.single()
        val state = serverState()
        assertEquals("A", state.getJSONObject("units").getJSONObject(unit.remoteUnitId).getString("name"))
        assertEquals("101", state.getJSONObject("rooms").getJSONObject(room.remoteRoomId).getString("roomNo"))
        // The device without a room is listed under project 77 on the server, at index 0 as the
        // only one.
        assertEquals("AABBCCDDEE02", state.getJSONObject("projects").getJSONObject("77")
            .getJSONArray("devices").getJSONObject(0).getString("mac"))
        waitUntil { latestToast() == activity.getString(R.string.data_upload_success) }

        // A device added later to the room the server knows goes up through the room call.
        device(prjId, unit.id, roomId, "AABBCCDDEE03")
        // The second upload reads the view model's data, so it must already hold the third device
        // and the server ids that the first upload stored.
        waitUntil {
            data.allDeviceBeans.value?.size == 3 && data.allUnitBeans.value!!.single().remoteUnitId == unit.remoteUnitId &&
                data.allRoomBeans.value!!.single().remoteRoomId == room.remoteRoomId
        }
        scanLogin(activity, qr(PrjTypeCommunity))
        waitUntil(15000) { devices(prjId).all { it.isUpload == 1 } }
        val roomDevices = serverState().getJSONObject("rooms").getJSONObject(room.remoteRoomId).getJSONArray("devices")
        // The room's device list holds 01 from the first upload and 03 from this one, in that
        // order; 02 is absent because it has no room.
        assertEquals(listOf("AABBCCDDEE01", "AABBCCDDEE03"), (0 until roomDevices.length()).map { roomDevices.getJSONObject(it).getString("mac") })
    }

    @Test
    fun loginCodesThatCannotBeUsedAreRefused() {
        val (activity, prjId) = openProject { prjId -> device(prjId, null, null, "AABBCCDDEE01") }
        scanLogin(activity, "not a login code")
        // Both refusals are checked without waiting, so the toast must already be showing once the
        // result is delivered.
        assertEquals(activity.getString(R.string.message_invalid_qr_code), latestToast())
        scanLogin(activity, qr(PrjTypeOffice))
        assertEquals(activity.getString(R.string.mesaage_prj_type_not_match), latestToast())

        // With the only device marked as uploaded, nothing is pending, so even a valid code only
        // gets the no_item_need_allowd_export toast; no server runs in this test.
        io { db.deviceDao().updateUploadStatus(1, "AABBCCDDEE01") }
        scanLogin(activity, qr(PrjTypeCommunity))
        waitUntil { latestToast() == activity.getString(R.string.no_item_need_allowd_export) }
    }
}
