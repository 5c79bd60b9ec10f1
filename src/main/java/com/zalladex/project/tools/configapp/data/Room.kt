package com.zalladex.project.tools.configapp.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//房间表
@Entity(tableName = "rooms")
data class Room(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "remote_room_id") val remoteRoomId: String = "",
    @ColumnInfo(name = "unit_id") val unitId: Long,
    @ColumnInfo(name = "room_name") val roomName: String,
    @ColumnInfo(name = "room_no") val roomNo: String
)
