/*
 * Moshi-mapped record of one device, holding its MAC, display name and numeric type code.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class AppDeviceVO(
        @Json(name = "mac")
        val mac: String,
        @Json(name = "devName")
        val devName: String,
        @Json(name = "devType")
        val devType: Int)
