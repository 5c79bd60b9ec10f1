/*
 * Navigates to the item list screen with the items-list title and the fragment's project id, the
 * same target and arguments used by FcmsItemAddFragmentAddNewItemAction.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.navigation.fragment.findNavController
import com.zalladex.project.tools.configapp.R

internal class FcmsItemAddFragmentUpdateItemAction(private val fragment: FcmsItemAddFragment) {
    operator fun invoke() {
        val action = FcmsItemAddFragmentDirections.actionAddItemFragmentToFcmsItemListFragment(
            fragment.getString(R.string.items_list_title),
            fragment.mProjectId
        )
        // This throws IllegalStateException if the fragment has no NavController.
        fragment.findNavController()
            .navigate(action)
    }
}
