/*
 * Saves an edited office device. A public device is stored with no unit or room; otherwise its
 * unit is rewritten and the device is linked to it.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

internal suspend fun DeviceDataViewModel.updateOfficeDevice(isPublic: Boolean, id: Long, projectId: Long, deviceName: String, deviceTypeValue: Int, mac: String, unitId: Long, unitName: String, unitNo: Int) {
    if (isPublic) {
        deviceDao.update(getUpdatedItemEntry(id, projectId, null, null, deviceName, deviceTypeValue, mac))
    } else {
        // The unit row is updated under the given unitId and never inserted here, and the device's
        // room stays null in both branches.
        unitDao.update(getUpdateUnitEntry(unitId, projectId, unitName, unitNo))
        deviceDao.update(getUpdatedItemEntry(id, projectId, unitId, null, deviceName, deviceTypeValue, mac))
    }
}
