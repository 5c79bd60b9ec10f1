/*
 * Navigates from the add-item screen to the item list screen, passing the items-list title string
 * and the fragment's project id as arguments.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.navigation.fragment.findNavController
import com.zalladex.project.tools.configapp.R

internal class FcmsItemAddFragmentAddNewItemAction(private val fragment: FcmsItemAddFragment) {
    operator fun invoke() {
        val action = FcmsItemAddFragmentDirections.actionAddItemFragmentToFcmsItemListFragment(
            fragment.getString(R.string.items_list_title),
            fragment.mProjectId
        )
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHost.
        fragment.findNavController()
            .navigate(action)
    }
}
