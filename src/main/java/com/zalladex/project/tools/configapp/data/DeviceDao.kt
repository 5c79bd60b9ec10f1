/*
 * Room access to the device table. Flow queries join each device with its project, and optionally
 * its unit and room, into DeviceBean rows, and re-emit whenever a table they read changes. Suspend
 * methods run once per call. updateUploadStatus sets upload state by MAC, and checkAllowedUpload
 * reads it back for a whole project.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zalladex.project.tools.configapp.bean.DeviceBean
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao {
    /**
     * The inner JOIN drops any device whose project row is missing. Room maps result columns by
     * name, so aliases such as projectType and fcmsProjectId must match DeviceBean's fields.
     */
    @Query("""
        SELECT d.*, p.project_type AS projectType, p.project_id AS fcmsProjectId
        FROM device d
        JOIN projects p ON d.projectId = p._id
        WHERE d.projectId = :projectId
    """)
    fun getDevicesByProjectWithId(projectId: Long): Flow<List<DeviceBean>>

    /**
     * LEFT JOIN keeps devices whose unit or room is null; their unit and room columns are null.
     * SQLite sorts NULLs first, so unassigned devices come first.
     */
    @Query("""
        SELECT d.*, u.name AS unitName, u.unit_no AS unitNo, r.room_name AS roomName, r.room_no AS roomNo,
            p.project_type AS projectType, p.project_id AS fcmsProjectId
        FROM device d
        JOIN projects p ON d.projectId = p._id
        LEFT JOIN units u ON d.unitId = u.id
        LEFT JOIN rooms r ON d.roomId = r.id
        WHERE d.projectId = :projectId 
        ORDER BY u.unit_no, r.room_no
    """)
    fun getDevicesByProjectWithRoomAndUnitInfo(projectId: Long): Flow<List<DeviceBean>>

    /**
     * Same as the room-and-unit query but without the rooms join, so the room columns are absent
     * from the result.
     */
    @Query("""
        SELECT d.*, u.name AS unitName, u.unit_no AS unitNo,
            p.project_type AS projectType, p.project_id AS fcmsProjectId
        FROM device d
        JOIN projects p ON d.projectId = p._id
        LEFT JOIN units u ON d.unitId = u.id
        WHERE d.projectId = :projectId 
        ORDER BY u.unit_no
    """)
    fun getDevicesByProjectWithUnitInfo(projectId: Long): Flow<List<DeviceBean>>

    /**
     * Emits null when no device has this id; the LEFT JOINs keep the row when unitId or roomId is
     * null.
     */
    @Query("""
        SELECT d.*, u.name AS unitName, u.unit_no AS unitNo, r.room_name AS roomName, r.room_no AS roomNo,
            p.project_type AS projectType, p.project_id AS fcmsProjectId
        FROM device d
        JOIN projects p ON d.projectId = p._id
        LEFT JOIN units u ON d.unitId = u.id
        LEFT JOIN rooms r ON d.roomId = r.id
        WHERE d.id = :id
    """)
    fun getDeviceBeanByIdWithRoomAndUnitInfo(id: Long): Flow<DeviceBean?>

    @Query("""
        SELECT d.*, u.name AS unitName, u.unit_no AS unitNo,
            p.project_type AS projectType, p.project_id AS fcmsProjectId
        FROM device d
        JOIN projects p ON d.projectId = p._id
        LEFT JOIN units u ON d.unitId = u.id
        WHERE d.id = :id
    """)
    fun getDeviceBeanByIdWithUnitInfo(id: Long): Flow<DeviceBean?>

    @Query("""
        SELECT d.*, p.project_type AS projectType, p.project_id AS fcmsProjectId
        FROM device d
        JOIN projects p ON d.projectId = p._id
        WHERE d.id = :id
    """)
    fun getDeviceBeanById(id: Long): Flow<DeviceBean?>

    /**
     * Raw Device rows from every project, with no joins.
     */
    @Query("SELECT * FROM device")
    fun getDevices(): Flow<List<Device>>

    /**
     * The entity's id of 0 lets SQLite assign the key, and that generated row id is returned.
     */
    @Insert
    suspend fun insert(device: Device): Long

    // Query 查询方法：根据 ID 查询单个设备
    @Query("SELECT * FROM device WHERE id = :id")
    fun getDevice(id: Long): Flow<Device?>

    /**
     * mac carries no unique constraint, so with duplicates Room returns only the first matching
     * row; getDeviceByMacOnce below is the one-shot suspend form.
     */
    @Query("SELECT * FROM device WHERE  mac = :mac")
    fun getDeviceByMac(mac: String): Flow<Device?>

    @Query("SELECT * FROM device WHERE  mac = :mac")
    suspend fun getDeviceByMacOnce(mac: String): Device?

    @Update
    suspend fun update(device: Device): Int

    // 删除方法，返回删除的行数
    @Query("DELETE FROM device WHERE id = :id")
    suspend fun deleteById(id: Long): Int

    /**
     * Matches on the entity's primary key and returns the number of rows removed, 0 if none.
     */
    @Delete
    suspend fun delete(device: Device): Int

    /**
     * Not suspend: the call blocks its thread, and Room rejects it on the main thread unless
     * main-thread queries are allowed.
     */
    @Query("SELECT COUNT(*) FROM device WHERE unitId = :unitId")
    fun getDeviceCountByUnitId(unitId: Long): Int

    @Query("SELECT COUNT(*) FROM device WHERE roomId = :roomId")
    fun getDeviceCountByRoomId(roomId: Long): Int

    // 更新设备上传状态
    @Query("UPDATE device SET isUpload = :status WHERE mac = :mac")
    suspend fun updateUploadStatus(status: Int, mac: String): Int

    /**
     * Yields 1 (true) only when no device in the project has isUpload = 0, so a project with no
     * devices also gives true. For example, isUpload values 1 and 0 make EXISTS true, which gives
     * 0 (false).
     */
    @Query("SELECT CASE WHEN EXISTS(SELECT 1 FROM device WHERE projectId = :prjId AND isUpload = 0) THEN 0 ELSE 1 END")
    suspend fun checkAllowedUpload(prjId: Long): Boolean
}
