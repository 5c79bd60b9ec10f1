/*
 * Room entity for the items table: a device record with text area, room and bed numbers and a MAC,
 * deleted along with its owning project.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "items", foreignKeys = [ForeignKey(
        entity = Project::class,
        parentColumns = ["_id"],
        childColumns = ["projectId"],
        onDelete = ForeignKey.CASCADE
    )])
data class Item(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val projectId: Long = 0,
    val deviceName: String,
    val deviceModel: String,
    val areaNum: String,
    val roomNum: String,
    val bedNum: String,
    val mac: String
)
