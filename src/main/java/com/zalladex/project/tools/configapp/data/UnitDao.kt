/*
 * Manages the units table, whose unique indexes allow each name and each unit number only once per
 * project. The exists checks let callers test a name or number before a write, since a duplicate
 * makes the write fail. The type-based lookups join projects to search across every project of one
 * type.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UnitDao {
    @Insert
    suspend fun insert(unit: Unit): Long  //返回新插入记录的id

    @Update
    suspend fun update(unit: Unit):Int  //返回更新成功的记录数

    @Delete
    suspend fun delete(unit: Unit):Int  //返回删除成功的记录数

    //通过id删除,返回int
    @Query("DELETE FROM units WHERE id = :id")
    suspend fun deleteById(id: Long):Int


    @Query("SELECT * FROM units WHERE id = :id")
    fun getUnitById(id: Long): Unit

    //通过prjId查询某个项目下的所有单元
    @Query("SELECT * FROM units WHERE project_id = :prjId ORDER BY unit_no")
    fun getUnitsByPrjId(prjId: Long): Flow<List<Unit>>


    /**
     * The unique index on project and name leaves this list either empty or holding one unit.
     */
    @Query("SELECT * FROM units WHERE project_id = :prjId AND name = :name")
    suspend fun getUnitsByPrjIdAndName(prjId: Long, name: String): List<Unit>

    @Query(
        "SELECT u.* FROM units u " +
                "INNER JOIN projects p ON u.project_id = p._id " +
                "WHERE p.project_type = :prjType AND u.name = :name"
    )
    /**
     * Can return several units, at most one for each project of that type.
     */
    suspend fun getUnitsByPrjTypeAndName(prjType: Int, name: String): List<Unit>

    @Query("SELECT * FROM units WHERE project_id = :prjId AND unit_no = :number")
    suspend fun getUnitsByPrjIdAndNumber(prjId: Long, number: Int): List<Unit>

    @Query(
        "SELECT u.* FROM units u " +
                "INNER JOIN projects p ON u.project_id = p._id " +
                "WHERE p.project_type = :prjType AND u.unit_no = :number"
    )
    suspend fun getUnitsByPrjTypeAndNumber(prjType: Int, number: Int): List<Unit>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM units WHERE project_id = :prjId AND name = :name)")
    suspend fun isUnitNameExists(prjId: Long, name: String): Boolean

    @Query("SELECT EXISTS(SELECT * FROM units WHERE project_id = :prjId AND unit_no = :number)")
    suspend fun isUnitNumberExists(prjId: Long, number: Int): Boolean

    /**
     * Matches on name and number in any project, so one call can change several rows; the returned
     * count tells how many.
     */
    @Query("UPDATE units SET remote_unit_id = :remoteUnitId WHERE name = :name AND unit_no = :unitNo")
    suspend fun updateRemoteUnitId(name: String, unitNo: Int, remoteUnitId: String): Int

}
