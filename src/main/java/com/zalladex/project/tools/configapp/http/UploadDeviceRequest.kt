/*
 * Moshi-mapped request body carrying a nullable list of device links.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class UploadDeviceRequest(
    @Json(name = "devices")
    var devices: List<DeviceLinkVO>?
)
