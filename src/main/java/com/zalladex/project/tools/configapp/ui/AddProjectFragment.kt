/*
 * A screen where the user enters a project name, either to create a project or to rename an
 * existing one, and then returns to the project list. onViewCreated reads the project type from
 * the arguments and the projectId navigation argument. A positive id loads that project through
 * the view model and binds it to the form; any other id wires the save button to the add path,
 * which first checks for a duplicate name. Both paths validate the name through the view model and
 * pass mPrjType back to the list screen. The view model is scoped to the activity, so fragments
 * that share it also share its state.
 */
package com.zalladex.project.tools.configapp.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.databinding.FragmentAddProjectBinding
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.ProjectViewModelFactory
import com.zalladex.project.tools.configapp.utils.DialogUtil
import com.zalladex.project.tools.configapp.utils.TestUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddProjectFragment : Fragment() {
    lateinit var mBinding: FragmentAddProjectBinding
    var mPd: ProgressDialog? = null

    /**
     * The factory takes the DAO from the application's database, so the application object must be
     * a ConfigApp or the cast throws.
     */
    private val mViewModel: ProjectDataViewModel by activityViewModels {
        ProjectViewModelFactory(
            (activity?.application as ConfigApp).database
                .projectDao()
        )
    }

    /**
     * 通过 navArgs 延迟获取传递给此片段的导航参数。
     */
    private val navigationArgs: AddProjectFragmentArgs by navArgs()

    /**
     * Stays -1 only when there are no arguments; if arguments exist without "prj_type",
     * Bundle.getInt returns 0.
     */
    var mPrjType = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit and is set here, so every later access depends on onCreateView
        // having run.
        mBinding = FragmentAddProjectBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // 获取传过来的参数
            mPrjType = it.getInt("prj_type")
        }

        mBinding.titlebar.tvTitleCommon.text = getString(R.string.add_project_title)
        mBinding.titlebar.imageBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val projectId = navigationArgs.projectId
        // A positive id means edit mode. In edit mode the save button gets no listener until the
        // project has loaded and bind() attaches updateItem.
        if (projectId > 0) {
            // Each emission replaces item and rebinds the name field and the save listener.
            mViewModel.retrieveProject(projectId).observe(viewLifecycleOwner) {
                item = it
                bind(item)
            }
        } else {
            mBinding.saveAction.setOnClickListener {
                addNewProject()
            }
        }
    }

    /**
     * Assigned only in edit mode, by the observer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Project
    private fun bind(item: Project) {
        mBinding.apply {
            prjName.setText(item.projectName, TextView.BufferType.SPANNABLE)
            saveAction.setOnClickListener {
                updateItem(item)
            }
        }
    }

    private fun isEntryValid(): Boolean {
        return mViewModel.isEntryValid(mBinding.prjName.text.toString())
    }

    /**
     * 添加新项目。
     */
    private fun addNewProject() {
        if (isEntryValid()) {
            // The lambda captures this flag, so after the first handled result any later emission
            // is ignored. For example, if the query emits again after the insert, the new row
            // would otherwise be reported as a duplicate.
            var checkMulti = false
            // 观察者可能多次回调，只处理第一次结果
            mViewModel.checkDuplicateItem(mBinding.prjName.text.toString())
                .observe(viewLifecycleOwner) {
                    if (checkMulti) {
                        return@observe
                    }
                    // A row with id > 0 means the name is taken; null or an id of 0 or less is
                    // treated as free.
                    if (it != null && it.id > 0) {
                        showToast(
                            this@AddProjectFragment,
                            getString(R.string.warning_project_name_exist)
                        )
                        checkMulti = true
                    } else {
                        showToast(
                            this@AddProjectFragment,
                            getString(R.string.warning_project_added)
                        )
                        mViewModel.addNewProject(mBinding.prjName.text.toString(), mPrjType)
                        checkMulti = true
                        // 返回
                        val action =
                            AddProjectFragmentDirections.actionAddProjectFragmentToProjectListFragment(
                                mPrjType
                            )
                        findNavController().navigate(action)
                    }
                }

        } else {
            // An invalid entry only shows a message and does not touch the database.
            showToast(this@AddProjectFragment, getString(R.string.content_input_full_message))
        }
    }

    /**
     * Shows a wait dialog, waits 1 s, then inserts 1000 projects named "Hello" with the current
     * type.
     */
    private fun testData() {
        Log.e("fvl_log", "testData start")
        mPd = DialogUtil.getWaitDialog(requireContext(), "loading 1000 datas")
        mPd?.show()
        lifecycleScope.launch {
            delay(1000L)
            for (x in 1..1000) {
                TestUtils.generateRandomMacAddress()
                mViewModel.addNewProject("Hello", mPrjType)
                withContext(Dispatchers.Main) {
                    // For x from 1 to 999 the dialog text shows the count; at x = 1000 the dialog
                    // is dismissed instead.
                    if (x < 1000) {
                        Log.e("fvl_log", "testData add $x")
                        mPd?.setMessage("正在加载第 $x 条数据")
                    } else {
                        mPd?.dismiss()
                        Log.e("fvl_log", "testData add finish")
                    }
                }
            }
        }
    }

    private fun updateItem(item: Project) {
        // Unlike addNewProject, an invalid name here returns silently with no message and no
        // navigation.
        if (isEntryValid()) {
            // id, projectId and createTime are carried over so the existing row is updated.
            // projectType is replaced by the current mPrjType.
            val updatedItem = Project(
                id = item.id,
                projectId = item.projectId,
                projectName = mBinding.prjName.text.toString(),
                projectType = mPrjType,
                createTime = item.createTime
            )
            mViewModel.updateItem(updatedItem)

            // 返回
            val action =
                AddProjectFragmentDirections.actionAddProjectFragmentToProjectListFragment(
                    mPrjType
                )
            // Navigation starts right after updateItem is called, without waiting for the update
            // to finish.
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes any keyboard left open by the name field; if nothing has focus, a null token is
        // passed.
        inputManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }
}
