/*
 * Reads and writes the projects table. Suspend methods insert, update and delete whole rows. Flow
 * queries emit again whenever the table changes, and the plain functions block the calling thread
 * and return once.
 */
package com.zalladex.project.tools.configapp.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

// 项目 DAO
@Dao
interface ProjectDao {
    @Insert
    suspend fun insert(project: Project)

    @Update
    suspend fun update(project: Project)

    @Delete
    suspend fun delete(project: Project)

    @Query("SELECT * FROM projects WHERE project_name = :projectName")
    fun getProjectByName(projectName: String): Flow<Project?>

    /**
     * Lists the newest first: a project created at time 200 comes before one created at 100.
     */
    @Query("SELECT * FROM projects WHERE project_type = :projectType ORDER BY create_time DESC")
    fun getProjects(projectType: Int): Flow<List<Project>>

    @Query("SELECT * FROM projects WHERE _id = :id")
    fun getProjectById(id: Long): Project?

    @Query("SELECT * FROM projects WHERE _id = :id")
    fun getProject(id: Long): Flow<Project>

    /**
     * Returns the number of rows changed, which is 0 when no row has that id.
     */
    @Query("UPDATE projects SET project_id = :projectId WHERE _id = :id")
    fun updateProjectId(id: Long, projectId: String): Int

    @Query("UPDATE projects SET quick_units = :quickUnits WHERE _id = :id")
    fun updateQuickUnits(id: Long, quickUnits: String): Int

    @Query("SELECT quick_units FROM projects WHERE _id = :id")
    fun getQuickUnits(id: Long): String?
}
