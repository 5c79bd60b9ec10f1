/*
 * Builds the NavDirections for leaving the add-project screen. One follows the screen's own action
 * to the project list, and the other follows the graph-wide action to the master project list;
 * both carry only prj_type.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.zalladex.project.tools.configapp.MainNavGraphXmlDirections
import com.zalladex.project.tools.configapp.R

class AddProjectFragmentDirections private constructor() {
    private data class ActionAddProjectFragmentToProjectListFragment(
        val prjType: Int = -1
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_addProjectFragment_to_projectListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("prj_type", this.prjType)
                return result
            }
    }

    companion object {
        fun actionAddProjectFragmentToProjectListFragment(prjType: Int = -1): NavDirections =
                ActionAddProjectFragmentToProjectListFragment(prjType)

        /**
         * Delegates to MainNavGraphXmlDirections, so this screen exposes the global action with
         * the same -1 default.
         */
        fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
                MainNavGraphXmlDirections.actionGlobalMasterProjectListFragment(prjType)
    }
}
