/*
 * Builds the navigation request from the add screen to the FCMS item list, carrying a title and a
 * project id under the keys "title" and "project_id". The companion factory is the only way to get
 * one, since the outer constructor and the action class are private.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalladex.project.tools.configapp.R

class FcmsItemAddFragmentDirections private constructor() {
    private data class ActionAddItemFragmentToFcmsItemListFragment(
        val title: String,
        val projectId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_addItemFragment_to_fcmsItemListFragment

        /**
         * A new Bundle is built on every read, so changing one returned bundle never affects a
         * later navigation.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putLong("project_id", this.projectId)
                return result
            }
    }

    companion object {
        fun actionAddItemFragmentToFcmsItemListFragment(title: String, projectId: Long): NavDirections =
            ActionAddItemFragmentToFcmsItemListFragment(title, projectId)
    }
}
