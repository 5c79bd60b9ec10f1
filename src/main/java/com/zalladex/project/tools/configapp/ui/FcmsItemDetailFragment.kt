/*
 * Shows one stored device read-only and offers edit and delete actions for it. onViewCreated reads
 * the item id from navigation arguments and the project type from MainActivity, then observes the
 * device from the activity-scoped view model; each emission is stored in mDeviceBean and passed to
 * bindView. bindView fills the text fields, then hands layout visibility to showVillaView,
 * showCommunityView or showOfficeView by project type. The community and office layouts, editItem
 * and deleteItem all read mDeviceBean, so they only work after the first non-null emission.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.MainActivity
import com.zalladex.project.tools.configapp.PrjTypeCommunity
import com.zalladex.project.tools.configapp.PrjTypeOffice
import com.zalladex.project.tools.configapp.PrjTypeVilla
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.bean.DeviceBean
import com.zalladex.project.tools.configapp.databinding.FragmentFcmsItemDetailBinding
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModelFactory
import com.zalladex.project.tools.configapp.widget.CustomDialog

/**
 * Displays detailed information about the selected item.
 */
class FcmsItemDetailFragment : Fragment() {
    private lateinit var mBinding: FragmentFcmsItemDetailBinding
    /**
     * Supplies itemId, the key used to look the device up.
     */
    private val navigationArgs: FcmsItemDetailFragmentArgs by navArgs()
    /**
     * Set only inside the observer, so reading it before the first non-null emission throws.
     */
    private lateinit var mDeviceBean: DeviceBean
    /**
     * Stays -1 until onViewCreated copies the activity's project type; used for lookup and
     * deletion.
     */
    private var mPrjType = -1

    /**
     * Activity-scoped ViewModel backed by the app database DAOs.
     */
    private val mViewModel: DeviceDataViewModel by activityViewModels {
        // Builds the view model from the four DAOs of the ConfigApp database; because it is
        // activity-scoped, fragments of the same activity share one instance.
        DeviceDataViewModelFactory(
            (activity?.application as ConfigApp).database.deviceDao(),
            (activity?.application as ConfigApp).database.roomDao(),
            (activity?.application as ConfigApp).database.unitDao(),
            (activity?.application as ConfigApp).database.projectDao(),
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = FragmentFcmsItemDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = navigationArgs.itemId

        mPrjType = (activity as MainActivity).mPrjType

        // Observe the item and update the UI whenever it changes; leave the screen if it is gone.
        mViewModel.retrieveDeviceBean(id, mPrjType)?.observe(this.viewLifecycleOwner) {
            // A null value means the row no longer exists, for example after deletion, so the
            // screen leaves rather than showing stale data.
            if(it == null) {
                findNavController().navigateUp()
                return@observe
            }
            mDeviceBean = it
            bindView(it)
        }
    }

    private fun bindView(deviceBean: DeviceBean) {

        val prjType = (activity as MainActivity).mPrjType

        // Nullable text fields fall back to an empty string; unitNo is shown through toString, so
        // a null value would appear as the word null.
        mBinding.itemDeviceName.text = SpannableStringBuilder(deviceBean.deviceName)
        mBinding.itemDeviceTypeEdittext.text = SpannableStringBuilder(getDeviceTypeNameByCode(deviceBean.devType))
        mBinding.itemUnitName.text = SpannableStringBuilder(deviceBean.unitName ?: "")
        mBinding.itemUnitNum.text = SpannableStringBuilder(deviceBean.unitNo.toString())
        mBinding.itemRoomNum.text = SpannableStringBuilder(deviceBean.roomNo ?: "")
        mBinding.itemRoomName.text = SpannableStringBuilder(deviceBean.roomName ?: "")
        mBinding.itemMac.text = SpannableStringBuilder(deviceBean.mac)

        // Only the value 1 hides the bottom layout; any other value leaves it as inflated, and it
        // is not set back to visible on later emissions.
        if (deviceBean.isUpload == 1) {
            mBinding.layoutBottom.visibility = View.GONE
        }

        // 1: villa, 2: community, 3: office
        when(prjType) {
            PrjTypeVilla -> showVillaView()
            PrjTypeCommunity -> showCommunityView()
            PrjTypeOffice -> showOfficeView()
        }

        mBinding.titlebar.tvTitleCommon.text = getString(R.string.item_detail_fragment_title)
        mBinding.titlebar.imageBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The click listeners are set here rather than in onViewCreated, so they exist only once a
        // device has been bound.
        mBinding.delAction.setOnClickListener { showConfirmationDialog() }
        mBinding.modifyAction.setOnClickListener { editItem() }
    }

    /**
     * Matches the code against an integer array and returns the name at the same index of a
     * parallel string array. With codes [10, 20, 30] and devType 20, index 1 matches and the
     * second name is returned; an unknown code gives an empty string. Both arrays must stay in the
     * same order.
     */
    private fun getDeviceTypeNameByCode(devType: Int): String {
        val allDeviceEntryValues = resources.getStringArray(R.array.fcms_device_type)
        val allDeviceCodes = resources.getIntArray(R.array.fcms_device_type_code)
        allDeviceCodes.forEachIndexed { index, i ->
            if(devType ==  i) {
                return allDeviceEntryValues[index]
            }
        }
        return ""
    }

    /**
     * 公共区域
     */
    private fun isPublicArea(): Boolean {
        // Neither unit nor room is set, so the device belongs to the shared area of the whole
        // project.
        if(mDeviceBean.unitId == null && mDeviceBean.roomId == null){
            return true
        }
        return false
    }

    /**
     * 单元内公共区域
     */
    private fun isUnitPublicArea(): Boolean {
        // A unit without a room marks the unit's own shared area; a device with a room but no unit
        // fits neither this nor isPublicArea.
        if(mDeviceBean.unitId != null && mDeviceBean.roomId == null){
            return true
        }
        return false
    }

    private fun showCommunityView() {

        if (isPublicArea()) {
            mBinding.layoutDeviceName.visibility = View.VISIBLE
            mBinding.layoutDeviceType.visibility = View.VISIBLE
            mBinding.layoutUnit.visibility = View.VISIBLE
            // Overwrites the unit name bound earlier with the public-area label, since such a
            // device has no unit.
            mBinding.itemUnitName.setText(getString(R.string.item_title_public_area))
            mBinding.layoutDeviceMac.visibility = View.VISIBLE
        } else {
            mBinding.layoutDeviceName.visibility = View.VISIBLE
            mBinding.layoutDeviceType.visibility = View.VISIBLE
            mBinding.layoutUnit.visibility = View.VISIBLE
            mBinding.layoutUnitNum.visibility = View.VISIBLE
            mBinding.layoutDeviceMac.visibility = View.VISIBLE
            mBinding.layoutRoomNum.visibility = View.VISIBLE
            // For a unit's shared area the room name row is hidden and the room number row shows
            // the public-area label instead.
            mBinding.layoutRoomName.visibility = if (isUnitPublicArea()) View.GONE else View.VISIBLE
            if (isUnitPublicArea()) {
                mBinding.itemRoomNum.setText(getString(R.string.item_title_public_area))
            }
        }
    }

    private fun showVillaView() {

        mBinding.layoutDeviceName.visibility = View.VISIBLE
        mBinding.layoutDeviceType.visibility = View.VISIBLE
        mBinding.layoutDeviceMac.visibility = View.VISIBLE

        // Villa projects have no units or rooms, so all four of those rows are hidden whatever the
        // device holds.
        mBinding.layoutUnit.visibility = View.GONE
        mBinding.layoutUnitNum.visibility = View.GONE
        mBinding.layoutRoomNum.visibility = View.GONE
        mBinding.layoutRoomName.visibility = View.GONE
    }

    private fun showOfficeView() {

        if (isPublicArea()) {
            mBinding.layoutDeviceName.visibility = View.VISIBLE
            mBinding.layoutDeviceType.visibility = View.VISIBLE
            mBinding.layoutDeviceMac.visibility = View.VISIBLE
            mBinding.layoutUnit.visibility = View.VISIBLE
            // Office projects reuse the unit rows for departments, so only the titles change while
            // the values stay as bound.
            mBinding.itemUnitTitle.text = getString(R.string.item_title_device_office_department)
            mBinding.itemUnitName.setText(getString(R.string.item_title_public_area))
        } else {
            mBinding.layoutDeviceName.visibility = View.VISIBLE
            mBinding.layoutDeviceType.visibility = View.VISIBLE
            mBinding.layoutDeviceMac.visibility = View.VISIBLE
            mBinding.layoutUnit.visibility = View.VISIBLE
            mBinding.layoutUnitNum.visibility = View.VISIBLE

            // Office devices show no room rows, even when a room is set.
            mBinding.layoutRoomNum.visibility = View.GONE
            mBinding.layoutRoomName.visibility = View.GONE

            mBinding.itemUnitTitle.text = getString(R.string.item_title_device_office_department)
            mBinding.itemUnitNumTitle.text = getString(R.string.item_title_device_office_department_num)
        }
    }

    /**
     * Navigate to the Edit item screen.
     */
    private fun editItem() {
        // Reuses the add screen for editing by passing the edit title together with the device and
        // project ids.
        val action = FcmsItemDetailFragmentDirections.actionFcmsItemDetailFragmentToAddFcmsItemFragment(
            getString(R.string.edit_fragment_title),
            mDeviceBean.id,
            mDeviceBean.projectId
                )
        this.findNavController().navigate(action)
    }

    /**
     * Displays an alert dialog to get the user's confirmation before deleting the item.
     */
    private fun showConfirmationDialog() {
        // deleteItem runs only from the positive button; the negative button just closes the
        // dialog.
        CustomDialog(requireContext())
            .setTitleBarVisible(false)
            .setMessage(getString(R.string.delete_question))
            .setPositiveButton(getString(R.string.del_action)) {
                deleteItem()
            }
            .setNegativeButton(getString(R.string.cancel_dialog_custom)) {}
            .show()
    }

    /**
     * Deletes the current item and navigates up.
     */
    private fun deleteItem() {
        // The ids and both area flags are read from the bound bean before the call, so the view
        // model gets the device's current position.
        val deviceId = mDeviceBean.id
        val unitId = mDeviceBean.unitId
        val roomId = mDeviceBean.roomId

        mViewModel.deleteAssociatedItemById(deviceId, unitId, roomId, mPrjType, isPublicArea(), isUnitPublicArea())

        // Leaves right after starting the delete, without waiting for it to finish.
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
