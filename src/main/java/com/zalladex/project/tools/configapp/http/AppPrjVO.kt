/*
 * Moshi-mapped project record at the top of the tree; its unit and device lists are nullable, so
 * callers must handle null as well as empty.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class AppPrjVO(
        @Json(name = "id")
        val id: String,
        @Json(name = "type")
        val type: Int,
        @Json(name = "unitList")
        val unitList: List<AppUnitVO>?,
        @Json(name = "deviceList")
        val deviceList: List<AppDeviceVO>?
)
