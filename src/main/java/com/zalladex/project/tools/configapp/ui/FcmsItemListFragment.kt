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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.MainActivity
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.bean.DeviceBean
import com.zalladex.project.tools.configapp.bus.MsgEvent
import com.zalladex.project.tools.configapp.databinding.ItemFcmsListFragmentBinding
import com.zalladex.project.tools.configapp.ui.adapter.FcmsItemListAdapter
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModelFactory
import org.greenrobot.eventbus.EventBus

/**
 * This tag is private to this file, so other files need their own.
 */
private const val TAG = "fvl_log"

/** The devices of one villa, community or office project, with columns for its kind. */
class FcmsItemListFragment : Fragment() {

    private lateinit var mBinding: ItemFcmsListFragmentBinding

    private val mViewModel: DeviceDataViewModel by activityViewModels {
        val database = (activity?.application as ConfigApp).database
        DeviceDataViewModelFactory(database.deviceDao(), database.roomDao(), database.unitDao(), database.projectDao())
    }

    private val navigationArgs: ItemListFragmentArgs by navArgs()
    private var mPrjId = 0L
    private var mPrjType = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ItemFcmsListFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPrjId = navigationArgs.projectId
        mPrjType = (activity as MainActivity).mPrjType
        mBinding.linearTitlebarVilla.visibility = if (mPrjType == 1) View.VISIBLE else View.GONE
        mBinding.linearTitlebarCommunity.visibility = if (mPrjType == 2) View.VISIBLE else View.GONE
        mBinding.linearTitlebarOffice.visibility = if (mPrjType == 3) View.VISIBLE else View.GONE

        val adapter = FcmsItemListAdapter { item ->
            findNavController().navigate(
                FcmsItemListFragmentDirections.actionFcmsItemListFragmentToFcmsItemDetailFragment(item.id)
            )
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

        mViewModel.getAllDevices(mPrjId, mPrjType)
        mViewModel.allDeviceBeans.observe(viewLifecycleOwner, FcmsItemListFragmentObserver { value ->
            @Suppress("UNCHECKED_CAST")
            val devices = value as List<DeviceBean>
            adapter.submitList(devices)
            mBinding.titlebar.tvTitleCommon.text = "${navigationArgs.title} (${devices.size})"
            mBinding.itemInfo.text = getString(R.string.content_total_size, devices.size.toString())
        })
        // The unit and room lists are read by the upload's format functions: keep them loaded.
        mViewModel.allUnitBeans.observe(viewLifecycleOwner) {}
        mViewModel.allRoomBeans.observe(viewLifecycleOwner) {}

        mBinding.titlebar.imageBack.setOnClickListener { findNavController().navigateUp() }
        mBinding.floatingActionButton.setOnClickListener {
            findNavController().navigate(
                FcmsItemListFragmentDirections.actionFcmsItemListFragmentToAddFcmsItemFragment(
                    getString(R.string.add_item_title), projectId = mPrjId
                )
            )
        }
        mBinding.floatingActionButton3.setOnClickListener { showConfirmationDialog() }
    }

    private fun showConfirmationDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.delete_project_question))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                Log.e(TAG, "send delete action")
                // The project list deletes the project when it receives this sticky event.
                EventBus.getDefault().postSticky(MsgEvent("deleteProject", mPrjId))
                findNavController().navigateUp()
            }
            .show()
    }
}
