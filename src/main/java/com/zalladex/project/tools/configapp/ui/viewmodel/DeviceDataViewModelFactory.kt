/*
 * Builds DeviceDataViewModel instances for ViewModelProvider and hands each one the four DAOs that
 * the factory holds. A request for any other class is rejected with IllegalArgumentException.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalladex.project.tools.configapp.data.DeviceDao
import com.zalladex.project.tools.configapp.data.ProjectDao
import com.zalladex.project.tools.configapp.data.RoomDao
import com.zalladex.project.tools.configapp.data.UnitDao

/**
 * Factory class to instantiate the [ViewModel] instance.
 */
class DeviceDataViewModelFactory(
    private val deviceDao: DeviceDao,
    private val roomDao: RoomDao,
    private val unitDao: UnitDao,
    private val projectDao: ProjectDao
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for DeviceDataViewModel and for any of its supertypes, such as
        // ViewModel itself, because the built instance satisfies those requests too.
        if (modelClass.isAssignableFrom(DeviceDataViewModel::class.java)) {
            // T is erased at runtime, so this cast goes unchecked; the assignability test above is
            // what makes it hold.
            @Suppress("UNCHECKED_CAST")
            return DeviceDataViewModel(deviceDao, roomDao, unitDao, projectDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
