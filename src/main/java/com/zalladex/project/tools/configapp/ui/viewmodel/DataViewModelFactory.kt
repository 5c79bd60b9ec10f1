/*
 * Lets ViewModelProvider build a DataViewModel around the given ItemDao. A requested class that is
 * neither DataViewModel nor one of its supertypes throws IllegalArgumentException.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalladex.project.tools.configapp.data.ItemDao

/**
 * Factory class to instantiate the [ViewModel] instance.
 */
class DataViewModelFactory(private val itemDao: ItemDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DataViewModel(itemDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
