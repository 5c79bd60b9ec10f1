/*
 * Carries the two arguments the item list screen needs, title and projectId, across navigation. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "title" and
 * "project_id". toBundle and toSavedStateHandle always write both values. fromBundle and
 * fromSavedStateHandle read them back and throw IllegalArgumentException when either key is absent
 * or title is null. A round trip through either container therefore yields an equal data object.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ItemListFragmentArgs(
    val title: String,
    val projectId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("project_id", this.projectId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("project_id", this.projectId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemListFragmentArgs {
            // Points the bundle at this class's loader before any read, so any unparcelling
            // triggered by the reads below uses it.
            bundle.classLoader = ItemListFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A present key can still hold null, for example after putString("title", null),
                // and title must be non-null, so that case is rejected as well as a missing key.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __projectId : Long
            if (bundle.containsKey("project_id")) {
                // getLong returns a primitive, so once the key is present there is no null to
                // check; only absence is an error.
                __projectId = bundle.getLong("project_id")
            } else {
                throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
            }
            return ItemListFragmentArgs(__title, __projectId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ItemListFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // This is a boxed Long? because SavedStateHandle's get is nullable. Unlike the Bundle
            // path, a stored null must be caught here: set("project_id", null) makes contains true
            // but the value null, which throws.
            val __projectId : Long?
            if (savedStateHandle.contains("project_id")) {
                __projectId = savedStateHandle["project_id"]
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"project_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"project_id\" is missing and does not have an android:defaultValue")
            }
            return ItemListFragmentArgs(__title, __projectId)
        }
    }
}
