/*
 * Creates the request that ItemDetailFragment's edit button sends toward the add screen, carrying
 * a title, an item id and a project id. Both ids default to 0 and are always put in the Bundle.
 * The companion factory is the only entry point, since the constructor and the action class are
 * private.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalladex.project.tools.configapp.R

class ItemDetailFragmentDirections private constructor() {
    private data class ActionItemDetailFragmentToAddItemFragment(
        val title: String,
        val itemId: Long = 0L,
        val projectId: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.action_itemDetailFragment_to_addItemFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putLong("item_id", this.itemId)
                result.putLong("project_id", this.projectId)
                return result
            }
    }

    companion object {
        fun actionItemDetailFragmentToAddItemFragment(
            title: String,
            itemId: Long = 0L,
            projectId: Long = 0L
        ): NavDirections = ActionItemDetailFragmentToAddItemFragment(title, itemId, projectId)
    }
}
