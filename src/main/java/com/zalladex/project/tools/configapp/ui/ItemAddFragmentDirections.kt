/*
 * Builds the NavDirections that leave the add-item screen. One goes back to the item list with a
 * title and a project id, both required here. The other is the graph-wide action to the master
 * project list, whose prjType defaults to -1.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalladex.project.tools.configapp.MainNavGraphXmlDirections
import com.zalladex.project.tools.configapp.R

class ItemAddFragmentDirections private constructor() {
    companion object {
        fun actionAddItemFragmentToItemListFragment(title: String, projectId: Long): NavDirections =
            ActionAddItemFragmentToItemListFragment(title, projectId)

        fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
            MainNavGraphXmlDirections.actionGlobalMasterProjectListFragment(prjType)
    }

    private data class ActionAddItemFragmentToItemListFragment(
        val title: String,
        val projectId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_addItemFragment_to_itemListFragment

        /**
         * Built anew on each read; it carries no "item_id", only "title" and "project_id".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putLong("project_id", this.projectId)
                return result
            }
    }
}
