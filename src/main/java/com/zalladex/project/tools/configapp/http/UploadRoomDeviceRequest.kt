/*
 * Moshi-mapped request body pairing an id with a nullable device list to upload.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class UploadRoomDeviceRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "deviceList")
    var deviceList: List<AppDeviceVO>?
)
