/*
 * Lets ViewModelProvider build a ProjectDataViewModel around the given ProjectDao. A requested
 * class that is neither ProjectDataViewModel nor one of its supertypes throws
 * IllegalArgumentException.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalladex.project.tools.configapp.data.ProjectDao

/**
 * Factory class to instantiate the [ViewModel] instance.
 */
class ProjectViewModelFactory(private val projectDao: ProjectDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProjectDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProjectDataViewModel(projectDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
