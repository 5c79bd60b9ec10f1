package com.zalladex.project.tools.configapp.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

//单元表
@Entity(
    tableName = "units",
    indices = [
        Index(name = "idx_piu_cloud_id", value = ["remote_unit_id"]),
        Index(name = "idx_unit_prj_no", value = ["project_id", "unit_no"], unique = true),
        Index(name = "idx_unit_prj_name", value = ["project_id", "name"], unique = true)

    ]
)
/**
 * Unique indexes: within one project a name or a unit number may appear only once; a duplicate
 * insert fails. The remote id is indexed but not unique, since every unit not yet uploaded has "".
 */
data class Unit(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "remote_unit_id") val remoteUnitId: String = "", //远程单元ID
    @ColumnInfo(name = "project_id") val projectId: Long, //所属项目ID
    @ColumnInfo(name = "name") val name: String, //单元名称
    @ColumnInfo(name = "unit_no") val unitNo: Int  //单元序号
)
