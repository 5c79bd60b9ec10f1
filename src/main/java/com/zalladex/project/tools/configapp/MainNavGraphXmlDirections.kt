/*
 * Builds the NavDirections for the global action to the master project list, with the project type
 * passed as an argument. The private constructor leaves the companion factory as the only entry
 * point.
 */
package com.zalladex.project.tools.configapp

import android.os.Bundle
import androidx.navigation.NavDirections

class MainNavGraphXmlDirections private constructor() {
  private data class ActionGlobalMasterProjectListFragment(
    val prjType: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_masterProjectListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is made on each read, keyed "prj_type".
        result.putInt("prj_type", this.prjType)
        return result
      }
  }

  companion object {
    fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
        ActionGlobalMasterProjectListFragment(prjType)
  }
}
