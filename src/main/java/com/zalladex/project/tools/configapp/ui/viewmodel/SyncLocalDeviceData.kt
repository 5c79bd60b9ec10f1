/*
 * Sets upload status 1 by MAC for each returned device on the IO dispatcher; an empty list writes
 * nothing.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import com.zalladex.project.tools.configapp.http.AppDeviceVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceDataViewModel.syncLocalDeviceData(appDeviceVO: List<AppDeviceVO>) {
    withContext(Dispatchers.IO) {
        appDeviceVO.forEach {
            deviceDao.updateUploadStatus(1, it.mac)
        }
    }
}
