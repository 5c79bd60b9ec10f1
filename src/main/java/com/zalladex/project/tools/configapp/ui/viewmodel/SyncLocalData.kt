/*
 * Writes a server project response back into local tables on the IO dispatcher: the project id,
 * device upload status by MAC, and remote room and unit ids matched by name and number.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import com.zalladex.project.tools.configapp.http.AppPrjVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceDataViewModel.syncLocalData(mPrjId: Long, appPrjVO: AppPrjVO) {
    withContext(Dispatchers.IO) {
        projectDao.updateProjectId(mPrjId, appPrjVO.id)


        // Null lists are skipped, and devices may come at project, unit or room level.
        appPrjVO.deviceList?.forEach {
            deviceDao.updateUploadStatus(1, it.mac)
        }

        appPrjVO.unitList?.forEach { unit ->
            unit.roomList?.forEach { room ->
                room.deviceList?.forEach { device ->
                    deviceDao.updateUploadStatus(1, device.mac)
                }
                roomDao.updateRemoteRoomId(room.roomName, room.roomNo, room.id)
            }
            unit.deviceList?.forEach { device ->
                deviceDao.updateUploadStatus(1, device.mac)
            }
            unitDao.updateRemoteUnitId(unit.name, unit.unitNo, unit.id)
        }
    }
}
