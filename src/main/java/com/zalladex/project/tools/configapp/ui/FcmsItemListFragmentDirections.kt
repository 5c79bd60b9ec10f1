/*
 * Builds the NavDirections for each action that leaves the F-CMS item list. Each private data
 * class pairs an action id from R.id with a Bundle that is built afresh on every read of
 * arguments. The keys "item_id", "title" and "project_id" are the ones the receiving screens' Args
 * classes read.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalladex.project.tools.configapp.MainNavGraphXmlDirections
import com.zalladex.project.tools.configapp.R

class FcmsItemListFragmentDirections private constructor() {
    companion object {
        fun actionFcmsItemListFragmentToFcmsItemDetailFragment(itemId: Long): NavDirections =
            ActionFcmsItemListFragmentToFcmsItemDetailFragment(itemId)

        /**
         * itemId defaults to 0; the list's add button passes only a title and the project id.
         */
        fun actionFcmsItemListFragmentToAddFcmsItemFragment(
            title: String,
            itemId: Long = 0L,
            projectId: Long = 0L
        ): NavDirections = ActionFcmsItemListFragmentToAddFcmsItemFragment(title,
            itemId, projectId)

        /**
         * This action carries no arguments, so ActionOnlyNavDirections is enough.
         */
        fun actionFcmsIListFragmentToItemExportFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fcmsIListFragment_to_itemExportFragment)

        /**
         * Delegates to the graph-wide action; prjType defaults to -1.
         */
        fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
            MainNavGraphXmlDirections.actionGlobalMasterProjectListFragment(prjType)
    }

    /**
     * As data classes, two directions with the same action and arguments compare equal.
     */
    private data class ActionFcmsItemListFragmentToFcmsItemDetailFragment(
        val itemId: Long
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fcmsItemListFragment_to_fcmsItemDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("item_id", this.itemId)
                return result
            }
    }

    private data class ActionFcmsItemListFragmentToAddFcmsItemFragment(
        val title: String,
        val itemId: Long = 0L,
        val projectId: Long = 0L
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_fcmsItemListFragment_to_addFcmsItemFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putLong("item_id", this.itemId)
                result.putLong("project_id", this.projectId)
                return result
            }
    }
}
