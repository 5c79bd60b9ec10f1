/*
 * Moshi-mapped link of a device MAC to a location; the room, unit and project ids are each
 * nullable and numeric, unlike the String ids of the other records.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class DeviceLinkVO(
        @Json(name = "mac")
        val mac: String,
        @Json(name = "roomId")
        val roomId: Int?,
        @Json(name = "unitId")
        val unitId: Long?,
        @Json(name = "prjId")
        val prjId: Long?,
        @Json(name = "devName")
        val devName: String,
        @Json(name = "devType")
        val devType: Int
)
