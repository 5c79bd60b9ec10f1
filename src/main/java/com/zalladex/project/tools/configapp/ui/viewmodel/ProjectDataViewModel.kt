/*
 * Bridges the UI and ProjectDao for Project rows. Reads come back either as LiveData wrapping a
 * DAO flow or as list updates posted into allProjects. Writes launch coroutines in viewModelScope
 * and return at once, so callers never wait for the database. The name-and-type update and
 * delProject first fetch the row by id on the IO dispatcher and act only when it exists.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.data.ProjectDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class ProjectDataViewModel(private var projectDao: ProjectDao):ViewModel() {


    /**
     * Filled only by getProjects; each emission from the DAO flow replaces the whole list.
     */
    val allProjects: MutableLiveData<List<Project>> = MutableLiveData()

    fun getProjects(prjType:Int) {


        viewModelScope.launch {
            // collectLatest drops handling of an older list when a newer one arrives, and
            // postValue hands each list to observers on the main thread.
            projectDao.getProjects(prjType).collectLatest { list ->
                allProjects.postValue(list)
            }
            Log.e("fvl_log","start get alldata ")
        }
    }

    /**
     * Updates an existing Project in the database. The stored row keeps its id, server id and
     * quick-pick lists.
     */
    fun updateItem(projectId: Long, projectName: String,
                   projectType: Int,createTime: Long) {
        viewModelScope.launch {
            // The lookup runs on IO. When no row has this id the chain stops and nothing is
            // written. Otherwise copy keeps every other field of the stored row.
            withContext(Dispatchers.IO) { projectDao.getProjectById(projectId) }
                ?.let { updateItem(it.copy(projectName = projectName, projectType = projectType, createTime = createTime)) }
        }
    }

    /**
     * Launching a new coroutine to update an project in a non-blocking way
     */
    fun updateItem(item: Project) {
        viewModelScope.launch {
            projectDao.update(item)
        }
    }

    /**
     * Inserts the new Item into database.
     */
    fun addNewProject(projectName: String, projectType: Int,quickUnits:String="",
    quickUnitNums:String="",
    quickRoomNums:String="",
    quickDepartments:String="",
    quickDepartmentNums:String="",
    createTime: Long=System.currentTimeMillis()) {
        // With only name and type given, the quick-pick fields are empty strings and createTime is
        // the moment of the call.
        val newItem = getNewItemEntry(projectName,projectType,createTime,
            quickUnits,
            quickUnitNums,
            quickRoomNums,
            quickDepartments,
            quickDepartmentNums)
        insertItem(newItem)
    }

    /**
     * Launching a new coroutine to insert an project in a non-blocking way
     */
    private fun insertItem(item: Project) {
        viewModelScope.launch {
            projectDao.insert(item)
        }
    }

    /**
     * Launching a new coroutine to delete an item in a non-blocking way
     */
    fun deleteItem(item: Project) {
        viewModelScope.launch {
            projectDao.delete(item)
        }
    }
    /**
     * Retrieve an Project from the repository.
     */
    fun retrieveProject(id: Long): LiveData<Project> {
        // The LiveData follows the DAO flow only while it has active observers, so later changes
        // to the row reach the screen.
        return projectDao.getProject(id).asLiveData()
    }

    fun checkDuplicateItem(projectName:String):LiveData<Project?>{
        // Emits null when no project has this name, which lets the caller tell a new name from a
        // taken one.
        return projectDao.getProjectByName(projectName).asLiveData()
    }

    fun delProject(id: Long, callback:(Int)->Unit){
        // The callback gets 1 when a row with this id was found and its delete was launched, else
        // 0. The delete runs in a separate coroutine, so it may not be finished when the callback
        // fires.
        viewModelScope.launch(Dispatchers.IO) {
            var i = 0
            val selectedProject = projectDao.getProjectById(id)
            selectedProject?.let {
                deleteItem(selectedProject)
                i = 1
            }
            // Switches back to Main so the callback can touch UI state.
            withContext(Dispatchers.Main) {
                callback(i)
            }
        }
    }
    /**
     * Returns true if the given name is not blank
     */
    fun isEntryValid(projectName: String): Boolean {
        // Whitespace counts as blank, so "  " is rejected here.
        if (projectName.isBlank()) {
            return false
        }
        return true
    }

    fun isItemAvailable(item: Project): Boolean {
        // Only checks length, so a name of "  " passes this check but fails isEntryValid.
        return item.projectName.isNotEmpty()
    }

    private fun getNewItemEntry(
        projectName: String,
        projectType: Int,
        createTime: Long,
        quickUnits:String,
        quickUnitNums:String,
        quickRoomNums:String,
        quickDepartments:String,
        quickDepartmentNums:String

    ): Project {
        return Project(
            0,
            projectName = projectName,
            projectType = projectType,
            createTime = createTime,
            quickUnits=quickUnits,
            quickUnitNums=quickUnitNums,
            quickRoomNums=quickRoomNums,
            quickDepartments=quickDepartments,
            quickDepartmentNums=quickDepartmentNums
        )
    }

    private fun getUpdatedItemEntry(
        projectName: String,
        projectType: Int,
        createTime: Long
    ): Project {
        return Project(
            0,
            projectName = projectName,
            projectType = projectType,
            createTime = createTime
        )
    }

    fun deleteProject(projectId: Long) {
        projectDao.getProject(projectId).asLiveData()
    }


    fun updateQuickUnits(projectId: Long,quickUnits: String):Int {
        viewModelScope.launch(Dispatchers.IO) {
            projectDao.updateQuickUnits(projectId,quickUnits)
        }
        return 1
    }


}
