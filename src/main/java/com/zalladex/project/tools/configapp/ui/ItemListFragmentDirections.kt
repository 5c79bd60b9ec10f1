/*
 * Builds the NavDirections for leaving the item list screen, pairing each action id from R with
 * the arguments that destination reads. The two actions with arguments use private data classes
 * whose arguments getter builds a fresh Bundle on every access. The export action carries no
 * arguments. The global project-list action is delegated to MainNavGraphXmlDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalladex.project.tools.configapp.MainNavGraphXmlDirections
import com.zalladex.project.tools.configapp.R

class ItemListFragmentDirections private constructor() {
    companion object {
        fun actionItemListFragmentToItemDetailFragment(itemId: Long):
            NavDirections = ActionItemListFragmentToItemDetailFragment(itemId)

        /**
         * prjType defaults to -1, the same value ProjectListFragmentArgs falls back to when
         * prj_type is missing.
         */
        fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
            MainNavGraphXmlDirections.actionGlobalMasterProjectListFragment(prjType)

        /**
         * Defaults are written into the bundle like real values:
         * actionItemListFragmentToAddItemFragment("New") yields item_id 0 and project_id 0, never
         * absent keys.
         */
        fun actionItemListFragmentToAddItemFragment(
            title: String,
            itemId: Long = 0L,
            projectId: Long = 0L
        ): NavDirections = ActionItemListFragmentToAddItemFragment(title, itemId, projectId)

        fun actionItemListFragmentToItemExportFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_itemListFragment_to_itemExportFragment)
    }

    /**
     * Data-class equality compares itemId only, so two directions to the same item are equal.
     */
    private data class ActionItemListFragmentToItemDetailFragment(
        val itemId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_itemListFragment_to_itemDetailFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putLong("item_id", this.itemId)
                return result
            }
    }

    private data class ActionItemListFragmentToAddItemFragment(
        val title: String,
        val itemId: Long = 0L,
        val projectId: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_itemListFragment_to_addItemFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putLong("item_id", this.itemId)
                result.putLong("project_id", this.projectId)
                return result
            }
    }
}
