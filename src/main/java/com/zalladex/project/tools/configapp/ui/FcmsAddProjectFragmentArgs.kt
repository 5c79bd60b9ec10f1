/*
 * Packs the arguments of the Fcms add-project screen into a Bundle or a SavedStateHandle and
 * rebuilds them from either. The arguments are a mandatory title, a project type that defaults to
 * -1 and a project id that defaults to 0L. The logic matches AddProjectFragmentArgs key for key,
 * so "title", "prj_type" and "project_id" must stay the same in both writers and both readers. An
 * absent or null title makes either reader throw IllegalArgumentException, while an absent type or
 * id takes its default.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FcmsAddProjectFragmentArgs(
    val title: String,
    val prjType: Int = -1,
    val projectId: Long = 0L
) : NavArgs {
    /**
     * Since this is a data class, a bundle written here and read back by fromBundle yields an
     * equal instance.
     */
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
        fun fromBundle(bundle: Bundle): FcmsAddProjectFragmentArgs {
            // Runs before the first get call so the bundle unparcels its contents with this
            // class's loader.
            bundle.setClassLoader(FcmsAddProjectFragmentArgs::class.java.getClassLoader())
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
                // A present key holding null or a non-int value reads as 0 here; only a missing
                // key gives -1.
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
            // Example: title "B" with prj_type 2 and no project_id gives
            // FcmsAddProjectFragmentArgs("B", 2, 0L).
            return FcmsAddProjectFragmentArgs(__title, __prj_type, __project_id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FcmsAddProjectFragmentArgs {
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
                // A stored null is an error on this path, whereas the Bundle path would silently
                // read it as 0.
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
            return FcmsAddProjectFragmentArgs(__title, __prj_type, __project_id)
        }
    }
}
