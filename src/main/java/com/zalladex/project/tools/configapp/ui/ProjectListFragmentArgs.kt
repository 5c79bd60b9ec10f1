/*
 * Carries one optional integer, prj_type, for the project list screen, with -1 used wherever it is
 * absent. toBundle and toSavedStateHandle always write the key, so it is present after a round
 * trip. Both readers treat a missing key as the default rather than an error. Only the
 * SavedStateHandle reader can meet a present-but-null value, and it rejects it.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProjectListFragmentArgs(
    val prjType: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("prj_type", this.prjType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("prj_type", this.prjType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectListFragmentArgs {
            bundle.classLoader = ProjectListFragmentArgs::class.java.classLoader
            val __prjType : Int
            if (bundle.containsKey("prj_type")) {
                __prjType = bundle.getInt("prj_type")
            } else {
                // This matches the constructor default, so an empty Bundle gives
                // ProjectListFragmentArgs(prjType = -1).
                __prjType = -1
            }
            return ProjectListFragmentArgs(__prjType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProjectListFragmentArgs {
            val __prjType : Int?
            if (savedStateHandle.contains("prj_type")) {
                __prjType = savedStateHandle["prj_type"]
                // A stored null cannot become the non-null Int property, so it is refused instead
                // of being replaced by -1.
                if (__prjType == null) {
                    throw IllegalArgumentException("Argument \"prj_type\" of type integer does not support null values")
                }
            } else {
                __prjType = -1
            }
            return ProjectListFragmentArgs(__prjType)
        }
    }
}
