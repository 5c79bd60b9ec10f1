/*
 * Shows one item, looked up through the activity-scoped DataViewModel by the item_id navigation
 * argument, and offers delete and edit. The item arrives as data observed for the view's
 * lifecycle. Each non-null emission refills the fields and rebinds both buttons to that item, so
 * delete and edit act on the latest copy received. Delete asks for confirmation, then removes the
 * item through the view model and goes back. Edit opens the add screen with the item's id and
 * project id.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.data.Item
import com.zalladex.project.tools.configapp.databinding.FragmentItemDetailBinding
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModelFactory

/** One hospital item: shown, deleted after a confirmation, or opened for editing. */
class ItemDetailFragment : Fragment() {

    private lateinit var mBinding: FragmentItemDetailBinding

    /**
     * activityViewModels shares one DataViewModel with the other fragments of the same activity.
     * This lambda runs on the first access to mViewModel, which happens in onViewCreated while the
     * activity is attached. It takes the ItemDao from the ConfigApp application, so the cast fails
     * if the application is any other class.
     */
    private val mViewModel: DataViewModel by activityViewModels {
        DataViewModelFactory((activity?.application as ConfigApp).database.itemDao())
    }

    /**
     * navArgs builds ItemDetailFragmentArgs from the fragment's arguments on first access, so a
     * missing item_id throws at that point.
     */
    private val navigationArgs: ItemDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = FragmentItemDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.titlebar.tvTitleCommon.text = getString(R.string.item_detail_fragment_title)
        mBinding.titlebar.imageBack.setOnClickListener { findNavController().navigateUp() }
        // After a delete the row is gone and the query answers null.
        mViewModel.retrieveItem(navigationArgs.itemId).observe(viewLifecycleOwner) { item: Item? ->
            if (item != null) bind(item)
        }
    }

    private fun bind(item: Item) {
        mBinding.apply {
            itemDeviceName.setText(item.deviceName)
            itemDeviceModel.setText(item.deviceModel)
            itemAreaNum.setText(item.areaNum)
            itemRoomNum.setText(item.roomNum)
            itemBedNum.setText(item.bedNum)
            itemMac.setText(item.mac)
            delAction.setOnClickListener { showConfirmationDialog(item) }
            modifyAction.setOnClickListener {
                // Passing item.id and item.projectId replaces the action's 0 defaults with this
                // item's own ids.
                findNavController().navigate(
                    ItemDetailFragmentDirections.actionItemDetailFragmentToAddItemFragment(
                        getString(R.string.edit_item_title), item.id, item.projectId
                    )
                )
            }
        }
    }

    private fun showConfirmationDialog(item: Item) {
        // Because the dialog is not cancelable, only the two buttons close it. The No button does
        // nothing beyond closing it.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.delete_question))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                mViewModel.deleteItem(item)
                // Going back right after deleteItem leaves a screen whose item no longer exists.
                findNavController().navigateUp()
            }
            .show()
    }
}
