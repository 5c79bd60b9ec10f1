/*
 * Mutable record of one device: its ids, an Int isUpload value, type and MAC, plus unit and room
 * details that may be null.
 */
package com.zalladex.project.tools.configapp.bean

data class DeviceBean(
    var id: Long,var projectId: Long,var isUpload: Int,
    var unitId: Long?,var roomId: Long?,var deviceName: String,
    var devType: Int, var mac: String,var roomName: String?,var roomNo: String?,
    var unitName: String?,var unitNo: Int?,var projectType: Int,var fcmsProjectId: String
)
