package com.zalladex.project.tools.configapp.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// 子项目表
@Entity(tableName = "sub_projects")
data class SubProject(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "project_name") val projectName: String,
    @ColumnInfo(name = "create_time") val createTime: Long
)
