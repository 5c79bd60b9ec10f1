/*
 * Room entity for a device row that belongs to a project and may also point to a unit and a room.
 * Deleting the project deletes its devices. Deleting a unit or room only sets unitId or roomId to
 * null, which is why both are nullable.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "Device",
    foreignKeys = [
        ForeignKey(
            entity = Project::class,
            parentColumns = ["_id"],
            childColumns = ["projectId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Unit::class,
            parentColumns = ["id"],
            childColumns = ["unitId"],
            onDelete = ForeignKey.SET_NULL
        ),
        ForeignKey(
            entity = Room::class,
            parentColumns = ["id"],
            childColumns = ["roomId"],
            onDelete = ForeignKey.SET_NULL
        )
    ]
)
/**
 * isUpload starts at 0, and DeviceDao.checkAllowedUpload treats 0 as not yet uploaded.
 */
data class Device(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val projectId: Long,
    val isUpload: Int = 0,
    val unitId: Long?,
    val roomId: Long?,
    val deviceName: String,
    val devType: Int,
    val mac: String
)
