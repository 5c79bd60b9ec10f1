/*
 * Hosts the add and edit screen for one device in a project. When the navigation item id is
 * positive, it observes the stored DeviceBean, fills the form through bind and wires the save
 * button to updateItem. Otherwise it lays out the fields for the project type and wires save to
 * addNewItem. The project type read from MainActivity decides which layout helper runs (villa,
 * community or office) and which branch of the save logic is taken. Quick-pick lists loaded from
 * the project feed a shared bottom sheet, whose choices return through
 * FcmsItemAddFragmentBottomSheetListener. Saving runs on Dispatchers.IO, checks the form and the
 * unit and room consistency against the view model, then posts toasts or the navigate-up back to
 * the main thread.
 */
package com.zalladex.project.tools.configapp.ui

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cn.mtjsoft.barcodescanning.ScanningManager
import cn.mtjsoft.barcodescanning.config.Config
import cn.mtjsoft.barcodescanning.interfaces.ScanResultListener
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.MainActivity
import com.zalladex.project.tools.configapp.PrjTypeCommunity
import com.zalladex.project.tools.configapp.PrjTypeOffice
import com.zalladex.project.tools.configapp.PrjTypeVilla
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.bean.DeviceBean
import com.zalladex.project.tools.configapp.databinding.FragmentFcmsAddItemBinding
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ext.showToastLong
import com.zalladex.project.tools.configapp.ui.activities.CustomScannerActivity
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModelFactory
import com.zalladex.project.tools.configapp.utils.MacAddressValidator
import com.zalladex.project.tools.configapp.utils.MaxValueFilter
import com.zalladex.project.tools.configapp.utils.PermissionUtils
import com.zalladex.project.tools.configapp.widget.BottomSheetListSelector
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Much of the form state lives in the view bindings themselves. The visibility of the two
 * public-area labels is read back as the selection state by isPublicAreaSelected and
 * isUnitAreaSelected, so layout changes and save logic must stay in step.
 */
class FcmsItemAddFragment : Fragment() {
    /**
     * Set only in edit mode, from the observed LiveData, so add mode never initializes it. Code
     * that may run in add mode must guard with isDeviceBeanInitialized. updateItem reads it
     * directly, which holds only because updateItem is wired to the save button inside bind, after
     * the assignment.
     */
    lateinit var mDeviceBean: DeviceBean
    /**
     * Assigned in onCreateView. Every other method reaches the form through it, so none of them
     * may run before the view is created.
     */
    lateinit var mBinding: FragmentFcmsAddItemBinding

    //Data.
    var mProjectId: Long = 0

    /**
     * Scoped to the host activity, so fragments of the same activity share one instance. The
     * factory hands it the device, room, unit and project DAOs from the ConfigApp database; the
     * cast of activity.application needs the fragment to be attached when the delegate is first
     * read.
     */
    private val mViewModel: DeviceDataViewModel by activityViewModels() {
        val app = this.activity?.application as ConfigApp
        DeviceDataViewModelFactory(
            app.database.deviceDao(), app.database.roomDao(), app.database.unitDao(), app.database.projectDao()
        )
    }

    /**
     * Tags passed to showBottomDialog and the bottom-sheet listener to tell which field a picked
     * item belongs to. showBottomDialog maps each tag to a title and gives any other value an
     * empty title.
     */
    val TYPE_DEVICE = 0x2001
    val TYPE_UNIT = 0x2002
    val TYPE_UNIT_NUM = 0x2003
    val TYPE_ROOM_NUM = 0x2004
    val TYPE_DEPARTMENT = 0x2005
    val TYPE_DEPARTMENT_NUM = 0x2006

    /**
     * Both argument classes read the same fragment arguments. itemId above zero selects edit mode,
     * and projectId seeds mProjectId, which edit mode later replaces with the stored device's
     * project id.
     */
    private val navigationArgs: ItemDetailFragmentArgs by navArgs()
    private val projectNavigationArgs: ItemListFragmentArgs by navArgs()
    /**
     * Display names of the device types. Their positions line up with fcms_device_type_code, which
     * getDeviceTypeNameByCode and getDeviceTypeCode rely on when they index one array by a
     * position found in the other.
     */
    private val deviceTypes: Array<String> by lazy { resources.getStringArray(R.array.fcms_device_type) }

    //project mode
    private var mPrjType = -1

    //Quick data.
    private var mUnitList: List<String> = arrayListOf()
    /**
     * Quick-pick entries per field, replaced asynchronously by showQuickList. Until that callback
     * runs, the dialogs open with empty lists, apart from the public-area entry some of them
     * prepend.
     */
    private var mUnitNumList: List<String> = arrayListOf()
    private var mRoomList: List<String> = arrayListOf()
    private var mDepartmentList: List<String> = arrayListOf()
    private var mDepartmentNumList: List<String> = arrayListOf()

    private val mTestCount = 100

    /**
     * Created lazily, so requireContext is called only on the first dialog, when the fragment is
     * attached. The same instance serves every field, and each showBottomDialog call replaces its
     * title, items and listener.
     */
    private val bottomSheetListSelector: BottomSheetListSelector by lazy {
        BottomSheetListSelector(requireContext())
    }

    private var mPd: ProgressDialog? = null

    // Receives the scan result and fills it into the MAC field.
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult<ScanOptions, ScanIntentResult>(ScanContract()) { result: ScanIntentResult ->
            Log.d("fvl_log", "barcodeLauncher")
            // Null contents means no code was read. With no original intent the user cancelled,
            // and an intent carrying MISSING_CAMERA_PERMISSION means the scanner closed without
            // camera access. Any other intent is ignored without feedback.
            if (result.contents == null) {
                val originalIntent = result.originalIntent
                if (originalIntent == null) {
                    Log.e("fvl_log","Cancelled scan")
                    Toast.makeText(requireContext(), getString(R.string.str_cancel), Toast.LENGTH_LONG).show()
                } else if (originalIntent.hasExtra(Intents.Scan.MISSING_CAMERA_PERMISSION)) {
                    Log.e("fvl_log","Cancelled scan due to missing camera permission")
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.cancelled_due_to_missing_camera_permission),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Log.e("fvl_log","Scanned")
                val tmpData = result.contents
                if (tmpData.isNotEmpty()) {
                    // Codes shorter than 12 characters are rejected before reaching the MAC field,
                    // 12 being a MAC written without separators, such as 001A2B3C4D5E. Longer
                    // forms with colons or dashes pass here, and the separators are stripped on
                    // save.
                    if (tmpData.length < 12) {
                        showToast(getString(R.string.scan_failed))
                        return@registerForActivityResult
                    }
                    // Only the text is placed here; the format is checked later by
                    // MacAddressValidator when saving.
                    mBinding.itemMac.text = SpannableStringBuilder(tmpData)
                    Log.e("fvl_log","[扫码结果] : ${mBinding.itemMac.text}")
                } else {
                    Log.e("fvl_log","[扫码结果] : 识别失败")
                    Toast.makeText(requireContext(), getString(R.string.scan_failed), Toast.LENGTH_LONG).show()
                }
            }
        }

    /**
     * Load the quick-pick lists of the project for the dialogs
     */
    fun showQuickList() {
        // The project arrives through a callback, and a null project leaves the previous lists
        // unchanged. Each quick field is stored as one delimited string that is split into
        // entries.
        mViewModel.getProjectById(mProjectId) { project ->
            if (project != null) {
                mUnitList = splitQuickDatas(project.quickUnits)
                mUnitNumList = splitQuickDatas(project.quickUnitNums)
                mRoomList = splitQuickDatas(project.quickRoomNums)
                mDepartmentList = splitQuickDatas(project.quickDepartments)
                mDepartmentNumList = splitQuickDatas(project.quickDepartmentNums)
            }
        }
    }

    fun splitQuickDatas(quickDatas: String): MutableList<String> {
        return quickDatas.split(",\u2063").filter { it.isNotEmpty() }.toMutableList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentFcmsAddItemBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These arguments decide the mode for the rest of the screen: a positive itemId means
        // edit, anything else means add.
        val itemId = navigationArgs.itemId
        mProjectId = projectNavigationArgs.projectId

        //Project mode.
        mPrjType = (activity as MainActivity).mPrjType

        // In edit mode, layout waits until the device arrives, because showViewAccordingPrjType
        // inspects mDeviceBean's unit and room ids. Add mode lays out at once, with no bean.
        if (itemId > 0) {
            // retrieveDeviceBean may return null. In that case nothing is observed, and the form
            // keeps its inflated layout with no save listener attached.
            var data = mViewModel.retrieveDeviceBean(itemId, mPrjType)
            // The subscription is tied to the view lifecycle. A null emission means the device is
            // gone, so the screen is left instead of binding.
            data?.observe(this.viewLifecycleOwner) { selectedItem ->
                if (selectedItem == null) {
                    findNavController().navigateUp()
                    return@observe
                }
                mDeviceBean = selectedItem
                // The stored device's project id replaces the navigation argument, so saves and
                // unit lookups use the device's own project.
                mProjectId = mDeviceBean.projectId
                bind(mDeviceBean)
            }
        } else {
            showViewAccordingPrjType()

            mBinding.saveAction.setOnClickListener {
                // Save work runs on the IO dispatcher because addNewItem awaits suspend view-model
                // queries. Its UI feedback is posted back through toastOnMain and a Main launch.
                lifecycleScope.launch(Dispatchers.IO) {
                    addNewItem()
                }
            }
        }

        // Uses mProjectId as it is now. In edit mode this is still the navigation argument,
        // because LiveData delivers to the observer above only once the view lifecycle reaches
        // STARTED, after this call.
        showQuickList()

        //Filter numbers.
        mBinding.itemUnitNum.filters = arrayOf<InputFilter>(MaxValueFilter())
        mBinding.itemRoomNum.filters = arrayOf<InputFilter>(MaxValueFilter())

        // Set onclick listeners for binding.itemUnitLabel
        mBinding.itemUnitLabel.setEndIconOnClickListener {
            // The unit field's end icon opens the unit list for communities and the department
            // list for offices, each with the public-area title as the first choice. Villas get no
            // dialog, and showVillaView hides this layout for them anyway.
            when (mPrjType) {
                // Community
                PrjTypeCommunity -> {
                    // The list is copied first, so the public-area entry is not added to the
                    // stored quick list on every click.
                    val list = mUnitList.toMutableList()
                    list.add(0, getString(R.string.item_title_public_area))
                    showBottomDialog(TYPE_UNIT, list.toList())
                }

                // Office
                PrjTypeOffice -> {
                    val list = mDepartmentList.toMutableList()
                    list.add(0, getString(R.string.item_title_public_area))
                    showBottomDialog(TYPE_DEPARTMENT, list.toList())
                }
            }
        }

        // Set onclick listeners for binding.itemUnitPublicLable
        mBinding.itemUnitPublicLable.setEndIconOnClickListener {
            // This icon is visible only while public area is selected; tapping it returns the form
            // to normal unit entry.
            initPublicArea(false)
        }

        mBinding.itemUnitName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Typing or picking the exact public-area title switches the form into public-area
            // mode. initPublicArea(true) then clears itemUnitName, which fires this watcher again
            // with an empty string that no longer matches, so the chain stops after one step.
            // showOfficeView relies on this to enter public-area mode by writing the title.
            override fun afterTextChanged(s: Editable?) {
                // Check if the text is the public area title
                if (isTextPublicArea(s.toString())) {
                    initPublicArea(true)
                }
            }
        })

        // Set onclick listeners for binding.itemUnitNumLabel
        mBinding.itemUnitNumLabel.setEndIconOnClickListener {
            // The number lists carry no public-area entry. Offices pick from the department
            // numbers instead of the unit numbers.
            when (mPrjType) {
                // Community
                PrjTypeCommunity -> {
                    showBottomDialog(TYPE_UNIT_NUM, mUnitNumList.toList())
                }

                // Office
                PrjTypeOffice -> {
                    showBottomDialog(TYPE_DEPARTMENT_NUM, mDepartmentNumList.toList())
                }
            }
        }

        // Set onclick listeners for binding.itemRoomNumLabel
        mBinding.itemRoomNumLabel.setEndIconOnClickListener {
            // The room list gets the public-area title as its first choice, as the unit list does.
            // The field is reachable only where the room layout is shown, which is communities.
            val list = mRoomList.toMutableList()
            list.add(0, getString(R.string.item_title_public_area))
            showBottomDialog(TYPE_ROOM_NUM, list.toList())
        }

        // Set onclick listeners for binding.itemRoomPublicLabel
        mBinding.itemRoomPublicLabel.setEndIconOnClickListener {
            // Tapping the unit-public icon returns the room fields to normal entry.
            initUnitPublicArea(false)
        }

        // Set onclick listener for binding.itemDeviceTypeEdittext
        mBinding.itemDeviceTypeEdittext.setOnClickListener {
            // Show the device type list when the field is clicked
            showBottomDialog(TYPE_DEVICE, deviceTypes.toList())
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, deviceTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The title follows the same itemId test as the mode choice in this method.
        if (navigationArgs.itemId > 0) {
            mBinding.titlebar.tvTitleCommon.text = getString(R.string.edit_item_title)
        } else {
            mBinding.titlebar.tvTitleCommon.text = getString(R.string.add_item_title)
        }

        mBinding.titlebar.imageBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        mBinding.itemMacLabel.setEndIconOnClickListener {
            // When the camera permission is missing it is requested first. A denial does nothing,
            // so the scanner opens only after a grant.
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, requireContext())) {
                PermissionUtils.getInstance().with(requireActivity()).permissions(Manifest.permission.CAMERA)
                    .requestCode(1002).request(object : PermissionUtils.PermissionCallback {
                        override fun onGranted() {
                            openScanningActivity()
                        }

                        override fun onDenied() {}
                    })
            } else {
                openScanningActivity()
            }
        }
    }

    /**
     * Any other project type leaves the layout as inflated.
     */
    private fun showViewAccordingPrjType() {
        when (mPrjType) {
            PrjTypeVilla -> showVillaView()
            PrjTypeCommunity -> showCommunityView()
            PrjTypeOffice -> showOfficeView()
        }
    }

    /**
     * Because the selector is shared, each call installs a listener bound to this type, so a
     * selection is attributed to the field whose dialog was opened last.
     */
    private fun showBottomDialog(type: Int, items: List<String>) {
        bottomSheetListSelector.apply {
            val title = when (type) {
                TYPE_DEVICE -> getString(R.string.device_model_select_title)
                TYPE_UNIT -> getString(R.string.item_title_device_unit)
                TYPE_UNIT_NUM -> getString(R.string.item_title_device_unit_num)
                TYPE_ROOM_NUM -> getString(R.string.item_title_device_room_num)
                TYPE_DEPARTMENT -> getString(R.string.item_title_device_office_department)
                TYPE_DEPARTMENT_NUM -> getString(R.string.item_title_device_office_department_num)
                else -> ""
            }
            setTitle(title)
            setItems(items)
            // The listener keeps a reference to this fragment until onDestroyView clears it.
            setOnItemSelectedListener(FcmsItemAddFragmentBottomSheetListener(type, this@FcmsItemAddFragment))
            show()
        }
    }

    /**
     * Check whether the text is for public area
     */
    fun isTextPublicArea(text: String): Boolean {
        // Compared with the localized resource string, so only an exact, case-sensitive match in
        // the current locale counts.
        return text == getString(R.string.item_title_public_area)
    }

    /**
     * Check whether the public area is selected
     */
    private fun isPublicAreaSelected(): Boolean = mBinding.itemUnitPublicLable.isVisible

    /**
     * Check whether the unit area is selected
     */
    private fun isUnitAreaSelected(): Boolean = mBinding.itemRoomPublicLabel.isVisible

    /**
     * True only in edit mode when the stored device has neither a unit id nor a unit name. In add
     * mode it is false because the bean is unset.
     */
    private fun isDeviceBeanPublic(): Boolean =
        (isDeviceBeanInitialized() && mDeviceBean.unitId == null && mDeviceBean.unitName == null)

    /**
     * Init the unit public area state, whether it's for unit public area
     */
    fun initUnitPublicArea(select: Boolean) {
        // Unit-public mode swaps the room number entry for the unit-public label.
        // isUnitAreaSelected later reads that label's visibility as the selection state.
        mBinding.itemRoomPublicLabel.visibility = if (select) View.VISIBLE else View.GONE
        mBinding.itemRoomNumLabel.visibility = if (select) View.GONE else View.VISIBLE

        // When the whole area is public, initPublicArea has already hidden the room name for
        // communities and calls this with false. Skipping the change here keeps that layout hidden
        // rather than showing it again.
        if (!isPublicAreaSelected()) {
            // When unit public area is selected, hide the room name
            mBinding.layoutRoomName.visibility = if (select) View.GONE else View.VISIBLE
        }

        // Selecting unit-public mode discards any typed room number and name, so they are not
        // saved with a device placed at unit level.
        if (select) {
            mBinding.itemRoomNum.setText(SpannableStringBuilder(""))
            mBinding.itemRoomName.setText(SpannableStringBuilder(""))
        }
    }

    /**
     * Init the public area state, whether it's for public area
     */
    fun initPublicArea(select: Boolean) {
        // For communities, public area hides the unit number, room number and room name. Offices
        // already hide the room layouts, so only the department number is toggled. Villas change
        // nothing here except the labels below.
        when (mPrjType) {
            // Community
            PrjTypeCommunity -> {
                // Set visibility for binding.layoutUnitNum, binding.layoutRoomNum, binding.layoutRoomName
                mBinding.layoutUnitNum.visibility = if (select) View.GONE else View.VISIBLE
                mBinding.layoutRoomNum.visibility = if (select) View.GONE else View.VISIBLE
                mBinding.layoutRoomName.visibility = if (select) View.GONE else View.VISIBLE
            }

            // Office
            PrjTypeOffice -> {
                // Set visibility for binding.layoutUnitNum
                mBinding.layoutUnitNum.visibility = if (select) View.GONE else View.VISIBLE
            }
        }

        // Set visibility for binding.itemUnitLabel, binding.itemUnitPublicLable
        mBinding.itemUnitLabel.visibility = if (select) View.GONE else View.VISIBLE
        // This label's visibility is the state read by isPublicAreaSelected, so it must be set
        // before initUnitPublicArea runs below.
        mBinding.itemUnitPublicLable.visibility = if (select) View.VISIBLE else View.GONE
        // All four text fields are cleared, so a public device is saved with no unit or room
        // values. itemUnitName is cleared even when it holds the title that triggered this call.
        if (select) {
            mBinding.itemUnitNum.setText(SpannableStringBuilder(""))
            mBinding.itemUnitName.setText(SpannableStringBuilder(""))
            mBinding.itemRoomNum.setText(SpannableStringBuilder(""))
            mBinding.itemRoomName.setText(SpannableStringBuilder(""))

            //When public area is selected, hide the unit area
            initUnitPublicArea(false)
        }
    }

    /**
     * Init the community view value;
     */
    private fun showCommunityView() {
        // Three cases follow from the stored ids. No unit and no room means public area; a unit
        // without a room means the unit's public area; both mean a normal room. A device with a
        // room but no unit matches none of them and keeps the current visibility.
        if (isDeviceBeanInitialized()) {
            if (mDeviceBean.unitId == null && mDeviceBean.roomId == null) {
                // No unit and no room: public area
                initPublicArea(true);
            }

            if (mDeviceBean.unitId != null && mDeviceBean.roomId == null) {
                // Unit but no room: public area of the unit
                mBinding.layoutUnitNum.visibility = View.VISIBLE
                mBinding.layoutRoomNum.visibility = View.VISIBLE
                initUnitPublicArea(true);
            }

            if (mDeviceBean.unitId != null && mDeviceBean.roomId != null) {
                // Both are set: a normal room
                initPublicArea(false);
                initUnitPublicArea(false);
            }
        } else {
            // Add mode starts with every community field visible and no public-area state.
            mBinding.layoutUnitNum.visibility = View.VISIBLE
            mBinding.layoutRoomNum.visibility = View.VISIBLE
            mBinding.layoutRoomName.visibility = View.VISIBLE
        }

        // These layouts are shown in every community case.
        mBinding.layoutDeviceName.visibility = View.VISIBLE
        mBinding.layoutDeviceType.visibility = View.VISIBLE
        mBinding.layoutUnit.visibility = View.VISIBLE
        mBinding.layoutDeviceMac.visibility = View.VISIBLE
    }

    /**
     * Init the Villa view value;
     */
    private fun showVillaView() {
        // Villa devices carry only name, type and MAC, matching what addNewVillaDevice and
        // updateVillaDevice receive. The unit and room layouts are hidden.
        mBinding.layoutDeviceName.visibility = View.VISIBLE
        mBinding.layoutDeviceType.visibility = View.VISIBLE
        mBinding.layoutDeviceMac.visibility = View.VISIBLE

        mBinding.layoutUnit.visibility = View.GONE
        mBinding.layoutUnitNum.visibility = View.GONE
        mBinding.layoutRoomNum.visibility = View.GONE
        mBinding.layoutRoomName.visibility = View.GONE
    }

    private fun isDeviceBeanInitialized(): Boolean {
        // mDeviceBean is lateinit and stays unset in add mode. Reading it unset would throw
        // UninitializedPropertyAccessException, so callers check here first.
        return ::mDeviceBean.isInitialized
    }

    /**
     * Init the office view value;
     */
    private fun showOfficeView() {
        if (isDeviceBeanInitialized()) {
            // With no department and no room, writing the public-area title fires the itemUnitName
            // watcher. The watcher switches the form to public-area mode and then clears the field
            // again.
            if (mDeviceBean.unitId == null && mDeviceBean.roomId == null) {
                // No department and no room: public area
                mBinding.itemUnitName.setText(getString(R.string.item_title_public_area));
            } else {
                // A department device shows its number field, which bind has already filled.
                mBinding.layoutUnitNum.visibility = View.VISIBLE
            }
        } else {
            mBinding.layoutUnitNum.visibility = View.VISIBLE
        }

        mBinding.layoutDeviceName.visibility = View.VISIBLE
        mBinding.layoutDeviceType.visibility = View.VISIBLE
        mBinding.layoutDeviceMac.visibility = View.VISIBLE
        mBinding.layoutUnit.visibility = View.VISIBLE

        // Offices have no rooms, so the room layouts are always hidden.
        mBinding.layoutRoomNum.visibility = View.GONE
        mBinding.layoutRoomName.visibility = View.GONE

        //Update the spinner UI
        mBinding.itemUnitTitle.setText(getString(R.string.item_title_device_office_department))
        // The unit widgets are reused for departments by retitling them. The same fields feed the
        // office branches of addNewItem and updateItem.
        mBinding.itemUnitLabel.hint = getString(R.string.item_title_device_office_department_hint)
        mBinding.itemUnitNumTitle.setText(getString(R.string.item_title_device_office_department_num))
        mBinding.itemUnitNumLabel.hint = getString(R.string.item_title_device_office_department_num_hint)
    }

    /**
     * Launch the camera and scanner to recognize the QRCode.
     *
     */
    private fun startScan() {
        // Launches barcodeLauncher with default options; the result goes to the launcher callback
        // above.
        val scanOptions = ScanOptions()
        barcodeLauncher.launch(scanOptions);
    }

    private fun startCustomScan() {
        // Uses CustomScannerActivity as the capture screen and lets it rotate; results go to the
        // same launcher callback.
        val scanOptions = ScanOptions()
            .setOrientationLocked(false)
            .setCaptureActivity(CustomScannerActivity::class.java) // 设置自定义扫码 Activity
        barcodeLauncher?.launch(scanOptions) ?: run {
            Toast.makeText(requireContext(), getString(R.string.scan_error_tips), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The scanner reports through the listener inside Config. Only onSuccessListener writes to the
     * MAC field, and only for a value of at least 12 characters.
     */
    fun openScanningActivity() = ScanningManager.getInstance().openScanningActivity(
        requireContext(),
        Config(true, 0, object : ScanResultListener {
            override fun onSuccessListener(value: String?) {
                Log.e("fvl_log","Scanned")
                // Same rule as the launcher callback: a null value, or fewer than 12 characters,
                // is treated as a failed scan.
                if (value != null) {
                    // 判断输入内容是否正确
                    if (value.length < 12) {
                        showToast(getString(R.string.scan_failed))
                        return
                    }
                    mBinding.itemMac.text = SpannableStringBuilder(value)
                    Log.e("fvl_log","[扫码结果] : ${mBinding.itemMac.text}")
                } else {
                    Log.e("fvl_log","[扫码结果] : 识别失败")
                    Toast.makeText(requireContext(), getString(R.string.scan_failed), Toast.LENGTH_LONG).show()
                }
            }

            // Shows the scanner's own error text as given.
            override fun onFailureListener(error: String) {
                Log.e("fvl_log","[扫码结果] : onFailureListener")
                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
            }

            override fun onCompleteListener(value: String?) {
                Log.e("fvl_log","[扫码结果] : onCompleteListener")
            }

        }),
        1,
        true
    )

    /**
     * Init the values in the pages;
     */
    private fun bind(deviceBean: DeviceBean) {
        Log.e("fvl_log","[ItemAddFragment] : bind ui")
        // Fields are filled from the stored values. A null unitNo becomes an empty string, and the
        // device type code is turned back into its display name, empty when the code is unknown.
        mBinding.apply {
            itemDeviceName.setText(deviceBean.deviceName, TextView.BufferType.SPANNABLE)
            itemDeviceTypeEdittext.setText(
                getDeviceTypeNameByCode(deviceBean.devType), TextView.BufferType.SPANNABLE
            )
            itemUnitName.setText(deviceBean.unitName, TextView.BufferType.SPANNABLE)
            itemUnitNum.setText(deviceBean.unitNo?.toString() ?: "", TextView.BufferType.SPANNABLE)
            itemRoomNum.setText(deviceBean.roomNo, TextView.BufferType.SPANNABLE)
            itemRoomName.setText(deviceBean.roomName, TextView.BufferType.SPANNABLE)
            itemMac.setText(deviceBean.mac, TextView.BufferType.SPANNABLE)
        }
        // Layout runs after the fields are filled, because showOfficeView may overwrite
        // itemUnitName and the public-area helpers clear fields.
        showViewAccordingPrjType()

        // In edit mode, save is wired only here, so it cannot fire before mDeviceBean, which
        // updateItem reads, is set.
        mBinding.saveAction.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                updateItem()
            }
        }
    }

    /**
     * Find the device type name by code
     *
     * */
    private fun getDeviceTypeNameByCode(devType: Int): String {
        // Names and codes are matched by position: for a code found at index i, the name at index
        // i is returned. indexOf finds the first match, and a miss returns an empty string.
        val deviceTypeNames = resources.getStringArray(R.array.fcms_device_type)
        val deviceTypeCodes = resources.getIntArray(R.array.fcms_device_type_code)

        val codeIndex = deviceTypeCodes.indexOf(devType)

        return if (codeIndex != -1) {
            deviceTypeNames[codeIndex]
        } else {
            // Handle the case when no matching code is found
            ""
        }
    }

    /**
     * Returns true if the EditTexts are not empty
     */
    private fun isEntryValid(): Boolean {
        // Reads the six form values and passes them to the view model, together with the two
        // public-area states. The rules for which fields must be filled live in the view model's
        // isEntryValid.
        val deviceName = mBinding.itemDeviceName.text.toString()
        val unitNo = mBinding.itemUnitName.text.toString()
        val roomNo = mBinding.itemUnitNum.text.toString()
        val unitName = mBinding.itemRoomNum.text.toString()
        val roomName = mBinding.itemRoomName.text.toString()
        val mac = mBinding.itemMac.text.toString()

        return mViewModel.isEntryValid(
            mPrjType, deviceName, unitNo, roomNo, unitName, roomName, mac, isPublicAreaSelected(), isUnitAreaSelected()
        )
    }

    /**
     * End the coroutine and return to main thread
     * Show the message in toast.
     * */
    private fun toastOnMain(message: String) {
        // Callers run on the IO dispatcher, so the toast is posted to the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            showToastLong(message)
        }
    }

    /**
     * Calls the DeviceDataViewModel to add a new item when the save button is clicked.
     * 1.Community: UnitName/UnitNo/RoomNo/RoomName
     */
    internal suspend fun addNewItem() {
        // Each check shows one toast and stops. The order is form completeness, MAC format,
        // project id, device type, duplicate MAC, then unit and room consistency for the project
        // type.
        if (!isEntryValid()) {
            toastOnMain(getString(R.string.str_warning_full_data))
            return
        }

        if (!MacAddressValidator.isValidMacAddress(mBinding.itemMac.text.toString())) {
            toastOnMain(getString(R.string.str_mac_invalid))
            return;
        }

        // mProjectId starts at 0, so zero or less means no project was set from the arguments.
        if (mProjectId <= 0) {
            toastOnMain(getString(R.string.str_warning_can_not_find_project))
            // In case we can lose the project ID.
            return
        }

        val deviceName = mBinding.itemDeviceName.text.toString()
        val deviceTypeText = mBinding.itemDeviceTypeEdittext.text.toString().trim()
        // The type is looked up by its trimmed display text; text not in the list gives -1 and
        // stops the save.
        val devTypeCode = getDeviceTypeCode(deviceTypeText)
        if (devTypeCode == -1) {
            toastOnMain(getString(R.string.warning_input_number))
            return
        }
        // The name's index picks the numeric code at the same position: index 2 gives the third
        // entry of fcms_device_type_code.
        val deviceType = resources.getIntArray(R.array.fcms_device_type_code)[devTypeCode]
        Log.e("fvl_log","add Item >> deviceTypeValue is ${devTypeCode}");

        val unitName = mBinding.itemUnitName.text.toString()
        val unitNo = mBinding.itemUnitNum.text.toString()
        val roomNo = mBinding.itemRoomNum.text.toString()
        val roomName = mBinding.itemRoomName.text.toString()
        // Uppercased with the default locale before the duplicate check.
        val mac = mBinding.itemMac.text.toString().uppercase(Locale.getDefault())

        // Only one kind of separator is stripped: colons if any are present, otherwise dashes. For
        // example, aa:bb:cc:dd:ee:ff becomes AABBCCDDEEFF.
        val fmtMac = if (mac.contains(":")) {
            mac.replace(":", "")
        } else if (mac.contains("-")) {
            mac.replace("-", "")
        } else {
            mac
        }

        // Suspends on the view model; a match stops the save before anything is written.
        if (mViewModel.checkDuplicateMac(mac)) {
            toastOnMain(getString(R.string.str_warning_mac_repeat))
            return
        }

        when {
            // Villa
            (mPrjType == PrjTypeVilla) -> {
                mViewModel.addNewVillaDevice(mProjectId, deviceType, deviceName, fmtMac)
            }

            // Community
            (mPrjType == PrjTypeCommunity) -> {
                // Both ids stay null unless the typed unit, and then the typed room, match an
                // existing record. Null ids are passed on to addNewCommunityDevice as they are.
                var unitInputId: Long? = null
                var roomInputId: Long? = null
                // The unit is looked up twice, once by name and once by number. A number that does
                // not parse becomes -1 for the number lookup.
                val unitData = mViewModel.getUnitsByPrjIdAndName(mProjectId, unitName)
                //Check the input unitName and unitNo
                val itemUnitNo = unitNo.toIntOrNull() ?: -1
                val tmpUnitData = mViewModel.getUnitsByPrjIdAndNumber(mProjectId, itemUnitNo)
                // An existing unit is reused only when both lookups hit and the record found by
                // name carries the typed number. For example, name A with number 3 is reused only
                // if the unit named A has unitNo 3.
                if (tmpUnitData != null && unitData != null && unitData.name == unitName && unitData.unitNo == unitNo.toInt()) {
                    unitInputId = unitData.id
                    // Looks in the matched unit for a room by name or number. A hit where both
                    // values are equal supplies the room id; a hit where either differs means they
                    // belong to different rooms, and the save stops showing the stored number and
                    // name.
                    val roomData = mViewModel.getRoomsByNameOrNumber(unitInputId, roomName, roomNo)
                    if (roomData != null && roomName == roomData.roomName && roomNo == roomData.roomNo) {
                        roomInputId = roomData.id
                    }

                    //check the same roomName and roomNo.
                    if (roomData != null && (roomName != roomData.roomName || roomNo != roomData.roomNo)) {
                        toastOnMain(
                            getString(
                                R.string.message_not_match_room, roomData.roomNo, roomData.roomName
                            )
                        )
                        return
                    }
                }

                //check the same name and no again.
                if (tmpUnitData != null && tmpUnitData.name != unitName) {
                    // A unit that already holds this number under another name blocks the save,
                    // and its name and number are shown.
                    toastOnMain(
                        getString(
                            R.string.message_not_match_building, tmpUnitData.name, tmpUnitData.unitNo.toString()
                        )
                    )
                    return
                }
                // The reverse case: the typed name exists with a different number.
                if (unitData != null && unitData.unitNo != unitNo.toInt()) {
                    toastOnMain(getString(R.string.message_not_match_building, unitData.name, unitData.unitNo.toString()))
                    return
                }

                // A blank unit number, as left by public-area clearing, is saved as 0.
                val unitIntNo = if (unitNo.isBlank()) 0 else unitNo.toInt()
                mViewModel.addNewCommunityDevice(
                    mProjectId,
                    deviceType,
                    unitName,
                    unitIntNo,
                    roomNo,
                    roomName,
                    deviceName,
                    fmtMac,
                    unitInputId,
                    roomInputId,
                    isPublicAreaSelected(),
                    isUnitAreaSelected()
                )
            }

            // Office
            (mPrjType == PrjTypeOffice) -> {
                // Departments are matched only outside public-area mode. In public-area mode
                // departmentInputId stays null and no conflict checks run.
                var departmentInputId: Long? = null
                if (!isPublicAreaSelected()) {
                    val unitData = mViewModel.getUnitsByPrjIdAndName(mProjectId, unitName)
                    //Check the input unitName and unitNo
                    val itemUnitNo = unitNo.toIntOrNull() ?: -1
                    val tmpUnitData = mViewModel.getUnitsByPrjIdAndNumber(mProjectId, itemUnitNo)
                    // As for communities, the department id is reused only when the name lookup
                    // and the number agree.
                    if (tmpUnitData != null && unitData != null && unitData.name == unitName && unitData.unitNo == unitNo.toInt()) {
                        departmentInputId = unitData.id
                    }

                    //check the same name and no again.
                    if (tmpUnitData != null && tmpUnitData.name != unitName) {
                        // A name or number that conflicts with an existing department stops the
                        // save, and that department's name and number are shown.
                        toastOnMain(
                            getString(
                                R.string.message_not_match_department, tmpUnitData.name, tmpUnitData.unitNo.toString()
                            )
                        )
                        return
                    }

                    if (unitData != null && unitData.unitNo != unitNo.toInt()) {
                        toastOnMain(getString(R.string.message_not_match_department, unitData.name, unitData.unitNo.toString()))
                        return
                    }
                }

                // A blank department number is stored as 0.
                val unitIntNo = if (unitNo.isBlank()) 0 else unitNo.toInt()
                mViewModel.addNewOfficeDevice(
                    mProjectId, deviceType, unitName, unitIntNo, deviceName, fmtMac, departmentInputId, isPublicAreaSelected()
                )
            }
        }

        // Back on the main thread once the item is saved.
        lifecycleScope.launch(Dispatchers.Main) {
            // Navigation must run on the main thread. It is launched only after the add call has
            // returned without an early exit.
            findNavController().navigateUp()
        }
    }

    /**
     * Returns the code of target array[String]
     */
    private fun getDeviceTypeCode(deviceTypeText: String): Int {
        // indexOfLast returns the position of the last equal name, so with duplicate names the
        // later index wins. A miss returns -1.
        val targetArray = resources.getStringArray(R.array.fcms_device_type)
        val index = targetArray.indexOfLast { it == deviceTypeText.trim() }
        return index
    }

    /**
     * Calls the DeviceDataViewModel to update a item when the save button is clicked.
     *
     */
    internal suspend fun updateItem() {
        // Runs the same checks as addNewItem, but for the device being edited, and parses the unit
        // number once, up front.
        if (!isEntryValid()) {
            toastOnMain(getString(R.string.str_warning_full_data))
            return
        }

        if (!MacAddressValidator.isValidMacAddress(mBinding.itemMac.text.toString())) {
            toastOnMain(getString(R.string.str_mac_invalid))
            return;
        }

        if (mProjectId <= 0) {
            // In case we can lose the project ID.
            toastOnMain(getString(R.string.str_warning_can_not_find_project))
            return
        }

        val deviceName = mBinding.itemDeviceName.text.toString()
        val tmpData = mBinding.itemDeviceTypeEdittext.text.toString()

        val devTypeCode = getDeviceTypeCode(tmpData.trim())
        if (devTypeCode == -1) {
            toastOnMain(getString(R.string.warning_input_number))
            return
        }
        val deviceType = resources.getIntArray(R.array.fcms_device_type_code)[devTypeCode]
        val unitName = mBinding.itemUnitName.text.toString()
        //Format to int, -1 when it is not a number.
        val unitNo: Int = mBinding.itemUnitNum.text.toString().toIntOrNull() ?: -1

        val roomNo = mBinding.itemRoomNum.text.toString()
        val roomName = mBinding.itemRoomName.text.toString()
        val mac = mBinding.itemMac.text.toString().uppercase(Locale.getDefault())

        // The row id of the device being edited, passed to the duplicate check and to every update
        // call.
        val itemId = navigationArgs.itemId

        //Wait for the coroutine finished
        if (mViewModel.checkUpdateDuplicateMac(mac, itemId)) {
            // The row id is passed so the device's own stored MAC is not counted as a duplicate.
            toastOnMain(getString(R.string.str_warning_mac_repeat))
            return;
        }
        val fmtMac = if (mac.contains(":")) {
            mac.replace(":", "")
        } else if (mac.contains("-")) {
            mac.replace("-", "")
        } else {
            mac
        }

        // A second duplicate check that tolerates a match only when the uppercased MAC equals the
        // stored one. mDeviceBean is set here because save is wired in bind.
        if (mViewModel.checkDuplicateMac(mac) && mDeviceBean.mac != mac) {
            toastOnMain(getString(R.string.str_warning_mac_repeat))
            return;
        }

        when {
            // Villa
            (mPrjType == PrjTypeVilla) -> {
                // Villa devices update only name, type and MAC.
                mViewModel.updateVillaDevice(navigationArgs.itemId, mProjectId, deviceName, deviceType, fmtMac)
            }

            // Community
            (mPrjType == PrjTypeCommunity) -> {
                var unitInputId: Long? = null
                var roomInputId: Long? = null
                val unitData = mViewModel.getUnitsByPrjIdAndName(mProjectId, unitName)
                //Check the input unitName and unitNo
                val tmpUnitData = mViewModel.getUnitsByPrjIdAndNumber(mProjectId, unitNo)
                // Unlike the add path, the number is already an Int here, with -1 when it is not
                // numeric, so both the lookups and the comparisons use it directly.
                if (tmpUnitData != null && unitData != null && unitData.name == unitName && unitData.unitNo == unitNo) {
                    unitInputId = unitData.id
                    val roomData = mViewModel.getRoomsByNameOrNumber(unitInputId, roomName, roomNo)
                    if (roomData != null && roomName == roomData.roomName && roomNo == roomData.roomNo) {
                        roomInputId = roomData.id
                    }

                    //check the same roomName and roomNo.
                    if (roomData != null && (roomName != roomData.roomName || roomNo != roomData.roomNo)) {
                        toastOnMain(
                            getString(
                                R.string.message_not_match_room, roomData.roomNo, roomData.roomName
                            )
                        )
                        return
                    }
                }

                //check the same name and no again.
                if (tmpUnitData != null && tmpUnitData.name != unitName) {
                    toastOnMain(
                        getString(
                            R.string.message_not_match_building, tmpUnitData.name, tmpUnitData.unitNo.toString()
                        )
                    )
                    return
                }
                if (unitData != null && unitData.unitNo != unitNo) {
                    toastOnMain(getString(R.string.message_not_match_building, unitData.name, unitData.unitNo.toString()))
                    return
                }

                // Besides the new values, the call receives both public-area states, whether the
                // stored device was public, and the stored bean itself.
                mViewModel.updateCommunityDevice(
                    navigationArgs.itemId,
                    mProjectId,
                    unitInputId,
                    roomInputId,
                    deviceName,
                    deviceType,
                    fmtMac,
                    roomName,
                    roomNo,
                    unitName,
                    unitNo,
                    isPublicAreaSelected(),
                    isUnitAreaSelected(),
                    isDeviceBeanPublic(),
                    mDeviceBean
                )
            }

            // Office
            (mPrjType == PrjTypeOffice) -> {
                //Check the input unitName and unitNo
                val tmpUnitData = mViewModel.getUnitsByPrjIdAndName(mProjectId, unitName)
                // Here tmpUnitData comes from the name lookup and unitData from the number lookup,
                // the reverse of the community branch. Conflicts are checked only outside
                // public-area mode.
                val unitData = mViewModel.getUnitsByPrjIdAndNumber(mProjectId, unitNo)
                if (!isPublicAreaSelected()) {
                    //check the same name and no again.
                    if (unitData != null && unitData.name != unitName) {
                        toastOnMain(
                            getString(
                                R.string.message_not_match_department, unitData.name, unitData.unitNo.toString()
                            )
                        )
                        return
                    }

                    //check the same name and no again.
                    if (tmpUnitData != null && tmpUnitData.unitNo != unitNo) {
                        toastOnMain(
                            getString(
                                R.string.message_not_match_department, tmpUnitData.name, tmpUnitData.unitNo.toString()
                            )
                        )
                        return
                    }
                }

                // The department id comes from the stored device, not from the lookups, and a null
                // id is passed as -1.
                val unitId = mDeviceBean.unitId

                mViewModel.updateOfficeDevice(
                    navigationArgs.itemId,
                    mProjectId,
                    unitId ?: -1,
                    deviceName,
                    deviceType,
                    fmtMac,
                    unitName,
                    unitNo,
                    isPublicAreaSelected()
                )
            }
        }

        // Returns to the previous screen once the update call has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared selector's listener so it stops pointing at this fragment once the
        // view is gone.
        bottomSheetListSelector.setOnItemSelectedListener(null)
        //For hide the virtual keyboard on screen.
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus may be null, which gives a null token; the keyboard is hidden when leaving
        // the screen.
        val windowToken = requireActivity().currentFocus?.windowToken
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}
