/*
 * Room queries over items. Flow methods re-emit when the table changes and suspend methods write
 * once. The plain lookups block their thread, so Room rejects them on the main thread by default.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemDao {
    @Query("SELECT * FROM items WHERE projectId = :projectId")
    fun getItemsByProject(projectId: Long): Flow<List<Item>>

    /**
     * One-shot read that returns an empty list, not null, when the project has no items.
     */
    @Query("SELECT * FROM items WHERE projectId = :projectId")
    fun getItemsByProjectOnce(projectId: Long): List<Item>

    @Insert
    suspend fun insert(item: Item)

    @Update
    suspend fun update(item: Item)

    @Delete
    suspend fun delete(item: Item)

    @Query("SELECT * FROM items")
    fun getItems(): Flow<List<Item>>

    @Query("SELECT * FROM items WHERE id = :id")
    fun getItem(id: Long): Flow<Item>

    @Query("SELECT * FROM items WHERE mac = :mac")
    fun getItemByMac(mac: String): Flow<Item?>

    @Query("SELECT * FROM items WHERE mac = :mac")
    fun getItemByMacOnce(mac: String): Item?

    @Query("SELECT * FROM items WHERE roomNum = :roomNum AND bedNum = :bedNum")
    fun getItemByRoomNumAndBedNum(roomNum: String, bedNum: String): Flow<Item?>

    /**
     * All three text fields must match exactly; returns the first matching row, or null.
     */
    @Query("SELECT * FROM items WHERE roomNum = :roomNum AND bedNum = :bedNum AND areaNum = :areaNum")
    fun getItemByAreaRoomAndBedNum(roomNum: String, bedNum: String, areaNum: String): Item?

}
