/*
 * Holds the arguments of the add-item screen: a required title, plus an item id and project id
 * that default to 0. They convert to and from a Bundle or a SavedStateHandle under the keys
 * "title", "item_id" and "project_id", so a round trip keeps all three values.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ItemAddFragmentArgs(
    val title: String,
    val itemId: Long = 0,
    val projectId: Long = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("item_id", this.itemId)
        result.putLong("project_id", this.projectId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["item_id"] = this.itemId
        result["project_id"] = this.projectId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemAddFragmentArgs {
            // Set so the Bundle unparcels its contents with this app's class loader.
            bundle.classLoader = ItemAddFragmentArgs::class.java.classLoader
            // A missing title, or one stored as null, throws IllegalArgumentException; no default
            // applies.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __itemId : Long
            // Missing ids fall back to 0, so a Bundle holding only a title gives itemId 0 and
            // projectId 0. getLong returns a primitive, so the Bundle path needs no null check.
            if (bundle.containsKey("item_id")) {
                __itemId = bundle.getLong("item_id")
            } else {
                __itemId = 0
            }
            val __projectId : Long
            if (bundle.containsKey("project_id")) {
                __projectId = bundle.getLong("project_id")
            } else {
                __projectId = 0
            }
            return ItemAddFragmentArgs(__title, __itemId, __projectId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ItemAddFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // SavedStateHandle stores boxed values, so an id key that is present with a null value
            // throws here, while a missing key still gives 0.
            val __itemId : Long?
            if (savedStateHandle.contains("item_id")) {
                __itemId = savedStateHandle["item_id"]
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"item_id\" of type long does not support null values")
                }
            } else {
                __itemId = 0
            }
            val __projectId : Long?
            if (savedStateHandle.contains("project_id")) {
                __projectId = savedStateHandle["project_id"]
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"project_id\" of type long does not support null values")
                }
            } else {
                __projectId = 0
            }
            return ItemAddFragmentArgs(__title, __itemId, __projectId)
        }
    }
}
