/*
 * Moshi-mapped unit record holding both devices and AppRoomVO rooms, making it the middle level of
 * the project, unit and room tree under AppPrjVO.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class AppUnitVO(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "unitNo")
        val unitNo: Int,
        @Json(name = "deviceList")
        val deviceList: List<AppDeviceVO>?,
        @Json(name = "roomList")
        val roomList: List<AppRoomVO>?
)
