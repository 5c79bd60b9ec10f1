package com.zalladex.project.tools.configapp.ui.viewmodel

import android.util.Log

import com.zalladex.project.tools.configapp.bean.DeviceBean

/**
 * Picks one of five paths from where the device was (isDeviceBeanPublic) and where it goes
 * (isPublic, isUnitPublic), then rewrites the device row.
 */
internal suspend fun DeviceDataViewModel.updateCommunityDevice(
    isDeviceBeanPublic: Boolean,
    isPublic: Boolean,
    id: Long,
    projectId: Long,
    deviceName: String,
    deviceTypeValue: Int,
    mac: String,
    unitId: Long?,
    roomId: Long?,
    unitName: String,
    unitNo: Int,
    roomName: String,
    roomNo: String,
    isUnitPublic: Boolean,
    mDeviceBean: DeviceBean?,
) {
    // case 1: device is in the public area, still in the public area after updating
    if (isDeviceBeanPublic && isPublic) {
        deviceDao.update(getUpdatedItemEntry(id, projectId, null, null, deviceName, deviceTypeValue, mac))
    }
    // case 2: device is in the public area, the updated device is moved to the private area
    else if (isDeviceBeanPublic && !isPublic) {
        // The unit is inserted before the room, because a new room is keyed to the unit id that
        // this insert returns. A device assigned only to the unit needs no room.
        val newUnitId = unitId ?: unitDao.insert(getNewUnitEntry(projectId, unitName, unitNo))
        val newRoomId = roomId ?: if (isUnitPublic) null else roomDao.insert(getNewRoomEntry(newUnitId, roomName, roomNo))
        // A device assigned only to a unit stores a null room.
        if (isUnitPublic) {
            deviceDao.update(getUpdatedItemEntry(id, projectId, newUnitId, null, deviceName, deviceTypeValue, mac))
        } else {
            deviceDao.update(getUpdatedItemEntry(id, projectId, newUnitId, newRoomId, deviceName, deviceTypeValue, mac))
        }
    }
    // case 3: device is in the private area, the updated device is moved to the public area
    else if (isPublic) {
        ifNeedDeleteUnitAndRoom(mDeviceBean?.unitId, mDeviceBean?.roomId)
        deviceDao.update(getUpdatedItemEntry(id, projectId, null, null, deviceName, deviceTypeValue, mac))
    }
    // case 4: device is in the private area, still in the private area after updating, and only assigned to a unit
    else if (isUnitPublic) {
        if (unitId != null) {
            // Only the old room is passed, since the device stays in this unit.
            ifNeedDeleteUnitAndRoom(null, mDeviceBean?.roomId)
            deviceDao.update(getUpdatedItemEntry(id, projectId, unitId, null, deviceName, deviceTypeValue, mac))
        } else {
            // drop the old unit when this device was the last one in it
            val oldUnitId = mDeviceBean?.unitId
            // The count is taken before the device row is updated, so it still includes this
            // device; 1 means it is the last one.
            if (oldUnitId != null && deviceDao.getDeviceCountByUnitId(oldUnitId) == 1) {
                unitDao.deleteById(oldUnitId)
                Log.e("fvl_log", "=====unitDao deleteById==== unitId:$unitId")
            }
            val newUnitId = unitId ?: unitDao.insert(getNewUnitEntry(projectId, unitName, unitNo))
            deviceDao.update(getUpdatedItemEntry(id, projectId, newUnitId, null, deviceName, deviceTypeValue, mac))
        }
    }
    // case 5: device is in the private area, still in the private area after updating, and both unit and room are in the private area
    else {
        // An existing unit is renamed in place rather than replaced, so its other devices keep
        // their unit.
        val newUnitId = if (unitId == null) {
            unitDao.insert(getNewUnitEntry(projectId, unitName, unitNo))
        } else {
            unitDao.update(getUpdateUnitEntry(unitId, projectId, unitName, unitNo))
            unitId
        }
        // The room is keyed to newUnitId, so it follows a freshly inserted unit as well.
        val newRoomId = if (roomId != null) {
            roomDao.update(getUpdateRoomEntry(roomId, newUnitId, roomName, roomNo))
            roomId
        } else {
            roomDao.insert(getNewRoomEntry(newUnitId, roomName, roomNo))
        }
        deviceDao.update(getUpdatedItemEntry(id, projectId, newUnitId, newRoomId, deviceName, deviceTypeValue, mac))
    }
}
