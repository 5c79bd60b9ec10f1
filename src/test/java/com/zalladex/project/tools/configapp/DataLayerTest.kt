/*
 * Exercises the data layer against the application's own database in a Robolectric run. Each test
 * creates projects, items and devices through the three view models built by their factories, then
 * checks the stored rows through the DAOs. A view model write is followed by waiting on a
 * condition over the stored data rather than by an immediate read. The database is reset after
 * every test, so names and MAC addresses can repeat from test to test.
 */
package com.zalladex.project.tools.configapp

import androidx.test.core.app.ApplicationProvider
import com.zalladex.project.tools.configapp.http.AppDeviceVO
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModelFactory
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModelFactory
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectViewModelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * JUnit makes a new instance for each test, so these view models are new every time while db
     * is the one the application holds.
     */
    private val app = ApplicationProvider.getApplicationContext<ConfigApp>()
    private val db = app.database
    private val projects = ProjectViewModelFactory(db.projectDao()).create(ProjectDataViewModel::class.java)
    private val items = DataViewModelFactory(db.itemDao()).create(DataViewModel::class.java)
    private val devices = DeviceDataViewModelFactory(db.deviceDao(), db.roomDao(), db.unitDao(), db.projectDao())
        .create(DeviceDataViewModel::class.java)

    @After
    fun tearDown() = resetDatabase()

    /**
     * Adds a project and returns its id by looking it up by name once it appears, so project names
     * must differ within one test.
     */
    private fun project(name: String, type: Int, time: Long = 1L): Long {
        projects.addNewProject(name, type, createTime = time)
        waitUntil { io { db.projectDao().getProjectByName(name).first() } != null }
        return io { db.projectDao().getProjectByName(name).first() }!!.id
    }

    /**
     * The room name is always "Room " followed by the room number, which the read-back test
     * checks. runBlocking waits for the suspending add before the device is read back by MAC.
     */
    private fun communityDevice(prjId: Long, unit: String, unitNo: Int, room: String, mac: String) = runBlocking {
        devices.addNewCommunityDevice(prjId, 1, unit, unitNo, room, "Room $room", "door", mac, null, null)
        db.deviceDao().getDeviceByMacOnce(mac)!!
    }

    @Test
    fun projectsOfOneKindAreListedNewestFirst() {
        // Two villas at times 100 and 200 and an office at 150 are added, so the villa query must
        // return exactly the two villas, newer first.
        project("Old villa", PrjTypeVilla, time = 100)
        project("An office", PrjTypeOffice, time = 150)
        project("New villa", PrjTypeVilla, time = 200)
        projects.getProjects(PrjTypeVilla)
        val list = projects.allProjects.await { it?.size == 2 }!!
        assertEquals(listOf("New villa", "Old villa"), list.map { it.projectName })
    }

    @Test
    fun unitNameAndNumberAreUniqueWithinAProject() = runBlocking {
        val first = project("Block", PrjTypeCommunity)
        val other = project("Other", PrjTypeCommunity)
        communityDevice(first, "Building A", 1, "101", "AABBCCDDEE01")
        assertTrue(devices.checkBuildingNameIsExist(first, "Building A"))
        assertTrue(devices.checkBuildingNumberIsExist(first, 1))
        assertFalse(devices.checkBuildingNameIsExist(other, "Building A"))
        assertFalse(devices.checkBuildingNumberIsExist(first, 2))
    }

    @Test
    fun deletingAProjectRemovesItsItemsAndDevices() {
        val hospital = project("Ward", PrjTypeHospital)
        val community = project("Estate", PrjTypeCommunity)
        items.addNewItem(hospital, "bed", "model", "1", "2", "3", "AABBCCDDEE02")
        waitUntil { io { db.itemDao().getItemByMacOnce("AABBCCDDEE02") } != null }
        communityDevice(community, "A", 1, "101", "AABBCCDDEE03")

        // The value -1 marks that no callback has arrived yet. The wait passes only when
        // delProject reports 1 for the hospital project and both the item and the community device
        // are gone.
        var result = -1
        projects.delProject(hospital) { result = it }
        // The community project is deleted too, so that its device's removal can be checked. Its
        // callback value is not examined.
        projects.delProject(community) { }
        // The project's own delete runs in a coroutine of its own, after the callback may have come.
        waitUntil {
            result == 1 && runBlocking { db.deviceDao().getDeviceByMacOnce("AABBCCDDEE03") } == null &&
                io { db.itemDao().getItemByMacOnce("AABBCCDDEE02") } == null
        }
    }

    @Test
    fun communityDeviceIsReadBackWithItsUnitAndRoom() {
        val prjId = project("Estate", PrjTypeCommunity)
        val device = communityDevice(prjId, "Building B", 2, "202", "AABBCCDDEE04")
        // The bean combines the device with its unit and room. Each field below traces back to the
        // communityDevice arguments: unit "Building B" and 2, room number "202" and name "Room
        // 202".
        val bean = devices.retrieveDeviceBean(device.id, PrjTypeCommunity)!!.await()!!
        assertEquals("Building B", bean.unitName)
        assertEquals(2, bean.unitNo)
        assertEquals("Room 202", bean.roomName)
        assertEquals("202", bean.roomNo)
        assertEquals(PrjTypeCommunity, bean.projectType)

        // The list query must report the same unit name as the single lookup.
        devices.getAllDevices(prjId, PrjTypeCommunity)
        assertEquals("Building B", devices.allDeviceBeans.await { it?.size == 1 }!![0].unitName)
    }

    @Test
    fun uploadIsAllowedOnlyWhileDevicesArePending() {
        val prjId = project("Estate", PrjTypeCommunity)
        val device = communityDevice(prjId, "A", 1, "101", "AABBCCDDEE05")
        // allowed starts as null so that the wait can tell an answer from no answer. It is set
        // back to null before the second check for the same reason.
        var allowed: Boolean? = null
        devices.checkAllowedUpload(prjId) { allowed = it }
        waitUntil { allowed != null }
        // Right after the device is added, with its upload status untouched, the check gives
        // false.
        assertEquals(false, allowed)

        // The wait after this call requires the stored device with this MAC to reach isUpload == 1
        // before the check is repeated and must give true.
        devices.syncLocalDeviceData(listOf(AppDeviceVO(device.mac, "door", 1)))
        waitUntil { runBlocking { db.deviceDao().getDeviceByMacOnce(device.mac) }!!.isUpload == 1 }
        allowed = null
        devices.checkAllowedUpload(prjId) { allowed = it }
        waitUntil { allowed != null }
        assertEquals(true, allowed)
    }

    @Test
    fun deletingADeviceRemovesOnlyTheUnitAndRoomLeftEmpty() {
        val prjId = project("Estate", PrjTypeCommunity)
        val first = communityDevice(prjId, "A", 1, "101", "AABBCCDDEE06")
        // The second device reuses the first device's unit id and unit "A", but gets its own room,
        // "102".
        val second = runBlocking {
            devices.addNewCommunityDevice(prjId, 1, "A", 1, "102", "Room 102", "door", "AABBCCDDEE07", first.unitId, null)
            db.deviceDao().getDeviceByMacOnce("AABBCCDDEE07")!!
        }
        // Deleting the second device must leave unit "A" and room "101", which the first device
        // still uses.
        devices.deleteAssociatedItemById(second.id, second.unitId, second.roomId, PrjTypeCommunity, false, false)
        waitUntil { runBlocking { db.deviceDao().getDeviceByMacOnce(second.mac) } == null }
        val units = db.unitDao().getUnitsByPrjId(prjId).asLiveDataValue()
        assertEquals(listOf("A"), units.map { it.name })
        assertEquals(listOf("101"), db.roomDao().getRoomsByPrjId(prjId).asLiveDataValue().map { it.roomNo })

        // Removing the last device of the unit must empty both the unit list and the room list for
        // the project.
        devices.deleteAssociatedItemById(first.id, first.unitId, first.roomId, PrjTypeCommunity, false, false)
        waitUntil { runBlocking { db.deviceDao().getDeviceByMacOnce(first.mac) } == null }
        assertTrue(db.unitDao().getUnitsByPrjId(prjId).asLiveDataValue().isEmpty())
        assertTrue(db.roomDao().getRoomsByPrjId(prjId).asLiveDataValue().isEmpty())
        // A villa device has neither unit nor room.
        val villa = project("Villa", PrjTypeVilla)
        val gate = runBlocking {
            devices.addNewVillaDevice(villa, 1, "gate", "AABBCCDDEE08")
            db.deviceDao().getDeviceByMacOnce("AABBCCDDEE08")!!
        }
        // A villa device is deleted with null unit and room ids, and the test checks only that its
        // row is gone.
        devices.deleteAssociatedItemById(gate.id, null, null, PrjTypeVilla, false, false)
        waitUntil { runBlocking { db.deviceDao().getDeviceByMacOnce(gate.mac) } == null }
    }

    /**
     * Reads the current list once by taking the flow's first emission, blocking the test thread.
     */
    private fun <T> Flow<List<T>>.asLiveDataValue(): List<T> = runBlocking { first() }
}
