/*
 * Inserts a device and first creates any parent rows it lacks. With both ids it only adds the
 * device. With only a unit id it adds a room under that unit. With no unit id it adds a unit, then
 * a room. Each parent's id is the value returned by its insert, so these inserts must run in this
 * order.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

/**
 * 插入设备
 */
internal class InsertDeviceBlock (
    private val unitId: Long? ,
    private val roomId: Long? ,
    private val viewModel: DeviceDataViewModel ,
    private val projectId: Long ,
    private val deviceNameValue: String,
    private val deviceTypeValue: Int ,
    private val mac: String ,
    private val roomNameValue: String ,
    private val roomNumValue: String ,
    private val unitNameValue: String,
    private val unitNumberValue: Int ,
) {
    suspend operator fun invoke() {
        if (unitId != null) {
            // When unitId is null, the constructor roomId is ignored, because a new unit always
            // gets a new room.
            if (roomId != null) {
                viewModel.deviceDao.insert(
                    viewModel.getNewDeviceEntry(projectId ,
                        unitId ,
                        roomId ,
                        deviceNameValue ,
                        deviceTypeValue ,
                        mac))
            } else {
                // This local roomId shadows the null constructor value with the id returned by the
                // room insert.
                val roomId = viewModel.roomDao.insert(
                    viewModel.getNewRoomEntry(unitId ,
                        roomNameValue ,
                        roomNumValue))
                viewModel.deviceDao.insert(
                    viewModel.getNewDeviceEntry(projectId ,
                        unitId ,
                        roomId ,
                        deviceNameValue ,
                        deviceTypeValue ,
                        mac))
            }
        } else {
            val newUnitId = viewModel.unitDao.insert(
                viewModel.getNewUnitEntry(projectId ,
                    unitNameValue ,
                    unitNumberValue)
            )
            // The new room is attached to newUnitId, not to the constructor unitId, which is null
            // in this branch.
            val roomId = viewModel.roomDao.insert(
                viewModel.getNewRoomEntry(newUnitId , roomNameValue , roomNumValue))
            viewModel.deviceDao.insert(
                viewModel.getNewDeviceEntry(projectId ,
                    newUnitId ,
                    roomId ,
                    deviceNameValue ,
                    deviceTypeValue ,
                    mac))

        }
    }
}
