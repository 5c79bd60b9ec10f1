/*
 * Supplies the NavDirections for leaving the Fcms add-project screen. Either it takes the screen's
 * own action to the project list or the global action to the master project list, and each carries
 * a prj_type argument defaulting to -1.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.zalladex.project.tools.configapp.MainNavGraphXmlDirections
import com.zalladex.project.tools.configapp.R

class FcmsAddProjectFragmentDirections private constructor() {
    /**
     * Private, so callers get it only through the companion factory and see it only as
     * NavDirections.
     */
    private data class ActionFcmsAddProjectFragmentToProjectListFragment(
        val prjType: Int = -1
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_fcmsAddProjectFragment_to_projectListFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes made to a returned bundle are
                // not kept.
                val result = Bundle()
                result.putInt("prj_type", this.prjType)
                return result
            }
    }

    companion object {
        fun actionFcmsAddProjectFragmentToProjectListFragment(prjType: Int = -1): NavDirections =
                ActionFcmsAddProjectFragmentToProjectListFragment(prjType)

        fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
                MainNavGraphXmlDirections.actionGlobalMasterProjectListFragment(prjType)
    }
}
