/*
 * Gives access to the rooms table, where each room points to a unit through unit_id. The
 * project-wide query reaches projects by joining units. Writes suspend and return row counts or
 * the new row id.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface RoomDao {
    @Insert
    suspend fun insert(room: Room): Long

    @Update
    suspend fun update(room: Room): Int //返回更新的记录行数！！！

    @Delete
    suspend fun delete(room: Room): Int

    @Query("DELETE FROM rooms WHERE id = :id")
    suspend fun deleteById(id: Long): Int

    @Query("SELECT * FROM rooms")
    fun getRooms(): Flow<List<Room>>

    @Query("SELECT * FROM rooms WHERE unit_id = :roomNo")//逻辑有问题！！！
    fun getRooms(roomNo: Long): Flow<List<Room>>

    /**
     * Lists every room of a project in unit order; rooms inside one unit keep no set order.
     */
    @Query(
        "SELECT r.* FROM rooms r " +
                "INNER JOIN units u ON r.unit_id = u.id " +
                "WHERE u.project_id = :prjId ORDER BY u.unit_no"
    )
    fun getRoomsByPrjId(prjId: Long): Flow<List<Room>>


    @Query("SELECT * FROM rooms WHERE unit_id = :unitId ")
    fun getRoomsByUnitId(unitId: Long): Flow<List<Room>>

    /**
     * LIMIT 1 keeps the list to at most one room. With a null name, room_name = NULL is never
     * true, so only the number can match.
     */
    @Query("SELECT * FROM rooms WHERE unit_id = :unitId AND (room_name = :name OR room_no = :roomNo) LIMIT 1")
    suspend fun getRoomsByNameOrNumber(unitId: Long, name: String?, roomNo: String): List<Room>


    @Query("UPDATE rooms SET remote_room_id = :remoteRoomId WHERE room_name = :roomName AND room_no = :roomNo")
    suspend fun updateRemoteRoomId(roomName: String, roomNo: String, remoteRoomId: String): Int

}
