/*
 * Forwards four kinds of device upload (project, unit, room and device list) from the caller to
 * DeviceUploadRepository, passing token, prjId, prjType and the request through unchanged. Each
 * repository result goes through the shared observeWithRetryAndHandleResponse helper, with the
 * IView and this view model, and its reply is checked in a callback. The callback wraps the reply
 * data in an Event and writes it to the LiveData for that upload type, or writes to the one shared
 * failure LiveData.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalladex.project.tools.configapp.http.AppDeviceVO
import com.zalladex.project.tools.configapp.http.AppPrjVO
import com.zalladex.project.tools.configapp.http.AppRoomVO
import com.zalladex.project.tools.configapp.http.AppUnitVO
import com.zalladex.project.tools.configapp.http.UploadDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadPrjDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadRoomDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadUnitDeviceRequest
import com.zalladex.project.tools.configapp.http.model.BaseModel
import com.zalladex.project.tools.configapp.http.model.IView
import com.zalladex.project.tools.configapp.http.observeWithRetryAndHandleResponse
import com.zalladex.project.tools.configapp.repository.DeviceUploadRepository
import com.zalladex.project.tools.configapp.utils.Event

/**
 * Each upload posts its result to its own LiveData on success, or true to uploadFailed otherwise.
 */
class DeviceUploadViewModel(
    private val repository: DeviceUploadRepository,
    private val view: IView
) : BaseModel() {

    /**
     * These are var, so assigning a new MutableLiveData leaves observers attached to the old
     * instance and they stop receiving results.
     */
    var uploadAppPrjVO = MutableLiveData<Event<AppPrjVO>>()
    var uploadAppUnitVO = MutableLiveData<Event<AppUnitVO>>()
    var uploadAppRoomVO = MutableLiveData<Event<AppRoomVO>>()
    /**
     * The only result holding a list, since the device upload replies with several devices at
     * once.
     */
    var uploadAppDeviceVO = MutableLiveData<Event<List<AppDeviceVO>>>()
    /**
     * Shared by all four uploads, so an observer cannot tell which one failed; only true is ever
     * posted here.
     */
    var uploadFailed = MutableLiveData<Event<Boolean>>()

    /**
     * Nothing is checked here, so an empty token or prjId still reaches the repository.
     */
    fun uploadProjectDeviceToFcms(token: String, prjId: String, prjType: Int, request: UploadPrjDeviceRequest) {
        repository.uploadProjectDeviceToFcms(token, prjId, prjType, request)
            .observeWithRetryAndHandleResponse(view, this, false) {
            // Any code other than 200, or a 200 with null data, counts as failure.
            if (it.code == 200 && it.data != null) {
                uploadAppPrjVO.value = Event(it.data)
            } else {
                // Assigning value rather than postValue means this callback must run on the main
                // thread.
                uploadFailed.value = Event(true)
            }
        }
    }
    /**
     * Same flow as the project upload, except that success is written to uploadAppUnitVO.
     */
    fun uploadUnitDeviceToFcms(token: String, prjId: String, prjType: Int, request: UploadUnitDeviceRequest) {
        repository.uploadUnitDeviceToFcms(token, prjId, prjType, request)
            .observeWithRetryAndHandleResponse(view, this, false) {
                if (it.code == 200 && it.data != null) {
                    uploadAppUnitVO.value = Event(it.data)
                } else {
                    uploadFailed.value = Event(true)
                }
            }
    }
    /**
     * Same flow as the project upload, except that success is written to uploadAppRoomVO.
     */
    fun uploadRoomDeviceToFcms(token: String, prjId: String, prjType: Int, request: UploadRoomDeviceRequest) {
        repository.uploadRoomDeviceToFcms(token, prjId, prjType, request)
            .observeWithRetryAndHandleResponse(view, this, false) {
                if (it.code == 200 && it.data != null) {
                    uploadAppRoomVO.value = Event(it.data)
                } else {
                    uploadFailed.value = Event(true)
                }
            }
    }
    fun uploadDeviceToFcms(token: String, prjId: String, prjType: Int, request: UploadDeviceRequest) {
        repository.uploadDeviceToFcms(token, prjId, prjType, request)
            .observeWithRetryAndHandleResponse(view, this, false) {
                // An empty list is not null, so a 200 reply carrying [] still counts as success
                // and posts an empty Event rather than a failure.
                if (it.code == 200 && it.data != null) {
                    uploadAppDeviceVO.value = Event(it.data)
                } else {
                    uploadFailed.value = Event(true)
                }
            }
    }
}
