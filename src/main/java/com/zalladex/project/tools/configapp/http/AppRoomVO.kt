/*
 * Moshi-mapped room record; roomNo is a String, unlike the Int unitNo in AppUnitVO, and its device
 * list may be null.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class AppRoomVO(
        @Json(name = "id")
        val id: String,
        @Json(name = "roomName")
        val roomName: String,
        @Json(name = "roomNo")
        val roomNo: String,
        @Json(name = "deviceList")
        val deviceList: List<AppDeviceVO>?
)
