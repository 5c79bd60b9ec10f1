/*
 * Edits a project's name and quick-pick lists and saves them through the activity-scoped
 * ProjectDataViewModel. onViewCreated builds one QuickList per list and shows only the sections
 * that match prjType. It wires the save button to updateProject once a stored project loads, or to
 * addNewProject when projectId is not positive. Each QuickList keeps its values in memory, edits
 * them through CustomInputDialog and redraws after every change, and joined() turns them back into
 * stored strings on save. Both save paths then navigate to the project list.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.PrjTypeCommunity
import com.zalladex.project.tools.configapp.PrjTypeOffice
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.databinding.FragmentFcmsAddProjectBinding
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ui.adapter.AddProjectSubItemAdapter
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectViewModelFactory
import com.zalladex.project.tools.configapp.widget.CustomInputDialog

/**
 * New or edited villa, community or office project with its quick-pick lists: units, unit numbers
 * and room numbers for a community, departments and department numbers for an office. The lists
 * are stored in Project.quick* joined by [QUICK_SEPARATOR], which FcmsItemAddFragment splits.
 */
class FcmsAddProjectFragment : Fragment() {
    /**
     * Set in onCreateView and read everywhere else, so nothing here may run before the view
     * exists.
     */
    private lateinit var mBinding: FragmentFcmsAddProjectBinding

    /**
     * Shared with other fragments of the same activity; the factory runs only when no instance
     * exists yet.
     */
    private val mViewModel: ProjectDataViewModel by activityViewModels {
        ProjectViewModelFactory((activity?.application as ConfigApp).database.projectDao())
    }

    private val navigationArgs: FcmsAddProjectFragmentArgs by navArgs()

    /** One quick-pick list: its values, the adapter that shows them and the title of its dialog. */
    private inner class QuickList(recyclerView: RecyclerView, private val titleRes: Int, private val numeric: Boolean) {
        // The list the code edits; the adapter only receives copies of it with the add row
        // appended, so show() must follow every change.
        val values = mutableListOf<String>()
        private val adapter = AddProjectSubItemAdapter()

        // Lays entries out horizontally; edit opens the dialog on that position, add opens it with
        // -1, meaning append, and a tap on an entry does nothing.
        init {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
            adapter.setOnItemActionListener(object : AddProjectSubItemAdapter.OnItemActionListener {
                override fun onItemEditClicked(position: Int) = input(position)
                override fun onItemClicked(position: Int) {}
                override fun onAddDataClicked() = input(-1)
                override fun onDeleteClicked(position: Int) {
                    // Positions outside values, such as values.size where the add row sits, are
                    // ignored, but the list is redrawn anyway.
                    if (position in values.indices) values.removeAt(position)
                    show()
                }
            })
            show()
        }

        // For example, the stored text A followed by QUICK_SEPARATOR and B gives [A, B]; empty
        // parts are dropped, so an empty string gives an empty list.
        fun setAll(joined: String) {
            values.clear()
            values.addAll(joined.split(QUICK_SEPARATOR).filter { it.isNotEmpty() })
            show()
        }

        // Inverse of setAll for non-empty values; an empty list gives an empty string.
        fun joined() = values.joinToString(QUICK_SEPARATOR)

        /** The last row is the add button. */
        private fun show() = adapter.submitList(values + "")

        // Any position outside values, such as -1, opens an empty dialog and appends on confirm; a
        // valid index prefills that value and replaces it.
        private fun input(position: Int) {
            CustomInputDialog(requireContext())
                .setTitle(getString(titleRes))
                .setText(values.getOrNull(position) ?: "")
                .setInputType(if (numeric) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT)
                .setMaxNumberValue(if (numeric) 9999 else null)
                .setNegativeButton(listener = object : CustomInputDialog.OnClickListener {
                    override fun onClick(dialog: CustomInputDialog, type: Int, inputText: String) = dialog.dismiss()
                })
                .setPositiveButton(listener = object : CustomInputDialog.OnClickListener {
                    // The text is trimmed before the duplicate check, so 12 with spaces around it
                    // matches 12. On a match the method returns before dismiss(), and confirming
                    // an edit without changes also counts as a match.
                    override fun onClick(dialog: CustomInputDialog, type: Int, inputText: String) {
                        val value = inputText.trim()
                        if (values.contains(value)) {
                            showToast(getString(R.string.message_value_already_exists))
                            return
                        }
                        if (position in values.indices) values[position] = value else values.add(value)
                        show()
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    /**
     * All five are built in onViewCreated even when their section is hidden, so each can be joined
     * on save; a hidden list keeps the loaded project's value or stays empty.
     */
    private lateinit var mUnits: QuickList
    private lateinit var mUnitNums: QuickList
    private lateinit var mRoomNums: QuickList
    private lateinit var mDepartments: QuickList
    private lateinit var mDepartmentNums: QuickList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentFcmsAddProjectBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prjType = navigationArgs.prjType
        mBinding.titlebar.tvTitleCommon.text = navigationArgs.title
        mBinding.titlebar.imageBack.setOnClickListener { findNavController().navigateUp() }

        // Only the unit-number and department-number lists are numeric: their dialog gets a number
        // input type and 9999 through setMaxNumberValue.
        mUnits = QuickList(mBinding.recyclerUnit, R.string.item_title_device_unit, false)
        mUnitNums = QuickList(mBinding.recyclerUnitNum, R.string.item_title_device_unit_num, true)
        mRoomNums = QuickList(mBinding.recyclerRoomNum, R.string.item_title_device_room_num, false)
        mDepartments = QuickList(mBinding.recyclerDepartment, R.string.item_title_device_office_department, false)
        mDepartmentNums = QuickList(mBinding.recyclerDepartmentNum, R.string.item_title_device_office_department_num, true)
        // Any prjType other than PrjTypeCommunity and PrjTypeOffice hides all five sections.
        val community = if (prjType == PrjTypeCommunity) View.VISIBLE else View.GONE
        val office = if (prjType == PrjTypeOffice) View.VISIBLE else View.GONE
        mBinding.leanerUnit.visibility = community
        mBinding.leanerUnitNum.visibility = community
        mBinding.leanerRoomNum.visibility = community
        mBinding.leanerDepartment.visibility = office
        mBinding.leanerDepartmentNum.visibility = office

        // The save listener is set inside the observer, so saving does nothing until the project
        // loads. Each new emission resets the name and lists to the stored copy and rebinds save
        // to it.
        if (navigationArgs.projectId > 0) {
            mViewModel.retrieveProject(navigationArgs.projectId).observe(viewLifecycleOwner) { project ->
                mBinding.prjName.setText(project.projectName, TextView.BufferType.SPANNABLE)
                mUnits.setAll(project.quickUnits)
                mUnitNums.setAll(project.quickUnitNums)
                mRoomNums.setAll(project.quickRoomNums)
                mDepartments.setAll(project.quickDepartments)
                mDepartmentNums.setAll(project.quickDepartmentNums)
                mBinding.saveAction.setOnClickListener { updateProject(project) }
            }
        } else {
            mBinding.saveAction.setOnClickListener { addNewProject() }
        }
    }

    private fun projectName() = mBinding.prjName.text.toString()

    /**
     * The insert and navigation happen inside the observer because the duplicate-name answer
     * arrives asynchronously.
     */
    private fun addNewProject() {
        if (!mViewModel.isEntryValid(projectName())) {
            showToast(getString(R.string.content_input_full_message))
            return
        }
        // Local, so each tap on save starts a fresh check with its own flag.
        var checked = false
        mViewModel.checkDuplicateItem(projectName()).observe(viewLifecycleOwner) {
            // Only the first answer counts: the insert below makes the query emit again.
            if (checked) return@observe
            checked = true
            // A result with an id above zero means that name is already stored; null or id 0 lets
            // the insert go ahead.
            if (it != null && it.id > 0) {
                showToast(getString(R.string.warning_project_name_exist))
                return@observe
            }
            showToast(getString(R.string.warning_project_added))
            // The type comes from the navigation arguments, and all five lists are saved, hidden
            // ones as empty strings.
            mViewModel.addNewProject(
                projectName(), navigationArgs.prjType,
                quickUnits = mUnits.joined(),
                quickUnitNums = mUnitNums.joined(),
                quickRoomNums = mRoomNums.joined(),
                quickDepartments = mDepartments.joined(),
                quickDepartmentNums = mDepartmentNums.joined()
            )
            backToList()
        }
    }

    /**
     * copy keeps the id and every field not named here, replacing only the name and the five
     * lists.
     */
    private fun updateProject(project: Project) {
        if (!mViewModel.isEntryValid(projectName())) {
            showToast(getString(R.string.content_input_full_message))
            return
        }
        mViewModel.updateItem(
            project.copy(
                projectName = projectName(),
                quickUnits = mUnits.joined(),
                quickUnitNums = mUnitNums.joined(),
                quickRoomNums = mRoomNums.joined(),
                quickDepartments = mDepartments.joined(),
                quickDepartmentNums = mDepartmentNums.joined()
            )
        )
        backToList()
    }

    private fun backToList() = findNavController().navigate(
        FcmsAddProjectFragmentDirections.actionFcmsAddProjectFragmentToProjectListFragment(navigationArgs.prjType)
    )

    companion object {
        // A comma followed by U+2063, the invisible separator, so a comma typed inside a value
        // does not split it when the list is loaded again.
        const val QUICK_SEPARATOR = ",\u2063"
    }
}
