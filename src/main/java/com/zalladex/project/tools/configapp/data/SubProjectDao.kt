/*
 * Reads and writes the sub_projects table, with suspend writes and Flow reads that emit again
 * whenever the table changes.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

// 子项目 DAO
@Dao
interface SubProjectDao {
    @Insert
    suspend fun insert(project: SubProject)

    @Update
    suspend fun update(project: SubProject)

    @Delete
    suspend fun delete(project: SubProject)

    /**
     * Emits null while no sub-project has this name.
     */
    @Query("SELECT * FROM sub_projects WHERE project_name = :projectName")
    fun getProjectByName(projectName: String): Flow<SubProject?>

    /**
     * Lists the newest first by create_time.
     */
    @Query("SELECT * FROM sub_projects ORDER BY create_time DESC")
    fun getProjects(): Flow<List<SubProject>>

    @Query("SELECT * FROM sub_projects WHERE id = :id")
    fun getProject(id: Long): Flow<SubProject?>


}
