/*
 * Carries the add-project screen's navigation arguments (a required title, plus a project type and
 * a project id that have defaults) and converts them to and from a Bundle or a SavedStateHandle.
 * Every reader and writer uses the keys "title", "prj_type" and "project_id". These differ from
 * the property names and must stay identical across all four methods. Both readers throw
 * IllegalArgumentException when title is absent or null. A missing type or id falls back to -1 or
 * 0L, the same values as the constructor defaults.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddProjectFragmentArgs(
    val title: String,
    val prjType: Int = -1,
    val projectId: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("prj_type", this.prjType)
        result.putLong("project_id", this.projectId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("prj_type", this.prjType)
        result.set("project_id", this.projectId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddProjectFragmentArgs {
            // Set before any read, so values in the bundle are unparcelled with this class's
            // loader.
            bundle.setClassLoader(AddProjectFragmentArgs::class.java.getClassLoader())
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            }
            val __prj_type : Int
            if (bundle.containsKey("prj_type")) {
                // Bundle.getInt returns 0 rather than failing when the key holds null or a non-int
                // value, so only a missing key yields the -1 default.
                __prj_type = bundle.getInt("prj_type")
            } else {
                __prj_type = -1
            }
            val __project_id : Long
            if (bundle.containsKey("project_id")) {
                __project_id = bundle.getLong("project_id")
            } else {
                __project_id = 0L
            }
            // Example: a bundle holding only title "A" gives AddProjectFragmentArgs("A", -1, 0L).
            return AddProjectFragmentArgs(__title, __prj_type, __project_id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddProjectFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            }
            val __prj_type : Int
            if (savedStateHandle.contains("prj_type")) {
                // Unlike the Bundle path, a key that is present but holds null is rejected here
                // instead of becoming 0.
                __prj_type = savedStateHandle["prj_type"] ?:
                        throw IllegalArgumentException("Argument \"prj_type\" of type integer does not support null values")
            } else {
                __prj_type = -1
            }
            val __project_id : Long
            if (savedStateHandle.contains("project_id")) {
                __project_id = savedStateHandle["project_id"] ?:
                        throw IllegalArgumentException("Argument \"project_id\" of type long does not support null values")
            } else {
                __project_id = 0L
            }
            return AddProjectFragmentArgs(__title, __prj_type, __project_id)
        }
    }
}
