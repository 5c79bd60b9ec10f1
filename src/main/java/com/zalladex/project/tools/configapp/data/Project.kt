package com.zalladex.project.tools.configapp.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// 项目表（存储每个项目）
@Entity(tableName = "projects")
data class Project(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    val id: Long = 0L,

    @ColumnInfo(name = "project_id") val projectId: String = "",
    @ColumnInfo(name = "project_name") val projectName: String,
    @ColumnInfo(name = "project_type") val projectType: Int,
    @ColumnInfo(name = "create_time") val createTime: Long,
    @ColumnInfo(name = "quick_units") val quickUnits: String = "",
    @ColumnInfo(name = "quick_unit_nums") val quickUnitNums: String = "",
    @ColumnInfo(name = "quick_room_nums") val quickRoomNums: String = "",
    @ColumnInfo(name = "quick_departments") val quickDepartments: String = "",
    @ColumnInfo(name = "quick_department_nums") val quickDepartmentNums: String = ""
)
