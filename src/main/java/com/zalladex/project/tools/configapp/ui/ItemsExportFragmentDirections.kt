/*
 * Offers only the global action to the project list screen, delegating to
 * MainNavGraphXmlDirections with prjType defaulting to -1.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.navigation.NavDirections
import com.zalladex.project.tools.configapp.MainNavGraphXmlDirections

class ItemsExportFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
            MainNavGraphXmlDirections.actionGlobalMasterProjectListFragment(prjType)
    }
}
