/*
 * Shows the devices of one project in a list and uploads the ones still pending to the F-CMS
 * server. onViewCreated reads the project id from the navigation arguments and the project kind
 * from MainActivity. It then feeds the shared DeviceDataViewModel's device list into the adapter
 * and wires the buttons. An upload runs scanToLogin, then upload, which decodes and checks the
 * login code and points the HTTP client at its server, then send, which splits the pending data
 * into project, unit, room and device requests on DeviceUploadViewModel. observeUpload is
 * registered before any button can be pressed, and it writes each answer back through
 * DeviceDataViewModel and reports it.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cn.mtjsoft.barcodescanning.ScanningManager
import cn.mtjsoft.barcodescanning.config.Config
import cn.mtjsoft.barcodescanning.interfaces.ScanResultListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.MainActivity
import com.zalladex.project.tools.configapp.PrjTypeCommunity
import com.zalladex.project.tools.configapp.PrjTypeOffice
import com.zalladex.project.tools.configapp.PrjTypeVilla
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.bean.AuthInfo
import com.zalladex.project.tools.configapp.bean.DeviceBean
import com.zalladex.project.tools.configapp.bus.MsgEvent
import com.zalladex.project.tools.configapp.databinding.ItemFcmsListFragmentBinding
import com.zalladex.project.tools.configapp.http.AppUnitVO
import com.zalladex.project.tools.configapp.http.DeviceLinkVO
import com.zalladex.project.tools.configapp.http.RetrofitHelper
import com.zalladex.project.tools.configapp.http.UploadDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadPrjDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadRoomDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadUnitDeviceRequest
import com.zalladex.project.tools.configapp.http.constant.Constant
import com.zalladex.project.tools.configapp.repository.DeviceUploadRepository
import com.zalladex.project.tools.configapp.ui.adapter.FcmsItemListAdapter
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceDataViewModelFactory
import com.zalladex.project.tools.configapp.ui.viewmodel.DeviceUploadViewModel
import com.zalladex.project.tools.configapp.ui.viewmodel.syncLocalData
import com.zalladex.project.tools.configapp.ui.viewmodel.syncLocalRoomData
import com.zalladex.project.tools.configapp.ui.viewmodel.syncLocalUnitData
import com.zalladex.project.tools.configapp.utils.Base64Utils
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.greenrobot.eventbus.EventBus

/**
 * Tag of the log lines written by this fragment.
 */
private const val TAG = "fvl_log"

/**
 * The devices of one villa, community or office project, with columns for its kind. The upload
 * button scans the F-CMS login QR code and uploads the devices not uploaded yet.
 */
class FcmsItemListFragment : BaseViewFragment() {

    /**
     * Assigned in onCreateView; since it is lateinit, reading it before then throws.
     */
    private lateinit var mBinding: ItemFcmsListFragmentBinding

    /**
     * Scoped to the activity, so fragments of the same activity that ask for it the same way share
     * one instance and its loaded lists. The factory gives it the four DAOs of the app database.
     */
    private val mViewModel: DeviceDataViewModel by activityViewModels {
        // The application must be ConfigApp, or this cast throws when the model is first created.
        val database = (activity?.application as ConfigApp).database
        DeviceDataViewModelFactory(database.deviceDao(), database.roomDao(), database.unitDao(), database.projectDao())
    }

    /**
     * Built directly instead of through a ViewModelProvider, so it belongs to this fragment object
     * and is created on first use in observeUpload.
     */
    private val mUploadViewModel by lazy { DeviceUploadViewModel(DeviceUploadRepository(), this) }

    private val navigationArgs: ItemListFragmentArgs by navArgs()
    private var mPrjId = 0L
    /**
     * Both are filled in onViewCreated. upload compares mPrjType with the kind in the scanned
     * code, and send uses it to pick the office case.
     */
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
        // For a villa, community or office only its own header row shows; any other kind hides all
        // three.
        mBinding.linearTitlebarVilla.visibility = if (mPrjType == PrjTypeVilla) View.VISIBLE else View.GONE
        mBinding.linearTitlebarCommunity.visibility = if (mPrjType == PrjTypeCommunity) View.VISIBLE else View.GONE
        mBinding.linearTitlebarOffice.visibility = if (mPrjType == PrjTypeOffice) View.VISIBLE else View.GONE

        // A tap opens the detail screen with the row's database id.
        val adapter = FcmsItemListAdapter { item ->
            findNavController().navigate(
                FcmsItemListFragmentDirections.actionFcmsItemListFragmentToFcmsItemDetailFragment(item.id)
            )
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

        // Starts the load for this project and kind; the results reach the fragment through
        // allDeviceBeans below.
        mViewModel.getAllDevices(mPrjId, mPrjType)
        // FcmsItemListFragmentObserver passes the value as Any?, hence the cast to
        // List<DeviceBean>.
        mViewModel.allDeviceBeans.observe(viewLifecycleOwner, FcmsItemListFragmentObserver { value ->
            @Suppress("UNCHECKED_CAST")
            val devices = value as List<DeviceBean>
            adapter.submitList(devices)
            // With the navigation title "Block A" and three devices, the header reads "Block A
            // (3)".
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
        // Button 2 starts the scan-and-upload path; button 3 asks whether to delete the project.
        mBinding.floatingActionButton2.setOnClickListener { scanToLogin() }
        mBinding.floatingActionButton3.setOnClickListener { showConfirmationDialog() }
        // Registered here so the observers exist before any upload can answer.
        observeUpload()
    }

    /** Each answer of the server is written back, so the rows grey and keep the server's ids. */
    private fun observeUpload() {
        // Project, unit and room answers are written back inside a lifecycleScope coroutine, and
        // the success message follows the write; device answers are synced directly. Because send
        // can issue several requests, one upload can show the success message several times.
        mUploadViewModel.uploadAppPrjVO.observe(viewLifecycleOwner) { event ->
            event.consume { lifecycleScope.launch { mViewModel.syncLocalData(mPrjId, it); uploaded() } }
        }
        mUploadViewModel.uploadAppUnitVO.observe(viewLifecycleOwner) { event ->
            event.consume { lifecycleScope.launch { mViewModel.syncLocalUnitData(it); uploaded() } }
        }
        mUploadViewModel.uploadAppRoomVO.observe(viewLifecycleOwner) { event ->
            event.consume { lifecycleScope.launch { mViewModel.syncLocalRoomData(it); uploaded() } }
        }
        mUploadViewModel.uploadAppDeviceVO.observe(viewLifecycleOwner) { event ->
            event.consume { mViewModel.syncLocalDeviceData(it); uploaded() }
        }
        // A failed request shows the generic network error message.
        mUploadViewModel.uploadFailed.observe(viewLifecycleOwner) { event ->
            event.consume { showError(getString(R.string.network_request_error)) }
        }
    }

    private fun uploaded() = showMsg(getString(R.string.data_upload_success))

    private fun scanToLogin() {
        // A successful scan hands its text to upload. Failures are only logged, so the user sees
        // no message for them.
        ScanningManager.getInstance().openScanningActivity(requireContext(), Config(true, 0, object : ScanResultListener {
            override fun onSuccessListener(value: String?) {
                // A null result is ignored.
                value?.let { upload(it) }
            }

            override fun onFailureListener(error: String) {
                Log.e(TAG, "scan to login: $error")
            }

            override fun onCompleteListener(value: String?) {}
        }))
    }

    /**
     * The login QR code holds the Base64 of AuthInfo's JSON: the server, its token, and the F-CMS
     * project with its kind, which must be this project's kind.
     */
    private fun upload(qrText: String) {
        // Gson fills Kotlin non-null fields without checking them, so a code that lacks
        // serviceUrl, token or prjId leaves that field null. Touching each field here then throws,
        // as does toHttpUrl on a malformed URL or a decode or parse error. The catch turns every
        // such case into null.
        val authInfo = try {
            Gson().fromJson(Base64Utils.decodeToString(qrText), AuthInfo::class.java).also {
                it.serviceUrl.toHttpUrl()
                it.token.length
                it.prjId.length
            }
        } catch (e: Exception) {
            Log.e(TAG, "invalid login code", e)
            null
        }
        if (authInfo == null) {
            showMsg(getString(R.string.message_invalid_qr_code))
            return
        }
        // A code for another kind of project is refused before any request is made.
        if (authInfo.prjType != mPrjType) {
            showMsg(getString(R.string.mesaage_prj_type_not_match))
            return
        }
        // The base URL must be set before refreshDynamicBaseUrl, which applies it to the Retrofit
        // client.
        Constant.BASE_URL = authInfo.serviceUrl
        RetrofitHelper.refreshDynamicBaseUrl()
        // The callback gets true when the project has nothing left to upload; only then is the
        // message shown instead of sending.
        mViewModel.checkAllowedUpload(mPrjId) { nothingPending ->
            if (nothingPending) {
                showMsg(getString(R.string.no_item_need_allowd_export))
            } else {
                send(authInfo)
            }
        }
    }

    private fun send(auth: AuthInfo) {
        // formatAllUpdatedDeviceVOList fills these five empty lists from this project's local
        // data; send only reads them afterwards.
        val newUnits = mutableListOf<AppUnitVO>()
        val newRoomsOfKnownUnits = mutableListOf<AppUnitVO>()
        val knownRooms = mutableListOf<AppUnitVO>()
        val projectDevices = mutableListOf<DeviceLinkVO>()
        val unitDevices = mutableListOf<AppUnitVO>()
        mViewModel.formatAllUpdatedDeviceVOList(
            mPrjId, mPrjType, newUnits, newRoomsOfKnownUnits, knownRooms, projectDevices, unitDevices
        )
        // All new units go in one project request, sent only if there is at least one.
        if (newUnits.isNotEmpty()) {
            mUploadViewModel.uploadProjectDeviceToFcms(
                auth.token, auth.prjId, auth.prjType, UploadPrjDeviceRequest(auth.prjId, auth.prjType, newUnits, null)
            )
        }
        // An office lists its known departments with their new devices among the known rooms.
        val unitUploads = if (mPrjType == PrjTypeOffice) newRoomsOfKnownUnits + unitDevices + knownRooms else newRoomsOfKnownUnits + unitDevices
        // For example, take a known unit A with new rooms r1 and r2 in knownRooms. For an office,
        // A goes out here as one unit request carrying r1, r2 and A's devices. For other kinds A
        // is skipped here, and r1 and r2 each get their own room request below.
        for (unit in unitUploads) {
            mUploadViewModel.uploadUnitDeviceToFcms(
                auth.token, auth.prjId, auth.prjType, UploadUnitDeviceRequest(unit.id, unit.roomList, unit.deviceList)
            )
        }
        if (mPrjType != PrjTypeOffice) {
            // orEmpty skips known units that have no room list.
            for (room in knownRooms.flatMap { it.roomList.orEmpty() }) {
                mUploadViewModel.uploadRoomDeviceToFcms(
                    auth.token, auth.prjId, auth.prjType, UploadRoomDeviceRequest(room.id, room.deviceList)
                )
            }
        }
        // Project-level devices go in a single request, sent only when there are any.
        if (projectDevices.isNotEmpty()) {
            mUploadViewModel.uploadDeviceToFcms(auth.token, auth.prjId, auth.prjType, UploadDeviceRequest(projectDevices))
        }
    }

    private fun showConfirmationDialog() {
        // Not cancelable, so only Yes or No closes the dialog; No does nothing.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.delete_project_question))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                Log.e(TAG, "send delete action")
                // The project list deletes the project when it receives this sticky event.
                EventBus.getDefault().postSticky(MsgEvent("deleteProject", mPrjId))
                // postSticky keeps the event for a subscriber that registers after this
                // navigateUp.
                findNavController().navigateUp()
            }
            .show()
    }
}
