/*
 * Holds one project's devices, units and rooms for a configuration screen and turns the pending
 * ones into upload payloads. Writes go through the four DAOs, mostly inside viewModelScope
 * coroutines. When the form names a unit or room that has no id yet, that row is inserted first,
 * and the id returned by the insert becomes the device's link. getAllDevices replaces
 * allDeviceBeans, allUnitBeans and allRoomBeans with LiveData built from DAO flows, choosing the
 * queries by project type (villa, community or office). The format and public-area methods then
 * walk the current values of those fields, keep devices whose isUpload is 0, and group them into
 * AppUnitVO, AppRoomVO, AppDeviceVO and DeviceLinkVO lists; syncLocalDeviceData afterwards marks
 * the devices the server returned.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zalladex.project.tools.configapp.PrjTypeCommunity
import com.zalladex.project.tools.configapp.PrjTypeOffice
import com.zalladex.project.tools.configapp.PrjTypeVilla
import com.zalladex.project.tools.configapp.bean.DeviceBean
import com.zalladex.project.tools.configapp.data.Device
import com.zalladex.project.tools.configapp.data.DeviceDao
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.data.ProjectDao
import com.zalladex.project.tools.configapp.data.Room
import com.zalladex.project.tools.configapp.data.RoomDao
import com.zalladex.project.tools.configapp.data.Unit
import com.zalladex.project.tools.configapp.data.UnitDao
import com.zalladex.project.tools.configapp.http.AppDeviceVO
import com.zalladex.project.tools.configapp.http.AppPrjVO
import com.zalladex.project.tools.configapp.http.AppRoomVO
import com.zalladex.project.tools.configapp.http.AppUnitVO
import com.zalladex.project.tools.configapp.http.DeviceLinkVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Works over the device, room, unit and project DAOs handed in by the caller; apart from the
 * LiveData fields below it keeps no copy of the data, so every query and write goes straight to
 * those DAOs.
 */
class DeviceDataViewModel(
    var deviceDao: DeviceDao,
    val roomDao: RoomDao,
    val unitDao: UnitDao,
    val projectDao: ProjectDao
) : ViewModel() {

    /**
     * Starts as an empty MutableLiveData whose value is null, so the format methods find nothing
     * until getAllDevices has replaced it and something observes it; LiveData made by asLiveData
     * only collects its flow while it has an active observer, and its value stays null before
     * that.
     */
    var allDeviceBeans: LiveData<List<DeviceBean>> = MutableLiveData()
    /**
     * Replaced only by the community and office branches of getAllDevices; a villa project leaves
     * whatever was here before, and the villa format methods never read it.
     */
    var allUnitBeans: LiveData<List<Unit>> = MutableLiveData()
    /**
     * Replaced only by the community branch of getAllDevices; the community format methods read it
     * and match each room to its unit through room.unitId.
     */
    var allRoomBeans: LiveData<List<Room>> = MutableLiveData()

    /**
     * The data for the [Device] who uses the app scanning module to scan the macAddr
     */
    var macAddr: MutableLiveData<String> = MutableLiveData()

    /**
     * Assigns value directly, so callers must be on the main thread, since LiveData.setValue
     * throws when called from another thread.
     */
    fun setMacAddr(mac: String) {
        macAddr.value = mac
    }
    /**
     * Inserts the new Device into the database.
     */
    fun addNewDevice(
        projectId: Long,
        deviceTypeValue: Int,
        unitNameValue: String,
        unitNumberValue: Int,
        roomNumValue: String,
        roomNameValue: String,
        deviceNameValue: String,
        mac: String,
        unitId: Long?,
        roomId: Long?,
        ) {
        // Forwards all ten arguments unchanged and in the same order to insertDevice, which does
        // the work in a coroutine, so this returns before any row is written.
        insertDevice(
            projectId,
            deviceTypeValue,
            unitNameValue,
            unitNumberValue,
            roomNumValue,
            roomNameValue,
            deviceNameValue,
            mac,
            unitId,
            roomId
            )
    }

    /**
     * Writes parents before children so each row can carry its parent's id: with unitId null a
     * unit row is inserted from unitNameValue and unitNumberValue, and with roomId null a room row
     * is inserted under the resolved unit. Example: unitId 4 and roomId null inserts a room under
     * unit 4, say receiving id 17, then the device with unit 4 and room 17.
     */
    private fun insertDevice(
        projectId: Long,
        deviceTypeValue: Int,
        unitNameValue: String,
        unitNumberValue: Int,
        roomNumValue: String,
        roomNameValue: String,
        deviceNameValue: String,
        mac: String,
        unitId: Long?,
        roomId: Long?
    ) {
        // The inserts run one after another inside this single coroutine, so a room insert never
        // starts before the unit insert whose id it needs has returned.
        viewModelScope.launch {
            if (unitId != null) {
                if (roomId != null) {
                    val newItem = getNewDeviceEntry(
                        projectId,
                        unitId,
                        roomId,
                        deviceNameValue,
                        deviceTypeValue,
                        mac
                    )
                    // Both ids came from the form, so only the device row is written.
                    deviceDao.insert(newItem)
                } else {
                    val newRoomItem = getNewRoomEntry(unitId, roomNameValue, roomNumValue)
                    // The id returned for the new room becomes the device's roomId; the unit stays
                    // the existing one that was passed in.
                    val newRoomId = roomDao.insert(newRoomItem)
                    val newItem = getNewDeviceEntry(
                        projectId,
                        unitId,
                        newRoomId,
                        deviceNameValue,
                        deviceTypeValue,
                        mac
                    )

                    deviceDao.insert(newItem)
                }
            } else {
                val newUnitItem = getNewUnitEntry(projectId, unitNameValue, unitNumberValue)
                // Every branch below links the device to this newly inserted unit through its
                // returned id, not to any unit already in the project.
                val newUnitId = unitDao.insert(newUnitItem)

                if (roomId == null) {
                    val newRoomItem = getNewRoomEntry(newUnitId, roomNameValue, roomNumValue)
                    val newRoomId = roomDao.insert(newRoomItem)
                    val newItem = getNewDeviceEntry(
                        projectId,
                        newUnitId,
                        newRoomId,
                        deviceNameValue,
                        deviceTypeValue,
                        mac
                    )
                    deviceDao.insert(newItem)
                } else {
                    val newItem = getNewDeviceEntry(
                        projectId,
                        newUnitId,
                        null,
                        deviceNameValue,
                        deviceTypeValue,
                        mac
                    )
                    deviceDao.insert(newItem)
                }
            }
        }
    }

    /**
     * Deletes a unit or room row when the device being moved or removed is its last member, so
     * callers must call it while that device still belongs to them: a count of exactly 1 is read
     * as "only this device". Example: unit 3 holds two devices; removing the first sees 2 and
     * keeps the unit, and removing the second later sees 1 and deletes unit 3. If it ran after the
     * device row changed, the count would already be 0 and the empty row would stay. A null id
     * skips its check.
     */
    suspend fun ifNeedDeleteUnitAndRoom(unitId: Long?, roomId: Long?) {
        if (unitId != null) {// delete the unit
            val associatedItemsSize = deviceDao.getDeviceCountByUnitId(unitId)
            if (associatedItemsSize == 1) {
                unitDao.deleteById(unitId)
                Log.e("fvl_log", "=====unitDao deleteById==== unitId:$unitId")
            }
        }
        // The room check does not depend on the unit check, so one call can delete the room, the
        // unit, both or neither.
        if (roomId != null) {// delete the room
            val roomDeviceCount = deviceDao.getDeviceCountByRoomId(roomId)
            if (roomDeviceCount == 1) {
                Log.e("fvl_log", "=====roomDao deleteById==== roomId:$roomId")
                roomDao.deleteById(roomId)
            }
        }
    }

    /**
     * Any non-empty MAC text makes the device available; the text's format is not checked here.
     */
    fun isDeviceAvailable(device: Device): Boolean {
        if (device.mac.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * get all the data of project projectId
     */
    fun getAllDevices(prjId: Long, prjType: Int) {
        // Reassigns the LiveData fields instead of setting their values, so observers attached to
        // the old objects get no further updates and must observe again after this call. Villa
        // reads devices alone, community adds room and unit info plus the unit and room lists, and
        // office adds unit info plus the unit list. A prjType matching none of the three constants
        // leaves every field unchanged.
        when (prjType) {
            PrjTypeVilla -> {
                allDeviceBeans = deviceDao.getDevicesByProjectWithId(prjId).asLiveData()
            }
            PrjTypeCommunity -> {
                allDeviceBeans = deviceDao.getDevicesByProjectWithRoomAndUnitInfo(prjId).asLiveData()
                allUnitBeans = unitDao.getUnitsByPrjId(prjId).asLiveData()
                allRoomBeans = roomDao.getRoomsByPrjId(prjId).asLiveData()
            }
            PrjTypeOffice -> {
                allDeviceBeans = deviceDao.getDevicesByProjectWithUnitInfo(prjId).asLiveData()
                allUnitBeans = unitDao.getUnitsByPrjId(prjId).asLiveData()
            }
        }
    }


    fun checkAllowedUpload(prjId: Long, result: (Boolean) -> kotlin.Unit) {
        // Queries on the IO dispatcher and switches to Main before calling result, so the callback
        // may touch views; if the ViewModel is cleared first, viewModelScope is cancelled and
        // result may never run.
        viewModelScope.launch(Dispatchers.IO) {
            val allowedUpload: Boolean = deviceDao.checkAllowedUpload(prjId)
            Log.e("fvl_log", "checkAllowedUpload allowedUpload : $allowedUpload")
            withContext(Dispatchers.Main) {
                result(allowedUpload)
            }
        }
    }

    /**
     * Passes null when the project does not exist; an empty string when it has no F-CMS id yet.
     */
    fun getProjectIdById(prjId: Long, result: (String?) -> kotlin.Unit) {
        // Same IO-then-Main pattern as checkAllowedUpload; when no project row has this id, the
        // safe call hands null to result.
        viewModelScope.launch(Dispatchers.IO) {
            val project: Project? = projectDao.getProjectById(prjId)
            Log.e("fvl_log", "getProjectById project : " + project)
            withContext(Dispatchers.Main) {
                result(project?.projectId)
            }
        }
    }

    fun getProjectById(prjId: Long, result: (Project?) -> kotlin.Unit) {
        // Returns the whole Project row, or null when none matches, to result on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val obj: Project? = projectDao.getProjectById(prjId)
            Log.e("fvl_log", "getProjectById project : " + obj)
            withContext(Dispatchers.Main) {
                result(obj)
            }
        }
    }

    fun deleteProject(mPrjId: Long) {
    }

    fun syncLocalDeviceData(appDeviceVO: List<AppDeviceVO>) {
        // Runs after an upload: each returned entry's MAC is looked up, and the matching device is
        // written back with every value kept except the third constructor argument, which is fixed
        // at 1 and which the existing comment calls marking it uploaded. The outer launch returns
        // at once and no Job is handed back, so callers cannot wait for the marks to be written.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // mark the uploaded devices as uploaded
                for (entry in appDeviceVO) {
                    // Entries whose mac has no stored device are skipped. The mac is looked up as
                    // given, with no separators removed.
                    val device = deviceDao.getDeviceByMacOnce(entry.mac) ?: continue
                    // Rebuilds the row positionally from the stored device, so the arguments must
                    // follow the Device constructor's parameter order, or columns would be
                    // swapped.
                    deviceDao.update(
                        Device(
                            device.id,
                            device.projectId,
                            1,
                            device.unitId,
                            device.roomId,
                            device.deviceName,
                            device.devType,
                            device.mac
                        )
                    )
                }
            }
        }
    }

    /**
     * Omits id, so the Device constructor's default id is used for a new row; getUpdatedItemEntry
     * is the variant that passes an existing id. Villa and public devices are built here with null
     * unitId and roomId.
     */
    fun getNewDeviceEntry(
        projectId: Long,
        unitId: Long?,
        roomId: Long?,
        deviceName: String,
        devType: Int,
        mac: String
    ): Device {
        return Device(
            projectId = projectId,
            unitId = unitId,
            roomId = roomId,
            deviceName = deviceName,
            devType = devType,
            mac = mac
        )
    }


    /**
     * Builds a new unit row for the project from name and number with the constructor's default
     * id; getUpdateUnitEntry is the same but carries an existing id.
     */
    fun getNewUnitEntry(projectId: Long, unitName: String, unitNum: Int): Unit {
        return Unit(
            projectId = projectId,
            name = unitName,
            unitNo = unitNum
        )
    }

    /**
     * Carries the existing id so that the update overwrites this unit's name and number instead of
     * adding another unit.
     */
    fun getUpdateUnitEntry(id: Long, projectId: Long, unitName: String, unitNum: Int): Unit {
        return Unit(
            id = id,
            projectId = projectId,
            name = unitName,
            unitNo = unitNum
        )
    }

    /**
     * Built with only its unit link, name and number; room numbers are strings here, while unit
     * numbers are Int.
     */
    fun getNewRoomEntry(unitId: Long, roomNameValue: String, roomNumValue: String): Room {

        return Room(
            unitId = unitId,
            roomName = roomNameValue,
            roomNo = roomNumValue
        )

    }

    /**
     * Same fields as getNewRoomEntry, plus the existing room id for an update.
     */
    fun getUpdateRoomEntry(id: Long, unitId: Long, roomNameValue: String, roomNumValue: String): Room {

        return Room(
            id = id,
            unitId = unitId,
            roomName = roomNameValue,
            roomNo = roomNumValue
        )

    }

    /**
     * Updates an existing Device item in the Device database.
     */
    fun updateOfficeDevice(
        id: Long,
        projectId: Long,
        unitId: Long,
        deviceName: String,
        deviceTypeValue: Int,
        mac: String,
        unitName: String,
        unitNo: Int,
        isPublic: Boolean,
    ) {
        // A public device gets null unit and room, and its previous unit is neither counted nor
        // deleted. Otherwise unit row unitId is first rewritten with unitName and unitNo, which
        // changes it for every device linked to it, and the device is then linked to that unit
        // with no room.
        viewModelScope.launch {
            if (isPublic) {
                val item = getUpdatedItemEntry(
                    id,
                    projectId,
                    null,
                    null,
                    deviceName,
                    deviceTypeValue,
                    mac,
                )
                // updateDevice(item) launches its own coroutine, so this coroutine does not wait
                // for the write to finish.
                updateDevice(item)
            } else {
                val updateUnitItem = getUpdateUnitEntry(unitId, projectId, unitName, unitNo)
                unitDao.update(updateUnitItem)

                val updateItem = getUpdatedItemEntry(
                    id,
                    projectId,
                    unitId,
                    null,
                    deviceName,
                    deviceTypeValue,
                    mac,
                )
                updateDevice(updateItem)
            }
        }
    }

    fun updateDevice(
        id: Long,
        projectId: Long,
        unitId: Long?,
        roomId: Long?,
        deviceName: String,
        deviceTypeValue: Int,
        mac: String,
        roomName: String,
        roomNo: String,
        unitName: String,
        unitNo: Int
    ) {
    }

    /**
     * Updates an existing Device item in the Device database.
     */
    fun updateVillaDevice(
        id: Long,
        projectId: Long,
        deviceName: String,
        deviceTypeValue: Int,
        mac: String,
    ) {
        viewModelScope.launch {
            // A villa device has no unit or room, so both links are written as null whatever the
            // row held before.
            val updateItem = getUpdatedItemEntry(
                id,
                projectId,
                null,
                null,
                deviceName,
                deviceTypeValue,
                mac,
            )
            deviceDao.update(updateItem)
        }
    }

    /**
     * Builds a full replacement row from the seven values given. The third positional constructor
     * parameter, which syncLocalDeviceData sets to 1, is not passed here, so an edited device
     * takes that parameter's default value.
     */
    fun getUpdatedItemEntry(
        id: Long,
        projectId: Long,
        unitId: Long?,
        roomId: Long?,
        deviceName: String,
        deviceTypeValue: Int,
        mac: String
    ): Device {
        return Device(
            id = id,
            projectId = projectId,
            unitId = unitId,
            roomId = roomId,
            deviceName = deviceName,
            devType = deviceTypeValue,
            mac = mac
        )
    }

    private fun updateDevice(device: Device) {
        // Launches a separate coroutine for the write and returns at once, so callers get no
        // completion signal.
        viewModelScope.launch {
            deviceDao.update(device)
        }
    }

    /**
     * Moves a community device between three placements: project-public, unit-public and in a
     * room. isPublic takes precedence over isUnitPublic. unitId and roomId are the device's
     * current links, and isDeviceBeanPublic says it was already project-public, so it has no old
     * unit or room to release.
     */
    fun updateCommunityDevice(
        id: Long,
        projectId: Long,
        unitId: Long?,
        roomId: Long?,
        deviceName: String,
        deviceTypeValue: Int,
        mac: String,
        roomName: String,
        roomNo: String,
        unitName: String,
        unitNo: Int,
        isPublic: Boolean,
        isUnitPublic: Boolean,
        isDeviceBeanPublic: Boolean = false,
        mDeviceBean: DeviceBean? = null,
    ) {
        // Logs every argument, including the MAC and the bean, at error level under the shared tag
        // before any work starts.
        Log.e(
            "fvl_log",
            "updateCommunityDevice id $id projectId $projectId unitId $unitId roomId $roomId deviceName $deviceName deviceTypeValue $deviceTypeValue mac $mac " +
                    "roomName $roomName roomNo $roomNo unitName $unitName unitNo $unitNo isPublic $isPublic isUnitPublic $isUnitPublic " +
                    "isDeviceBeanPublic $isDeviceBeanPublic mDeviceBean $mDeviceBean"
        )
        // The lookups, inserts, cleanup and final update all run in this one IO coroutine, each
        // DAO call finishing before the next begins.
        viewModelScope.launch(Dispatchers.IO) {
            // move the device to the public area
            if (isPublic) {
                // Cleanup runs before the device loses its links so that ifNeedDeleteUnitAndRoom
                // still counts this device; a device that was already public has no unit or room
                // to release.
                if (!isDeviceBeanPublic) {
                    ifNeedDeleteUnitAndRoom(unitId, roomId)
                }
                deviceDao.update(
                    getUpdatedItemEntry(id, projectId, null, null, deviceName, deviceTypeValue, mac)
                )
                // Returns from the launched lambda only, skipping the unit and room resolution
                // below.
                return@launch
            }
            // find the target unit, or create it
            val targetUnitId = getUnitsByPrjIdAndNumber(projectId, unitNo)?.id
                ?: unitDao.insert(getNewUnitEntry(projectId, unitName, unitNo))
            // a public device of the unit has no room
            val targetRoomId = if (isUnitPublic) {
                // The target unit above is matched by number alone, so entering an existing number
                // with a different name reuses that unit and ignores the new name. A unit-public
                // device takes no room, so moving one here can leave its old room empty and open
                // to cleanup below.
                null
            } else {
                // The room is looked up inside the target unit by name or number, and a room row
                // is inserted only when neither matches. Example: unit number 2 exists as id 8 and
                // room "101" exists under it as id 30, so nothing is inserted and the device goes
                // to unit 8, room 30.
                getRoomsByNameOrNumber(targetUnitId, roomName, roomNo)?.id
                    ?: roomDao.insert(getNewRoomEntry(targetUnitId, roomName, roomNo))
            }
            // drop the old unit and room when this device was their last one
            if (!isDeviceBeanPublic) {
                // Only links that actually change are offered for deletion; an unchanged id
                // becomes null, so the device's current unit or room is never removed from under
                // it. Example: moving from unit 5, room 9 to unit 5, room 12 checks only room 9;
                // an edit that keeps both passes two nulls and deletes nothing.
                ifNeedDeleteUnitAndRoom(
                    if (unitId != targetUnitId) unitId else null,
                    if (roomId != targetRoomId) roomId else null
                )
            }
            val newDevice = getUpdatedItemEntry(
                id,
                projectId,
                targetUnitId,
                targetRoomId,
                deviceName,
                deviceTypeValue,
                mac,
            )
            // The device row is written last, after cleanup has counted it in its old place.
            deviceDao.update(newDevice)
            Log.e(
                "fvl_log",
                ">>updateCommunityDevice==== updateDevice:$newDevice"
            )
        }
    }

    //add,update validate
    /**
     * Returns true if the EditTexts are not empty
     */
    fun isEntryValid(
        prjType: Int,
        deviceName: String,
        unitName: String,
        unitNum: String,
        roomNum: String,
        roomName: String,
        mac: String,
        isPublic: Boolean,
        isUnitPublic: Boolean
    ): Boolean {
        // Villa needs only a device name and MAC. For community and office, a public device also
        // requires the unit name to be blank, so a leftover unit name makes the entry invalid.
        // Community unit-public needs unit name and number but no room fields, a room device needs
        // all six fields, and office ignores isUnitPublic. Any other type gets the six-field
        // check. Example: community with isPublic false, isUnitPublic true and roomNum blank is
        // valid.
        return when(prjType) {
            PrjTypeVilla -> {
                deviceName.isNotBlank() && mac.isNotBlank()
            }
            PrjTypeCommunity -> {
                if (isPublic) {
                    unitName.isBlank()
                            && deviceName.isNotBlank()
                            && mac.isNotBlank()
                } else if (isUnitPublic) {
                    deviceName.isNotBlank()
                            && unitName.isNotBlank()
                            && unitNum.isNotBlank()
                            && mac.isNotBlank()
                } else {
                    deviceName.isNotBlank()
                            && unitName.isNotBlank()
                            && unitNum.isNotBlank()
                            && roomNum.isNotBlank()
                            && roomName.isNotBlank()
                            && mac.isNotBlank()
                }
            }
            PrjTypeOffice -> {
                if (isPublic) {
                    unitName.isBlank()
                            && deviceName.isNotBlank()
                            && mac.isNotBlank()
                }else
                    deviceName.isNotBlank()
                            && unitName.isNotBlank()
                            && unitNum.isNotBlank()
                            && mac.isNotBlank()
            }
            else -> {
                deviceName.isNotBlank()
                        && unitName.isNotBlank()
                        && unitNum.isNotBlank()
                        && roomNum.isNotBlank()
                        && roomName.isNotBlank()
                        && mac.isNotBlank()
            }
        }
    }



    /**
     * Both this and deleteItemById remove only the device row; unlike deleteAssociatedItemById
     * they never check whether its unit or room is left empty.
     */
    fun deleteItem(device: Device) {
        viewModelScope.launch {
            deviceDao.delete(device)
        }
    }

    fun deleteItemById(id: Long) {
        viewModelScope.launch {
            deviceDao.deleteById(id)
        }
    }

    fun retrieveDevice(id: Long): LiveData<Device?> {
        // Wraps the DAO flow for this id in a new LiveData on each call, so repeated calls give
        // separate objects to observe.
        return deviceDao.getDevice(id).asLiveData()
    }

    fun retrieveDeviceBean(id: Long, prjType: Int): LiveData<DeviceBean?>? {
        // Picks the query by project type, as getAllDevices does, and returns a new LiveData; an
        // unknown type returns null. The lateinit local is only a holder, assigned in each branch
        // just before it is returned.
        lateinit var deviceBean: LiveData<DeviceBean?>
        when(prjType) {
            PrjTypeVilla -> {
                deviceBean = deviceDao.getDeviceBeanById(id).asLiveData()
                return deviceBean
            }
            PrjTypeCommunity -> {
                deviceBean = deviceDao.getDeviceBeanByIdWithRoomAndUnitInfo(id).asLiveData()
                return deviceBean
            }
            PrjTypeOffice -> {
                deviceBean = deviceDao.getDeviceBeanByIdWithUnitInfo(id).asLiveData()
                return deviceBean
            }
        }
        return null
    }

    fun deleteAssociatedItemById( id: Long,
                                  unitId: Long?,
                                  roomId: Long?,
                                  prjType: Int,
                                  isPublic: Boolean,
                                  isUnitPublic: Boolean,) {
        // Deletes a device and, for community and office devices that are not project-public, any
        // unit or room it was the last member of. Cleanup runs before deleteById so the device is
        // still counted; office devices and unit-public community devices pass null for the room.
        viewModelScope.launch(Dispatchers.IO) {
            when(prjType) {
                PrjTypeVilla -> {
                    // Villa and project-public devices have no unit or room, so only the device
                    // row is removed.
                    deviceDao.deleteById(id)
                }
                PrjTypeCommunity -> {
                    if (isPublic) {
                        deviceDao.deleteById(id)
                    } else if (isUnitPublic) {
                        // a public device of the unit has no room
                        ifNeedDeleteUnitAndRoom(unitId, null)
                        deviceDao.deleteById(id)
                    } else {
                        ifNeedDeleteUnitAndRoom(unitId, roomId)
                        deviceDao.deleteById(id)
                    }
                }
                PrjTypeOffice -> {
                    if (isPublic) {
                        deviceDao.deleteById(id)
                    } else {
                        ifNeedDeleteUnitAndRoom(unitId, null)
                        deviceDao.deleteById(id)
                    }
                }
            }
        }
    }


    suspend fun checkBuildingNameIsExist(prjId: Long, buildingName: String): Boolean {
        // Suspends on unitDao existence queries scoped to one project id, so callers must already
        // be in a coroutine.
        return unitDao.isUnitNameExists(prjId, buildingName)
    }

    suspend fun checkBuildingNumberIsExist(prjId: Long, buildingNum: Int): Boolean {
        return unitDao.isUnitNumberExists(prjId, buildingNum)
    }


    suspend fun getUnitsByPrjIdAndName(prjId: Long, name: String): Unit? {
        // Each of these four lookup helpers returns the first element of the DAO's list, or null
        // when it is empty; when several units share a name or number, which one comes first
        // depends on the DAO query's ordering.
        val unitList = unitDao.getUnitsByPrjIdAndName(prjId, name)
        if (unitList.isNotEmpty()) {
            return unitList[0]
        }else{
            return null
        }
    }

    suspend fun getUnitsByPrjTypeAndName(prjType: Int, name: String): Unit? {
        // Same first-or-null rule, with the query keyed by prjType instead of a project id.
        val unitList = unitDao.getUnitsByPrjTypeAndName(prjType, name)
        if (unitList.isNotEmpty()) {
            return unitList[0]
        }else{
            return null
        }
    }

    suspend fun getUnitsByPrjIdAndNumber(prjId: Long, number: Int): Unit? {
        // updateCommunityDevice uses this to find the target unit by number before deciding to
        // insert one.
        val unitList = unitDao.getUnitsByPrjIdAndNumber(prjId, number)
        if (unitList.isNotEmpty()) {
            return unitList[0]
        }else{
            return null
        }
    }

    suspend fun getUnitsByPrjTypeAndNumber(prjType: Int, number: Int): Unit? {
        val unitList = unitDao.getUnitsByPrjTypeAndNumber(prjType, number)
        if (unitList.isNotEmpty()) {
            return unitList[0]
        }else{
            return null
        }
    }

    suspend fun getRoomsByNameOrNumber(unitId: Long, name: String?, roomNo: String): Room? {
        // The name may be null here, and what a null name matches is left to the DAO query;
        // updateCommunityDevice passes the form's room name and number.
        val roomList = roomDao.getRoomsByNameOrNumber(unitId, name, roomNo)
        if (roomList.isNotEmpty()) {
            return roomList[0]
        }else{
            return null
        }
    }

    suspend fun addNewVillaDevice(
        projectId: Long,
        deviceTypeValue: Int,
        deviceNameValue: String,
        mac: String,
    ) {
        // Villa devices are stored with no unit or room; because this suspends instead of
        // launching, the row exists when the call returns.
        val newItem = getNewDeviceEntry(projectId, null, null, deviceNameValue, deviceTypeValue, mac)
        deviceDao.insert(newItem)
    }

    //add
    suspend fun addNewOfficeDevice(
        projectId: Long,
        deviceTypeValue: Int,
        unitNameValue: String,
        unitNumberValue: Int,
        deviceNameValue: String,
        mac: String,
        unitId: Long?,
        isPublic: Boolean = false,
    ) {
        // unitId is checked before isPublic, so a device given both an existing unit and isPublic
        // true is still linked to that unit. Without a unit id, a public device gets no unit;
        // otherwise a unit row is inserted from name and number and the device takes its returned
        // id.
        if (unitId != null) {
            val newItem = getNewDeviceEntry(projectId, unitId, null, deviceNameValue, deviceTypeValue, mac)
            deviceDao.insert(newItem)
        }else if (isPublic) {
                val newItem = getNewDeviceEntry(projectId, null, null, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
        }else{//isPublic == false
                val newUnitItem = getNewUnitEntry(projectId, unitNameValue, unitNumberValue)
                val newUnitId = unitDao.insert(newUnitItem)

                val newItem = getNewDeviceEntry(projectId, newUnitId, null, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
        }
    }

    suspend fun addNewCommunityDevice(
        projectId: Long,
        deviceTypeValue: Int,
        unitNameValue: String,
        unitNumberValue: Int,
        roomNumValue: String,
        roomNameValue: String,
        deviceNameValue: String,
        mac: String,
        unitId: Long?,
        roomId: Long?,
        isPublic: Boolean = false,
        isUnitPublic: Boolean = false,
        ) {
        // Both halves apply the same precedence: isPublic first, then isUnitPublic, then room
        // placement. A public device drops any unitId passed in, and a unit-public device keeps
        // the unit but gets no room. Otherwise an existing roomId is reused or a room row is
        // inserted under the unit. Because this suspends rather than launching, every row is
        // written when it returns.
        if (unitId != null) {
            if (isPublic) {
                val newItem = getNewDeviceEntry(projectId, null, null, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
                return
            }
            if (isUnitPublic) {
                val newItem = getNewDeviceEntry(projectId, unitId, null, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
                return
            }
            if (roomId != null) {
                val newItem = getNewDeviceEntry(projectId, unitId, roomId, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
            }else{
                val newRoomItem = getNewRoomEntry(unitId, roomNameValue, roomNumValue)
                val newRoomId = roomDao.insert(newRoomItem)
                val newItem = getNewDeviceEntry(projectId, unitId, newRoomId, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
            }
        }else{
            if (isPublic) {
                val newItem = getNewDeviceEntry(projectId, null, null, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
                return
            }
            // Without a unit id, both the unit-public case and the room case insert a new unit
            // first; the room case then adds a new room under it, so one device can create three
            // rows.
            if (isUnitPublic) {
                val newUnitItem = getNewUnitEntry(projectId, unitNameValue, unitNumberValue)
                val newUnitId = unitDao.insert(newUnitItem)

                val newItem = getNewDeviceEntry(projectId, newUnitId, null, deviceNameValue, deviceTypeValue, mac)
                deviceDao.insert(newItem)
                return
            }
            if (unitId == null) {
                val newUnitItem = getNewUnitEntry(projectId, unitNameValue, unitNumberValue)
                val newUnitId = unitDao.insert(newUnitItem)

                val newRoomItem = getNewRoomEntry(newUnitId, roomNameValue, roomNumValue)
                val newRoomId = roomDao.insert(newRoomItem)

                deviceDao.insert(getNewDeviceEntry(projectId, newUnitId, newRoomId, deviceNameValue, deviceTypeValue, mac))
            }
        }
    }


    /**
     * Checks if the [mac] already exists in the database.
     */
    suspend fun checkDuplicateMac(mac: String): Boolean {
        // Removes one kind of separator before the lookup: colons if any are present, otherwise
        // dashes. Example: "AA:BB:CC" and "AA-BB-CC" both become "AABBCC", while text holding both
        // kinds keeps its dashes.
        var res = mac
        if (mac.contains(":")) {
            res = mac.replace(":", "")
        }else if (mac.contains("-")) {
            res =  mac.replace("-", "")
        }
        val deviceList = deviceDao.getDeviceByMacOnce(res)
        var exists = false
        // getDeviceByMacOnce gives back one device or null, so any stored device with this MAC
        // makes the result true.
        if (deviceList != null) {
            exists = true
        }
        Log.e("fvl_log", "=====kkk====${exists}")
        return exists
    }



    suspend fun checkUpdateDuplicateMac(mac: String, itemId: Long): Boolean {
        // Uses the same separator removal as checkDuplicateMac, but a match counts only when it
        // belongs to another device. Example: editing item 7 whose MAC is found on device 7 gives
        // false, found on device 9 gives true, and not found gives false.
        var res = mac
        if (mac.contains(":")) {
            res = mac.replace(":", "")
        }else if (mac.contains("-")) {
            res =  mac.replace("-", "")
        }
        val device = deviceDao.getDeviceByMacOnce(res)
        var exists = false
        if (device != null) {
            exists = true
        }
        Log.e("fvl_log", "=====kkk====${exists}")
        if (exists) {
            if (device?.id == itemId) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Fills the five caller-owned lists in place, grouping each pending device by what the server
     * already knows. Devices with neither unit nor room go to publicPrjDevice. For community,
     * units without remoteUnitId go to newUnitList; known units split into newRoomSameUnit,
     * sameRoomSameUnit and publicUnitDevice. For office, new units go to newUnitList and known
     * ones to sameRoomSameUnit. The lists are appended to and never cleared, so a second call with
     * the same lists adds the entries again.
     */
    fun formatAllUpdatedDeviceVOList(prjId: Long,
                                     prjType: Int,
                                     newUnitList: MutableList<AppUnitVO>,
                                     newRoomSameUnit: MutableList<AppUnitVO>,
                                     sameRoomSameUnit: MutableList<AppUnitVO>,
                                     publicPrjDevice: MutableList<DeviceLinkVO>,
                                     publicUnitDevice: MutableList<AppUnitVO>) {
        // Snapshot of the current LiveData value; it is null when getAllDevices has not run or
        // nothing is observing the field yet, and then no device is added anywhere below.
        val deviceBeanList = allDeviceBeans.value?.filter { it.isUpload == 0 }
        deviceBeanList?.let {//add public device to public
            for (i in it) {
                // Unit and room are both null by this test, so the DeviceLinkVO always carries
                // null room and unit ids; toLongOrNull turns a non-numeric fcmsProjectId into null
                // instead of throwing.
                if (i.projectId == prjId && i.unitId == null && i.roomId == null && i.isUpload == 0) {

                    val mObj = DeviceLinkVO(
                        i.mac,
                        i.roomId?.toInt(),i.unitId,i.fcmsProjectId.toLongOrNull(),
                        i.deviceName, i.devType,
                    )
                    publicPrjDevice.add(mObj)
                }

            }
        }
        when(prjType) {
            PrjTypeCommunity -> {
                allUnitBeans.value?.let {
                    for (unit in it) {
                        // A unit the server has not seen can add two AppUnitVO entries to
                        // newUnitList, each with an empty remote id: one holding its roomless
                        // devices and one holding its new rooms. Only rooms without remoteRoomId
                        // are considered, and a room or device list with nothing pending is left
                        // out.
                        if(unit.remoteUnitId.isEmpty()) {//add a new unit and new room
                            val roomVOList = mutableListOf<AppRoomVO>()
                            val updatedDeviceVOList = mutableListOf<AppDeviceVO>()
                            allRoomBeans.value?.let {
                                for (room in it) {
                                    val updatedRoomDeviceVOList = mutableListOf<AppDeviceVO>()
                                    if (room.unitId == unit.id) {
                                        // special case: unit extra had new room or not deleted new device in new unit
                                        if (room.remoteRoomId.isEmpty()) {//add device to new room
                                            deviceBeanList?.let {
                                                for (i in it) {
                                                    if (i.roomId == room.id && i.isUpload == 0) {//add device to new room
                                                        val mObj = AppDeviceVO(
                                                            i.mac,
                                                            i.deviceName, i.devType,
                                                        )
                                                        updatedRoomDeviceVOList.add(mObj)
                                                    }
                                                }
                                            }
                                            if (updatedRoomDeviceVOList.isNotEmpty()) {
                                                val mObj = AppRoomVO("",
                                                    room.roomName,
                                                    room.roomNo, updatedRoomDeviceVOList,
                                                )
                                                roomVOList.add(mObj)
                                            }
                                        }
                                    }
                                }
                            }
                            deviceBeanList?.let {
                                for (i in it) {
                                    // Roomless pending devices of this new unit go into the unit's
                                    // own device list, not into any room.
                                    if (i.unitId == unit.id && i.roomId == null && i.isUpload == 0) {//new device of new unit but not in new room
                                        val mObj = AppDeviceVO(
                                            i.mac,
                                            i.deviceName, i.devType,
                                        )
                                        updatedDeviceVOList.add(mObj)
                                    }

                                }
                            }
                            if (updatedDeviceVOList.isNotEmpty()) {
                                val mObj = AppUnitVO("",
                                    unit.name,
                                    unit.unitNo, updatedDeviceVOList, null,
                                )
                                newUnitList.add(mObj)
                            }
                            if (roomVOList.isNotEmpty()) {
                                val mUnitObj = AppUnitVO("",
                                    unit.name,
                                    unit.unitNo, null, roomVOList,
                                )
                                newUnitList.add(mUnitObj)
                            }
                        }else{// remoteUnitId is not noll
                            // For a known unit, rooms are split by whether they have a remote id,
                            // so new rooms and known rooms are sent in separate AppUnitVO entries,
                            // both carrying the unit's remoteUnitId.
                            val roomVOList = mutableListOf<AppRoomVO>()
                            val updatedDeviceVOList = mutableListOf<AppDeviceVO>()
                            val knownRoomVOList = mutableListOf<AppRoomVO>()

                            allRoomBeans.value?.let {
                                for (room in it) {

                                    if (room.unitId == unit.id) {//add a new room and old device in old unit
                                        val updatedRoomDeviceVOList = mutableListOf<AppDeviceVO>()

                                        // special case: unit extra had new room or not deleted new device in new unit
                                        if (room.remoteRoomId.isEmpty()) {//add device to new room
                                            deviceBeanList?.let {
                                                for (i in it) {
                                                    if (i.roomId == room.id && i.isUpload == 0) {//add device to new room
                                                        val mObj = AppDeviceVO(
                                                            i.mac,
                                                            i.deviceName, i.devType,
                                                        )
                                                        updatedRoomDeviceVOList.add(mObj)
                                                    }
                                                }
                                            }
                                            if (updatedRoomDeviceVOList.isNotEmpty()) {
                                                // there only add new room to new unit for this condition
                                                val mObj = AppRoomVO("",
                                                    room.roomName,
                                                    room.roomNo, updatedRoomDeviceVOList,
                                                )
                                                roomVOList.add(mObj)
                                            }
                                        }else{//not add new room for this condition
                                            // A known room keeps its remoteRoomId in the
                                            // AppRoomVO, so its pending devices are attached to
                                            // that room instead of creating a new one.
                                            val knownRoomDeviceVOList = mutableListOf<AppDeviceVO>()
                                            deviceBeanList?.let {
                                                for (i in it) {
                                                    if (i.roomId == room.id && i.isUpload == 0) {
                                                        val mObj = AppDeviceVO(
                                                            i.mac,
                                                            i.deviceName, i.devType,
                                                        )
                                                        knownRoomDeviceVOList.add(mObj)
                                                    }
                                                }
                                            }
                                            if (knownRoomDeviceVOList.isNotEmpty()) {
                                                val mObj = AppRoomVO(room.remoteRoomId,
                                                    room.roomName,
                                                    room.roomNo, knownRoomDeviceVOList,
                                                )
                                                knownRoomVOList.add(mObj)
                                            }
                                        }
                                    }
                                }
                            }

                            if (roomVOList.isNotEmpty()) {
                                val mObj = AppUnitVO(unit.remoteUnitId,
                                    unit.name,
                                    unit.unitNo, null, roomVOList,
                                )
                                newRoomSameUnit.add(mObj)
                            }
                            if (knownRoomVOList.isNotEmpty()) {
                                val mObj = AppUnitVO(unit.remoteUnitId,
                                    unit.name,
                                    unit.unitNo, null, knownRoomVOList,
                                )
                                sameRoomSameUnit.add(mObj)
                            }

                            deviceBeanList?.let {
                                for (i in it) {
                                    if (i.unitId == unit.id && i.roomId == null && i.isUpload == 0) {
                                        val mObj = AppDeviceVO(
                                            i.mac,
                                            i.deviceName, i.devType,
                                        )
                                        updatedDeviceVOList.add(mObj)
                                    }
                                }
                            }
                            // Roomless pending devices of a known unit go to publicUnitDevice
                            // under the unit's remote id.
                            if (updatedDeviceVOList.isNotEmpty()) //there add the new devce to old unit or public of old officeUnit
                                publicUnitDevice.add(AppUnitVO(unit.remoteUnitId,
                                unit.name,
                                unit.unitNo, updatedDeviceVOList, null,
                                ))
                        }
                    }
                }
            }
            // Office units have no rooms, so every pending device of a unit is taken whatever its
            // roomId; new units go to newUnitList with an empty id, known ones to sameRoomSameUnit
            // with their remote id.
            PrjTypeOffice -> {
                allUnitBeans.value?.let {
                    for (unit in it) {
                        if(unit.remoteUnitId.isEmpty()) {
                            val updatedDeviceVOList = mutableListOf<AppDeviceVO>()
                            deviceBeanList?.let {
                                for (i in it) {
                                    if (i.unitId == unit.id && i.isUpload == 0) {
                                        val mObj = AppDeviceVO(
                                            i.mac,
                                            i.deviceName, i.devType,
                                        )
                                        updatedDeviceVOList.add(mObj)
                                    }
                                }
                            }
                            if (updatedDeviceVOList.isNotEmpty())
                                newUnitList.add(AppUnitVO("",
                                    unit.name,
                                    unit.unitNo, updatedDeviceVOList, null,
                                ))
                        }else {//update all unit devices
                            val updatedDeviceVOList = mutableListOf<AppDeviceVO>()
                            deviceBeanList?.let {
                                for (i in it) {
                                    if (i.unitId == unit.id && i.isUpload == 0) {
                                        val mObj = AppDeviceVO(
                                            i.mac,
                                            i.deviceName, i.devType,
                                        )
                                        updatedDeviceVOList.add(mObj)
                                    }
                                }
                            }
                            if (updatedDeviceVOList.isNotEmpty())
                                sameRoomSameUnit.add(AppUnitVO(unit.remoteUnitId,
                                    unit.name,
                                    unit.unitNo, updatedDeviceVOList, null,
                                ))
                        }
                    }
                }
            }
        }
    }

    /**
     * Every pending device of the project becomes a DeviceLinkVO; unlike the public loop in
     * formatAllUpdatedDeviceVOList, toLong throws NumberFormatException when fcmsProjectId is not
     * numeric.
     */
    fun formatUpdatedVillaAppDeviceVOList(prjId: Long) : MutableList<DeviceLinkVO> {
        val deviceVOList = mutableListOf<DeviceLinkVO>()
        allDeviceBeans.value?.let {
            for (i in it) {
                if (i.projectId == prjId && i.isUpload == 0) {
                    val deviceVO = DeviceLinkVO(
                        i.mac,i.roomId?.toInt(),i.unitId,i.fcmsProjectId.toLong(),i.deviceName, i.devType
                    )
                    deviceVOList.add(deviceVO)
                }
            }
        }
        return deviceVOList
    }

    /**
     * Collects known rooms of known units, each with its pending devices. A device must match the
     * room by id, name and number, so a bean whose joined room name or number differs from the
     * room row is skipped. Rooms with nothing pending are dropped, and the returned list is never
     * null despite the nullable type.
     */
    fun formatUpdateCommunityAppRoomVOList(): MutableList<AppRoomVO>? {
        val roomVOList = mutableListOf<AppRoomVO>()
        allUnitBeans.value?.let {//save new room and its device by the unit own
            for (unit in it) {
                if(unit.remoteUnitId.isNotEmpty()) {
                    allRoomBeans.value?.let {
                        for (room in it) {
                            if (room.remoteRoomId.isNotEmpty() && unit.id == room.unitId) {///add new room to unit
                                val updatedRoomDeviceVOList = mutableListOf<AppDeviceVO>()
                                allDeviceBeans.value?.let {
                                    for (i in it) {
                                        if (i.roomId == room.id && i.roomName == room.roomName && i.roomNo == room.roomNo && i.isUpload == 0)
                                            updatedRoomDeviceVOList.add(
                                                AppDeviceVO(
                                                    i.mac,
                                                    i.deviceName, i.devType,
                                                )
                                            )
                                    }
                                }
                                if (updatedRoomDeviceVOList.isNotEmpty()) {
                                    val mObj = AppRoomVO(
                                        room.remoteRoomId,
                                        room.roomName,
                                        room.roomNo, updatedRoomDeviceVOList,
                                    )
                                    roomVOList.add(mObj)
                                }
                            }
                        }
                    }
                }
            }
        }
        return roomVOList
    }

    /**
     * Builds one AppUnitVO for each unit without remoteUnitId, holding all of that unit's rooms
     * without remoteRoomId and no roomless devices; units that already have a remote id add
     * nothing to the returned list.
     */
    fun formatUpdateCommunityAppUnitVOList(): MutableList<AppUnitVO>? {
        val updatedDeviceVOList = mutableListOf<AppDeviceVO>()
        val updateCommunityAppUnitList = mutableListOf<AppUnitVO>()
        //save new room and its device by the unit own
        allUnitBeans.value?.let {
            for (unit in it) {
                if(unit.remoteUnitId.isEmpty()) {
                    val roomVOList = mutableListOf<AppRoomVO>()
                    allRoomBeans.value?.let {
                        for (room in it) {
                            if (room.remoteRoomId.isEmpty() && unit.id == room.unitId) {///add new room to unit
                                val updatedRoomDeviceVOList = mutableListOf<AppDeviceVO>()
                                allDeviceBeans.value?.let {
                                    for (i in it) {
                                        if (i.roomId == room.id && i.isUpload == 0)
                                            updatedRoomDeviceVOList.add(
                                                AppDeviceVO(
                                                    i.mac,
                                                    i.deviceName, i.devType,
                                                )
                                            )
                                    }
                                }
                                // The room is added even when its device list is empty, unlike
                                // formatAllUpdatedDeviceVOList, which leaves such rooms out.
                                val mObj = AppRoomVO(
                                    "",
                                    room.roomName,
                                    room.roomNo, updatedRoomDeviceVOList,
                                )
                                roomVOList.add(mObj)
                            }
                        }
                    }
                    val mObj = AppUnitVO(
                        "",
                        unit.name,
                        unit.unitNo, null, roomVOList,
                    )
                    updateCommunityAppUnitList.add(mObj)
                }else{
                    allRoomBeans.value?.let {
                        for (room in it) {
                            if (room.remoteRoomId.isNotEmpty() && unit.id == room.unitId) {
                                allDeviceBeans.value?.let {
                                    for (i in it) {
                                        if (i.roomId == room.id && i.isUpload == 0)
                                            updatedDeviceVOList.add(
                                                AppDeviceVO(
                                                    i.mac,
                                                    i.deviceName, i.devType,
                                                )
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return updateCommunityAppUnitList
    }

    /**
     * Builds one AppUnitVO for every unit, even one with no pending devices, holding that unit's
     * pending devices.
     */
    fun formatOfficeAppUnitVOList() : MutableList<AppUnitVO> {
        val unitVOList = mutableListOf<AppUnitVO>()
        allUnitBeans.value?.let {
            for (i in it) {
                val deviceVOList = mutableListOf<AppDeviceVO>()
                allDeviceBeans.value?.let {
                    for (item in it) {
                        if (item.unitId == i.id && item.isUpload == 0) {
                            deviceVOList.add(
                                AppDeviceVO(
                                    item.mac,
                                    item.deviceName, item.devType,
                                )
                            )
                        }
                    }
                }
                // The remote id is passed on as stored, so a unit not yet on the server goes out
                // with an empty id.
                var unitId = i.remoteUnitId
                val mAppUnitObj = AppUnitVO(
                    unitId,
                    i.name,
                    i.unitNo, deviceVOList, null,
                )
                unitVOList.add(mAppUnitObj)
            }
        }
        return unitVOList
    }

    /**
     * Builds the full community tree: for every unit, each room whose unitId matches with its
     * pending devices, plus the unit's roomless pending devices. Units and rooms are included even
     * when nothing in them is pending, and remote ids are passed on as stored.
     */
    fun formatCommunityAppUnitVOList() : MutableList<AppUnitVO> {
        val unitVOList = mutableListOf<AppUnitVO>()
        allUnitBeans.value?.let {
            for (i in it) {
                val roomVOList = mutableListOf<AppRoomVO>()
                val devicesVOList = mutableListOf<AppDeviceVO>()
                allRoomBeans.value?.let {
                    for (item in it) {
                        val deviceVOList = mutableListOf<AppDeviceVO>()
                        allDeviceBeans.value?.let {
                            for (bean in it) {
                                if (bean.roomId == item.id && bean.isUpload == 0) {
                                    deviceVOList.add(
                                        AppDeviceVO(
                                            bean.mac,
                                            bean.deviceName, bean.devType,
                                        )
                                    )
                                }
                            }
                        }
                        // The room's device list is built before this check, so for rooms of other
                        // units it is simply discarded.
                        if (item.unitId == i.id) {
                            var roomId = item.remoteRoomId
                            val mAppRoomObj = AppRoomVO(
                                roomId,
                                item.roomName,
                                item.roomNo, deviceVOList,
                            )
                            roomVOList.add(mAppRoomObj)
                        }
                    }
                }
                allDeviceBeans.value?.let {
                    for (item in it) {
                        // Only roomless devices are taken here; devices with a room were placed in
                        // their room above, so no device appears twice within one unit.
                        if (item.unitId == i.id && item.roomId == null && item.isUpload == 0) {
                            devicesVOList.add(
                                AppDeviceVO(
                                    item.mac,
                                    item.deviceName, item.devType,
                                )
                            )
                        }
                    }
                }
                var unitId = i.remoteUnitId
                val mAppUnitObj = AppUnitVO(
                    unitId,
                    i.name,
                    i.unitNo, devicesVOList, roomVOList,
                )
                unitVOList.add(mAppUnitObj)
            }
        }
        return unitVOList
    }

    /**
     * Pending devices with neither unit nor room, returned as plain AppDeviceVO without any ids.
     */
    fun getPublicAreaDevices(prjId: Long): MutableList<AppDeviceVO> {
        val deviceList = mutableListOf<AppDeviceVO>()
        allDeviceBeans.value?.let {
            for (i in it) {
                if (i.projectId == prjId && i.unitId == null && i.roomId == null && i.isUpload == 0) {
                    val deviceVO = AppDeviceVO(
                        i.mac,
                        i.deviceName, i.devType
                    )
                    deviceList.add(deviceVO)
                }
            }
        }
        return deviceList
    }

    /**
     * Same selection as getPublicAreaDevices but as DeviceLinkVO, so room and unit are always
     * null; toLong throws when fcmsProjectId is not numeric, and the returned list is never null.
     */
    fun getUpdatedPublicAreaDevices(prjId: Long): MutableList<DeviceLinkVO>? {
        val deviceList = mutableListOf<DeviceLinkVO>()
        allDeviceBeans.value?.let {
            for (i in it) {
                if (i.projectId == prjId && i.unitId == null && i.roomId == null && i.isUpload == 0) {
                    val deviceVO = DeviceLinkVO(
                        i.mac,i.roomId?.toInt(),i.unitId,i.fcmsProjectId.toLong(),i.deviceName, i.devType
                    )
                    deviceList.add(deviceVO)
                }
            }
        }
        return deviceList
    }

    /**
     * Takes every pending device of the project regardless of unit or room; villa devices are
     * stored with no unit or room, so for a villa project this is every pending device.
     */
    fun formatVillaAppDeviceVOList(prjId: Long): MutableList<AppDeviceVO> {
        val deviceVOList = mutableListOf<AppDeviceVO>()
        allDeviceBeans.value?.let {
            for (i in it) {
                if (i.projectId == prjId && i.isUpload == 0) {
                    val deviceVO = AppDeviceVO(
                        i.mac,
                        i.deviceName, i.devType
                    )
                    deviceVOList.add(deviceVO)
                }
            }
        }
        return deviceVOList
    }

}
