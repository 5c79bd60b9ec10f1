/*
 * Moshi-mapped request body naming a target by id and type, with nullable unit and device lists to
 * upload.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class UploadPrjDeviceRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: Int,
    @Json(name = "unitList")
    var unitList: List<AppUnitVO>?,
    @Json(name = "deviceList")
    var deviceList: List<AppDeviceVO>?
)
