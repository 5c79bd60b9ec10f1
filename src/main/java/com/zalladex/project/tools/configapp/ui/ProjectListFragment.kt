/*
 * Shows one kind of project in a list and routes each action on it: tapping a project opens its
 * item list, edit and add open a project screen, and delete asks for confirmation first. The list
 * comes from a view model shared with the activity, whose allProjects feeds the adapter.
 * getProjects is called with the kind from the navigation arguments. Bus events arrive only
 * between onStart and onStop, while the fragment is registered.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.PrjTypeHospital
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.bus.MsgEvent
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.ui.adapter.ProjectListAdapter
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val TAG = "alex_project"

/**
 * The projects of one kind, newest first. The main menu's "new project" arrives as
 * MsgEvent("newProject", kind); an item list's "delete project" as the sticky
 * MsgEvent("deleteProject", projectId).
 */
class ProjectListFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance. The
     * factory builds it from the app database's project DAO, and the cast requires the activity's
     * application to be ConfigApp.
     */
    private val mViewModel: ProjectDataViewModel by activityViewModels {
        ProjectViewModelFactory((activity?.application as ConfigApp).database.projectDao())
    }

    private val navigationArgs: ProjectListFragmentArgs by navArgs()

    /**
     * Made once with the fragment and re-attached to each new RecyclerView in onViewCreated, so it
     * outlives view recreation.
     */
    private val mAdapter = ProjectListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.project_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemActionListener(object : ProjectListAdapter.OnItemActionListener {
            override fun onItemClicked(item: Project) {
                // Hospital projects open the item list and every other kind opens the Fcms item
                // list; both get the project's name as title and its id.
                val action = if (item.projectType == PrjTypeHospital) {
                    ProjectListFragmentDirections.actionProjectListFragmentToItemListFragment(item.projectName, item.id)
                } else {
                    ProjectListFragmentDirections.actionProjectListFragmentToFcmsItemListFragment(item.projectName, item.id)
                }
                findNavController().navigate(action)
            }

            override fun onItemEditClicked(item: Project) {
                // Passes the item's own id, unlike the add path, which passes 0.
                openProjectScreen(getString(R.string.edit_project_title), item.projectType, item.id)
            }

            override fun onDeleteClicked(item: Project) {
                // Back and outside touches cannot dismiss the dialog, so only No (which does
                // nothing) or Yes (which deletes by id) closes it.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.delete_project_question))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.no)) { _, _ -> }
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        mViewModel.delProject(item.id) {}
                    }
                    .show()
            }
        })
        // Tied to the view's lifecycle, so the observer goes away with the view and is added again
        // on the next onViewCreated.
        mViewModel.allProjects.observe(viewLifecycleOwner) { projects ->
            mAdapter.submitList(projects)
        }
        // The graph's start destination has no kind yet: MainActivity replaces it at once.
        if (navigationArgs.prjType != -1) {
            mViewModel.getProjects(navigationArgs.prjType)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers the latest sticky MsgEvent right away, so an event posted while
        // this screen was stopped is handled here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Hospital projects use the plain screen; the other kinds the one with the quick-pick lists.
     */
    private fun openProjectScreen(title: String, prjType: Int, projectId: Long) {
        val action = if (prjType == PrjTypeHospital) {
            ProjectListFragmentDirections.actionProjectListFragmentToAddProjectFragment(title, prjType, projectId)
        } else {
            ProjectListFragmentDirections.actionProjectListFragmentToFcmsAddProjectFragment(title, prjType, projectId)
        }
        findNavController().navigate(action)
    }

    /**
     * Runs on the main thread because it may navigate. data must be an Int kind for newProject and
     * a Long project id for deleteProject, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMsgEvent(msgEvent: MsgEvent) {
        Log.e(TAG, "onMsgEvent ${msgEvent.type}")
        when (msgEvent.type) {
            "newProject" -> openProjectScreen(getString(R.string.add_project_title), msgEvent.data as Int, 0)
            "deleteProject" -> {
                // Removed before deleting so that the next registration in onStart does not
                // deliver it again and repeat the delete.
                EventBus.getDefault().removeStickyEvent(msgEvent)
                mViewModel.delProject(msgEvent.data as Long) {}
            }
        }
    }
}
