/*
 * Moshi-mapped request body pairing an id with nullable room and device lists to upload.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class UploadUnitDeviceRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "roomList")
    var roomList: List<AppRoomVO>?,
    @Json(name = "deviceList")
    var deviceList: List<AppDeviceVO>?
)
