/*
 * Creates or edits one device record of a project. It fills a form from the navigation arguments
 * or from a stored Item, checks the input in stages, and saves through the activity-wide
 * DataViewModel before navigating back. An itemId above 0 selects edit mode: the loaded Item fills
 * the form through bind, which also moves the save button from addNewItem to updateItem. Both save
 * paths run the same chain: required fields, MAC format, project id and numeric ranges, then two
 * asynchronous duplicate lookups (MAC, then area/room/bed). The last callback in that chain writes
 * the record. The MAC field can also be filled by a camera scan, which first needs the CAMERA
 * permission.
 */
package com.zalladex.project.tools.configapp.ui

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cn.mtjsoft.barcodescanning.ScanningManager
import cn.mtjsoft.barcodescanning.config.Config
import cn.mtjsoft.barcodescanning.interfaces.ScanResultListener
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.data.Item
import com.zalladex.project.tools.configapp.databinding.FragmentAddItemBinding
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ui.activities.CustomScannerActivity
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DataViewModelFactory
import com.zalladex.project.tools.configapp.utils.DialogUtil
import com.zalladex.project.tools.configapp.utils.MacAddressValidator
import com.zalladex.project.tools.configapp.utils.PermissionUtils
import com.zalladex.project.tools.configapp.utils.TestUtils
import com.zalladex.project.tools.configapp.utils.setTextWatcher
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemAddFragment : Fragment() {

    private val mTestCount = 100

    private lateinit var mBinding: FragmentAddItemBinding
    /**
     * Set only in edit mode, by the observer in onViewCreated. updateItemCallback reads it, and
     * that path is reachable only after bind has attached updateItem to the save button.
     */
    lateinit var item: Item

    /**
     * Starts as the projectId list argument and is replaced by the loaded item's own project in
     * edit mode. A value of 0 or below makes both save paths refuse to write.
     */
    private var mProjectId: Long = 0
    private var mPd: ProgressDialog? = null

    /**
     * Scoped to the host activity, so fragments of the same activity share one DataViewModel. The
     * factory runs only when that instance is first created, and it assumes the application object
     * is ConfigApp; otherwise the cast throws.
     */
    private val mViewModel: DataViewModel by activityViewModels {
        DataViewModelFactory(
            (activity?.application as ConfigApp).database.itemDao()
        )
    }

    /**
     * Both argument classes read the same fragment arguments bundle. itemId chooses between add
     * and edit mode, and projectId gives the owning project for a new item.
     */
    private val navigationArgs: ItemDetailFragmentArgs by navArgs()
    private val listArgs: ItemListFragmentArgs by navArgs()

    /**
     * Lazy because resources can only be read once the fragment is attached. The array order
     * defines the spinner positions, and position 4 is the one that shows the free-text model
     * field.
     */
    private val items by lazy { resources.getStringArray(R.array.device_model_items) }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The callback runs when the scanner activity returns, whether or not
     * anything was read.
     */
    private val barcodeLauncher = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->
        Log.d("fvl_log", "barcodeLauncher")
        // Null contents means nothing was scanned. With no original intent the user cancelled;
        // with the MISSING_CAMERA_PERMISSION extra the scanner lacked the camera; any other intent
        // ends without a message.
        if (result.contents == null) {
            val originalIntent = result.originalIntent
            if (originalIntent == null) {
                Log.e("fvl_log", "Cancelled scan")
                Toast.makeText(requireContext(), getString(R.string.str_cancel), Toast.LENGTH_LONG)
                    .show()
            } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                Log.e("fvl_log", "Cancelled scan due to missing camera permission")
                Toast.makeText(
                    requireContext(),
                    getString(R.string.cancelled_due_to_missing_camera_permission),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Log.e("fvl_log", "Scanned")
            val str = result.contents
            if (str.isNotEmpty()) {
                // Short results are rejected without touching the field. For example, "AB:CD" (5
                // characters) shows scan_failed, while "AABBCCDDEEFF" (12) is copied into the MAC
                // field. The full format check only happens on save.
                if (str.length < 12) {
                    showToast(getString(R.string.scan_failed))
                    return@registerForActivityResult
                }
                mBinding.itemMac.text = SpannableStringBuilder(str)
                Log.e("fvl_log", "[扫码结果] : ${mBinding.itemMac.text}")
            } else {
                Log.e("fvl_log", "[扫码结果] : 识别失败")
                Toast.makeText(requireContext(), getString(R.string.scan_failed), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentAddItemBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val id = navigationArgs.itemId
        mProjectId = listArgs.projectId

        // In edit mode the observer is tied to the view lifecycle, and each emission re-binds the
        // whole form. mProjectId is taken from the item, so saving does not depend on a projectId
        // list argument.
        if (id > 0) {
            mViewModel.retrieveItem(id).observe(viewLifecycleOwner) { selectedItem ->
                item = selectedItem
                mProjectId = item.projectId
                bind(item)
            }
        } else {
            // In add mode the button is wired here. In edit mode bind wires it instead, so the
            // button has no action until the item has loaded.
            mBinding.saveAction.setOnClickListener { addNewItem() }
        }
        // These ranges match those in checkNumberValid: area 1..100, room 1..9998, bed 1..20.
        // Change both places together.
        setTextWatcher(mBinding.itemAreaNum, 1, 100)
        setTextWatcher(mBinding.itemRoomNum, 1, 9998)
        setTextWatcher(mBinding.itemBedNum, 1, 20)

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            items
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.itemDeviceModelSpinner.adapter = adapter
        // A new item starts on the first model, which keeps the free-text field hidden.
        mBinding.itemDeviceModelSpinner.setSelection(0);
        // 标题栏
        mBinding.titlebar.tvTitleCommon.text = getString(R.string.add_item_title)
        mBinding.titlebar.imageBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Position 4 reveals the text field for a model that is not in the list, and any other
        // choice hides it. deviceModelValue ignores that field unless position 4 is selected, so
        // leftover text is never saved.
        mBinding.itemDeviceModelSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Log.e("fvl_log", "Device Model selected : $position")
                    if (position == 4) {
                        mBinding.itemDeviceModelLabel.visibility = View.VISIBLE
                    } else {
                        mBinding.itemDeviceModelLabel.visibility = View.GONE
                        mBinding.itemDeviceModel.clearComposingText()
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        // The end icon of the MAC field starts the custom scanner directly when CAMERA is granted.
        // Otherwise it asks for the permission with request code 1002, and
        // cameraPermissionCallback then starts the scan or shows a toast.
        mBinding.itemMacLabel.setEndIconOnClickListener {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA, requireContext())) {
                startCustomScan()
            } else {
                PermissionUtils.getInstance()
                    .with(requireActivity())
                    .permissions(Manifest.permission.CAMERA)
                    .requestCode(1002)
                    .request(cameraPermissionCallback(this))
            }
        }
    }

    private fun startScan() {
        val options = ScanOptions()
        barcodeLauncher.launch(options)
    }

    private fun openScanningActivity() {
        ScanningManager.getInstance().openScanningActivity(
            requireContext(),
            Config(
                isPlayAudio = true, // 是否播放成功提示音
                resultListener = object : ScanResultListener {
                    override fun onSuccessListener(value: String?) {
                        // 扫码结果
                        Log.e("fvl_log", "[扫码结果] : $value")
                        value?.let {
                            if (value.length < 12) return
                            mBinding.itemMac.text = SpannableStringBuilder(value)
                            Log.e("fvl_log", "[扫码结果] : ${mBinding.itemMac.text}")
                        }
                    }

                    override fun onFailureListener(error: String) {
                        Log.e("fvl_log", "[扫码结果] : onFailureListener")
                    }

                    override fun onCompleteListener(value: String?) {
                        Log.e("fvl_log", "[扫码结果] : onCompleteListener")

                    }
                }
            )
        )
    }

    /**
     * Scans with CustomScannerActivity in either orientation; the result arrives in
     * barcodeLauncher's callback.
     */
    internal fun startCustomScan() {
        // 配置扫码选项
        val options = ScanOptions()
            .setOrientationLocked(false) // 允许横竖屏扫描
            .setCaptureActivity(CustomScannerActivity::class.java) // 使用自定义Activity
        if (barcodeLauncher != null) {
            barcodeLauncher?.launch(options)
        } else {
            Toast.makeText(requireContext(), getString(R.string.scan_error_tips), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Binds views with the passed in [item] information.
     */
    private fun bind(item: Item) {
        Log.e("fvl_log", "[ItemAddFragment] : bind ui")
        // A stored model found in the array selects its position. An unknown value, such as one
        // typed by hand earlier, selects position 4 and is written into the free-text field, so
        // the next save stores it again unchanged.
        val itemPosition = items.indexOf(item.deviceModel)
        if (itemPosition != -1) {
            mBinding.itemDeviceModelSpinner.setSelection(itemPosition)
        } else {
            mBinding.itemDeviceModelSpinner.setSelection(4)
            mBinding.itemDeviceModel.setText(item.deviceModel, TextView.BufferType.SPANNABLE)
        }
        mBinding.itemDeviceModelSpinner.isClickable = false

        mBinding.itemDeviceName.setText(item.deviceName, TextView.BufferType.SPANNABLE)
        mBinding.itemAreaNum.setText(item.areaNum, TextView.BufferType.SPANNABLE)
        mBinding.itemRoomNum.setText(item.roomNum, TextView.BufferType.SPANNABLE)
        mBinding.itemBedNum.setText(item.bedNum, TextView.BufferType.SPANNABLE)
        mBinding.itemMac.setText(item.mac, TextView.BufferType.SPANNABLE)

        // Only this path replaces the add listener, so a save started in edit mode runs
        // updateItem.
        mBinding.saveAction.setOnClickListener { updateItem() }
    }

    /**
     * Returns true if the entered values are valid
     */
    private fun isEntryValid(): Boolean {
        // The view model decides whether the four shared fields are filled. With position 4 the
        // typed model must also be non-blank, because it becomes the stored model.
        return if (mBinding.itemDeviceModelSpinner.selectedItemPosition == 4) {
            mViewModel.isEntryValid(
                areaNum = mBinding.itemAreaNum.text.toString(),
                roomNum = mBinding.itemRoomNum.text.toString(),
                bedNum = mBinding.itemBedNum.text.toString(),
                mac = mBinding.itemMac.text.toString()
            ) && mBinding.itemDeviceModel.text.toString().isNotBlank()
        } else {
            mViewModel.isEntryValid(
                areaNum = mBinding.itemAreaNum.text.toString(),
                roomNum = mBinding.itemRoomNum.text.toString(),
                bedNum = mBinding.itemBedNum.text.toString(),
                mac = mBinding.itemMac.text.toString()
            )
        }
    }

    /**
     * Validates the input and adds a new Item if it is not a duplicate.
     */
    private fun addNewItem() {
        // Each check shows its own toast and stops at the first failure. The asynchronous
        // duplicate lookups start only after every synchronous check passes.
        if (!isEntryValid()) {
            showToast(getString(R.string.str_warning_full_data))
            return
        }

        if (!MacAddressValidator.isValidMacAddress(mBinding.itemMac.text.toString())) {
            showToast(getString(R.string.str_mac_invalid))
            return
        }

        // mProjectId stays 0 when neither the list argument nor a loaded item supplied a project,
        // and a record without a project is refused.
        if (mProjectId <= 0) {
            showToast(getString(R.string.str_warning_can_not_find_project))
            return
        }

        val roomNumValue = mBinding.itemRoomNum.text.toString()
        val bedNumValue = mBinding.itemBedNum.text.toString()
        val areaNumValue = mBinding.itemAreaNum.text.toString()
        val macValue = mBinding.itemMac.text.toString()

        // The values read above are range-checked here and passed to the duplicate lookup. The
        // record itself is built later by reading the fields again.
        if (!checkNumberValid(roomNumValue, bedNumValue, areaNumValue)) return

        // 判断mac是否冲突
        mViewModel.checkDuplicateMac(macValue) { isDuplicate, _ ->
            if (isDuplicate) {
                showToast(getString(R.string.str_warning_mac_repeat))
                return@checkDuplicateMac
            }
            mViewModel.checkDuplicateItem(
                roomNum = roomNumValue,
                bedNum = bedNumValue,
                areaNum = areaNumValue,
                newItemCallback(this)
            )
        }
    }

    /**
     * Checks area 1..100, room 1..9998 and bed 1..20 in that order, stopping at the first failure
     * with that field's toast. toIntOrNull turns blank, non-numeric or too-large text into null,
     * which counts as invalid. Example: area "5", room "9999", bed "3" passes the area check and
     * fails on room.
     */
    private fun checkNumberValid(
        roomNumValue: String,
        bedNumValue: String,
        areaNumValue: String
    ): Boolean {
        Log.e("fvl_log", "checkNumberValid : $roomNumValue , $bedNumValue , $areaNumValue")
        areaNumValue.toIntOrNull()?.let {
            if (it in (1..100)) {
                Log.e("fvl_log", "roomNum is correct")
            } else {
                showToast(getString(R.string.str_warning_area_num_invalid))
                return false
            }
        } ?: run {
            showToast(getString(R.string.str_warning_area_num_invalid))
            return false
        }
        roomNumValue.toIntOrNull()?.let {
            if (it in (1..9998)) {
                Log.e("fvl_log", "roomNum is correct")
            } else {
                showToast(getString(R.string.str_warning_room_num_invalid))
                return false
            }
        } ?: run {
            showToast(getString(R.string.str_warning_room_num_invalid))
            return false
        }
        bedNumValue.toIntOrNull()?.let {
            if (it in (1..20)) {
                Log.e("fvl_log", "roomNum is correct")
            } else {
                showToast(getString(R.string.str_warning_bed_num_invalid))
                return false
            }
        } ?: run {
            showToast(getString(R.string.str_warning_bed_num_invalid))
            return false
        }
        return true
    }

    private fun testData() {
        Log.e("fvl_log", "testData start")
        mPd = DialogUtil.getWaitDialog(requireContext(), "loading 1000 datas")
        mPd?.show()

        lifecycleScope.launch {
            delay(1000)
            for (i in 1..mTestCount) {
                val mac = TestUtils.generateRandomMacAddress()
                mViewModel.addNewItem(
                    projectId = mProjectId,
                    "医护系统设备",
                    "a32i",
                    "1",
                    "${i % 10 + 1}",
                    "10${i}",
                    mac
                )
                withContext(Dispatchers.Main) {
                    testDataBlock(i, this@ItemAddFragment)
                }
            }
        }
    }

    /**
     * Validates the input and updates the existing Item if it is not a duplicate.
     */
    private fun updateItem() {
        // Runs the same checks as addNewItem in the same order; only the duplicate handling below
        // differs.
        if (!isEntryValid()) {
            showToast(getString(R.string.str_warning_full_data))
            return
        }

        if (!MacAddressValidator.isValidMacAddress(mBinding.itemMac.text.toString())) {
            showToast(getString(R.string.str_mac_invalid))
            return
        }

        if (mProjectId <= 0) {
            showToast(getString(R.string.str_warning_can_not_find_project))
            return
        }

        val roomNumValue = mBinding.itemRoomNum.text.toString()
        val bedNumValue = mBinding.itemBedNum.text.toString()
        val areaNumValue = mBinding.itemAreaNum.text.toString()
        val macValue = mBinding.itemMac.text.toString()

        if (!checkNumberValid(roomNumValue, bedNumValue, areaNumValue)) return
        // 判断mac是否冲突
        mViewModel.checkDuplicateMac(macValue) { isDuplicate, id ->
            if (isDuplicate && id != navigationArgs.itemId) {
                showToast(getString(R.string.str_warning_mac_repeat))
                return@checkDuplicateMac
            }
            // The room/bed lookup runs only after the MAC check passes, and its answer goes to
            // updateItemCallback, which can tolerate the item's own bed.
            mViewModel.checkDuplicateItem(
                roomNum = roomNumValue,
                bedNum = bedNumValue,
                areaNum = areaNumValue,
                updateItemCallback(this)
            )
        }
    }

    /**
     * Outcome of the camera permission request 1002: the scan starts once it is granted.
     */
    private fun cameraPermissionCallback(fragment: ItemAddFragment) = object : PermissionUtils.PermissionCallback {
        override fun onGranted() = fragment.startCustomScan()

        override fun onDenied() = fragment.showToast(fragment.getString(R.string.permission_camera_str))
    }

    /** The model chosen in the spinner, or the own text typed for position 4. */
    private fun deviceModelValue(): String {
        val position = mBinding.itemDeviceModelSpinner.selectedItemPosition
        return if (position == 4) mBinding.itemDeviceModel.text.toString() else items[position]
    }

    /** The MAC as checkDuplicateMac looks it up: without ':' or '-' separators. */
    private fun storedMacValue() = mBinding.itemMac.text.toString().replace(":", "").replace("-", "")

    /** Back to the screen that opened this one, as FcmsItemAddFragment does. */
    private fun backToList() = findNavController().navigateUp()

    /**
     * Answer of checkDuplicateItem for a new item: a bed already taken in that area and room is
     * refused, otherwise the item is saved and the list shown again.
     */
    private fun newItemCallback(fragment: ItemAddFragment): (Boolean, Long) -> Unit = { isDuplicate, _ ->
        if (isDuplicate) {
            fragment.showToast(fragment.getString(R.string.str_warning_room_or_bed_is_exist))
        } else {
            // The record is built from the current field values. The model comes from
            // deviceModelValue, and the MAC is stored with its separators removed.
            mViewModel.addNewItem(
                mProjectId,
                mBinding.itemDeviceName.text.toString(),
                deviceModelValue(),
                mBinding.itemAreaNum.text.toString(),
                mBinding.itemRoomNum.text.toString(),
                mBinding.itemBedNum.text.toString(),
                storedMacValue()
            )
            // Leaving right after the add call means the list screen is shown again only when no
            // duplicate was found.
            backToList()
        }
    }

    /**
     * Answer of checkDuplicateItem for an edit: the bed may only be taken by the item itself.
     */
    private fun updateItemCallback(fragment: ItemAddFragment): (Boolean, Long) -> Unit = { isDuplicate, itemId ->
        if (isDuplicate && itemId != item.id) {
            fragment.showToast(fragment.getString(R.string.str_warning_room_or_bed_is_exist))
        } else {
            // Keeps the original item id so that the existing row is the one updated. The project
            // id may be the item's own, taken in onViewCreated.
            mViewModel.updateItem(
                item.id,
                mProjectId,
                mBinding.itemDeviceName.text.toString(),
                deviceModelValue(),
                mBinding.itemAreaNum.text.toString(),
                mBinding.itemRoomNum.text.toString(),
                mBinding.itemBedNum.text.toString(),
                storedMacValue()
            )
            backToList()
        }
    }

    /** Progress of testData after the [index]-th insert; the last one closes the dialog. */
    private fun testDataBlock(index: Int, fragment: ItemAddFragment) {
        if (index < fragment.mTestCount) {
            fragment.mPd?.setMessage("$index / ${fragment.mTestCount}")
        } else {
            fragment.mPd?.dismiss()
        }
    }

    /**
     * Hides the soft keyboard when the view goes away. If nothing in the activity has focus, the
     * token passed is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //隐藏软键盘
        imm.hideSoftInputFromWindow(
            requireActivity().currentFocus?.windowToken,
            0
        )
    }

}
