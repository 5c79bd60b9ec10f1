/*
 * Takes the server's reply for a unit, marks every device it lists, whether nested in a room or
 * attached directly, with upload status 1, and copies the remote ids onto the local room and unit
 * records, all on the IO dispatcher.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import com.zalladex.project.tools.configapp.http.AppUnitVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *将云端的数据同步到本地数据库
 */
private class SyncLocalUnitDataBlock(
    private val appUnitVO: AppUnitVO, private val model: DeviceDataViewModel
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Null room or device lists are skipped rather than treated as errors.
            appUnitVO.roomList?.forEach { it ->
                it.deviceList?.forEach {
                    model.deviceDao.updateUploadStatus(1, it.mac)
                }
                model.roomDao.updateRemoteRoomId(it.roomName, it.roomNo, it.id)
            }
            appUnitVO.deviceList?.forEach {
                model.deviceDao.updateUploadStatus(1, it.mac)
            }
            model.unitDao.updateRemoteUnitId(appUnitVO.name, appUnitVO.unitNo, appUnitVO.id)
        }
    }
}

/**
 * Builds a one-shot helper bound to this view model and invokes it at once.
 */
suspend fun DeviceDataViewModel.syncLocalUnitData(appUnitVO: AppUnitVO) = SyncLocalUnitDataBlock(appUnitVO, this)()
