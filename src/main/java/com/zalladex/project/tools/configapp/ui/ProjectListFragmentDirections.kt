/*
 * Builds the navigation actions that leave the project list, each as a NavDirections whose
 * arguments getter packs its fields into a new Bundle on every read. Callers use only the
 * companion's factories, and the action classes stay private. Because they are data classes, two
 * actions compare equal when their fields match.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalladex.project.tools.configapp.MainNavGraphXmlDirections
import com.zalladex.project.tools.configapp.R

/**
 * The private constructor leaves the companion as the only entry point.
 */
class ProjectListFragmentDirections private constructor() {
  private data class ActionProjectListFragmentToItemListFragment(
    val title: String,
    val projectId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_projectListFragment_to_itemListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys have to match the argument names the target destination declares, or the
        // values are not found there.
        result.putString("title", this.title)
        result.putLong("project_id", this.projectId)
        return result
      }
  }

  /**
   * prjType defaults to -1, the value ProjectListFragment treats as having no kind, and projectId
   * defaults to 0.
   */
  private data class ActionProjectListFragmentToAddProjectFragment(
    val title: String,
    val prjType: Int = -1,
    val projectId: Long = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_projectListFragment_to_addProjectFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("prj_type", this.prjType)
        result.putLong("project_id", this.projectId)
        return result
      }
  }

  /**
   * Same arguments and defaults as the add action but a different action id, so the Fcms add
   * screen receives them.
   */
  private data class ActionProjectListFragmentToFcmsAddProjectFragment(
    val title: String,
    val prjType: Int = -1,
    val projectId: Long = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_projectListFragment_to_fcmsAddProjectFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("prj_type", this.prjType)
        result.putLong("project_id", this.projectId)
        return result
      }
  }

  /**
   * Carries the same two arguments as the hospital item-list action; only the action id differs.
   */
  private data class ActionProjectListFragmentToFcmsItemListFragment(
    val title: String,
    val projectId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_projectListFragment_to_fcmsItemListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putLong("project_id", this.projectId)
        return result
      }
  }

  companion object {
    public fun actionProjectListFragmentToItemListFragment(title: String, projectId: Long): NavDirections =
        ActionProjectListFragmentToItemListFragment(title, projectId)

    public fun actionProjectListFragmentToAddProjectFragment(
      title: String,
      prjType: Int = -1,
      projectId: Long = 0
    ): NavDirections = ActionProjectListFragmentToAddProjectFragment(title, prjType, projectId)

    public fun actionProjectListFragmentToFcmsAddProjectFragment(
      title: String,
      prjType: Int = -1,
      projectId: Long = 0
    ): NavDirections = ActionProjectListFragmentToFcmsAddProjectFragment(title, prjType, projectId)

    public fun actionProjectListFragmentToFcmsItemListFragment(title: String, projectId: Long): NavDirections =
        ActionProjectListFragmentToFcmsItemListFragment(title, projectId)

    /**
     * Delegates to the graph-wide directions, so this global action is reachable from here with
     * the same optional kind.
     */
    public fun actionGlobalMasterProjectListFragment(prjType: Int = -1): NavDirections =
        MainNavGraphXmlDirections.actionGlobalMasterProjectListFragment(prjType)
  }
}
