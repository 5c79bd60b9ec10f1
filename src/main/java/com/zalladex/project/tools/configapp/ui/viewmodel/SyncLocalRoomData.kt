/*
 * On the IO dispatcher, gives the room's returned devices upload status 1 by MAC, then saves its
 * remote id on the local room matching name and number.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import com.zalladex.project.tools.configapp.http.AppRoomVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceDataViewModel.syncLocalRoomData(appRoomVO: AppRoomVO) {
    withContext(Dispatchers.IO) {
        appRoomVO.deviceList?.forEach {
            deviceDao.updateUploadStatus(1, it.mac)
        }
        roomDao.updateRemoteRoomId(appRoomVO.roomName, appRoomVO.roomNo, appRoomVO.id)
    }
}
