/*
 * Shows the items of one project. The project id and title come from the navigation arguments, and
 * the items load through a ViewModel shared with the activity. A LiveData observer fills the
 * RecyclerView and keeps the title count and total label current. Buttons open the detail and add
 * screens or start an export activity. After confirmation, another button posts a sticky event
 * asking for the project's deletion. The permission-result handler exports the current list to XML
 * once storage access is granted, or sends the user to settings after a permanent denial.
 */
package com.zalladex.project.tools.configapp.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.bus.MsgEvent
import com.zalladex.project.tools.configapp.databinding.ItemListFragmentBinding
import com.zalladex.project.tools.configapp.export.exportItemsToXml
import com.zalladex.project.tools.configapp.ext.EasyPermissionsEx
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ui.activities.ExportActivity
import com.zalladex.project.tools.configapp.ui.adapter.ItemListAdapter
import com.zalladex.project.tools.configapp.ui.decoration.ItemSpacingDecoration
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * One tag is used for every log call in this file.
 */
private const val TAG = "fvl_log"

/** 显示条目列表项信息 */
class ItemListFragment : Fragment() {

    private lateinit var mBinding: ItemListFragmentBinding
    /**
     * Zero is the "no project" value, and the load in onCreateView is skipped for it.
     */
    private var mPrjId: Long = 0L

    /**
     * The instance is scoped to the hosting activity, so sibling fragments see the same allItems.
     * The factory lambda runs only on first access, and the cast throws if the application is not
     * a ConfigApp.
     */
    private val mViewModel: DataViewModel by activityViewModels {
        val database = (activity?.application as ConfigApp).database
        DataViewModelFactory(database.itemDao())
    }

    private val navigationArgs: ItemListFragmentArgs by navArgs()
    private var mPrjName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments are read and the query is issued before the view exists. The observer added
        // later in onViewCreated still gets the latest value, because LiveData redelivers it when
        // an observer registers.
        mPrjId = navigationArgs.projectId
        mPrjName = navigationArgs.title
        // A non-positive id issues no query, so allItems keeps whatever value the shared ViewModel
        // already holds.
        if (mPrjId > 0) {
            // 根据项目ID获取同一项目下的所有条目
            mViewModel.getAllItems(mPrjId)
        }
        mBinding = ItemListFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter =
            ItemListAdapter(
                onItemClicked = { item ->
                    val action =
                        ItemListFragmentDirections.actionItemListFragmentToItemDetailFragment(item.id)
                    // 导航到详情界面
                    findNavController().navigate(action)
                }
            )
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // 添加ItemSpacingDecoration
            addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.item_spacing
                    )
                )
            )
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the binding is never touched after teardown. For example, a project "Demo" with three
        // items gets the title "Demo (3)".
        mViewModel.allItems.observe(this.viewLifecycleOwner) { items ->
            adapter.submitList(items)
            mBinding.titlebar.tvTitleCommon.text = "$mPrjName (${items.size})"
            mBinding.itemInfo.text =
                getString(R.string.content_total_size, items.size.toString())
        }
        mBinding.titlebar.imageBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.floatingActionButton.setOnClickListener {
            val action =
                ItemListFragmentDirections.actionItemListFragmentToAddItemFragment(
                    getString(R.string.add_item_title),
                    projectId = mPrjId
                )
            findNavController().navigate(action)
        }

        // 导出为XML
        mBinding.floatingActionButton2.setOnClickListener {
            Log.e(TAG, "export xml ------000-----")
            // mViewModel数据为空，则提示没有条目需要导出
            if (mViewModel.allItems.value?.size == 0) {
                showToast(
                    message = getString(R.string.no_item_need_export)
                )
                return@setOnClickListener
            }
            val intent = Intent(requireContext(), ExportActivity::class.java)
            intent.putExtra(
                "projectId", mPrjId
            )
            startActivity(intent)
        }

        // 删除项目
        mBinding.floatingActionButton3.setOnClickListener {
            showConfirmationDialog()
        }

        mBinding.floatingActionButton4.setOnClickListener { }

    }

    /**
     * 删除项目的确认对话框
     */
    private fun showConfirmationDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.warning))
            setMessage(getString(R.string.delete_question))
            // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
            // choose. The negative button does nothing beyond closing it.
            setCancelable(false)
            setNegativeButton(getString(R.string.no)) { dialog, which -> }
            setPositiveButton(getString(R.string.yes)) { dialog, which ->
                deleteProject()
            }
        }
        builder.show()
    }

    // 删除项目
    private fun deleteProject() {
        Log.e(TAG, "send delete action")
        // Nothing is deleted here. The sticky post keeps the event so that a subscriber
        // registering after this screen closes still receives it, with mPrjId as the payload.
        EventBus.getDefault().postSticky(MsgEvent("deleteProject", mPrjId))
        findNavController().navigateUp()
    }

    /**
     * 申请权限
     */
    private val needPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    // Reason for requiring the permission.
    private val rationale = "需要访问存储设置的权限"
    private val goSettingsRationale = "需要访问存储设备的权限，但此权限已被禁止，你可以到设置中更改"
    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private val REQUEST_CODE_STORAGE = 1000002

    // 从设置界面返回的标识
    private val RC_SETTINGS_SCREEN = 2000002
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_STORAGE) {
            // Only the first result is checked, which matches the single entry in needPermissions.
            // An empty array counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                Log.e(TAG, "onRequestPermissionsResult: Permission granted.")
                lifecycleScope.launch {
                    // The !! throws if the items have not loaded yet. The coroutine runs in the
                    // fragment's lifecycleScope and is cancelled when the fragment is destroyed.
                    exportItemsToXml(requireActivity(), mViewModel.allItems.value!!)
                }
            } else {
                // Permission denied.
                Log.e(TAG, "onRequestPermissionsResult: Permission denied.")
                // A denial that is not permanent ends here with only a log line. The settings
                // prompt appears only after the system will no longer ask.
                if (EasyPermissionsEx.somePermissionPermanentlyDenied(this, *needPermissions)) {
                    // Permission permanently denied.
                    Log.e(TAG, "onRequestPermissionsResult: Permission permanently denied!!!!!!.")
                    EasyPermissionsEx.goSettings2Permissions(this, goSettingsRationale, this.getString(R.string.warning_go_settings),
                        RC_SETTINGS_SCREEN)
                }
            }
        }
    }
}
