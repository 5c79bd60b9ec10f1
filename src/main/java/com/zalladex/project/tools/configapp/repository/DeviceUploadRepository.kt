/*
 * Forwards device uploads at four levels (project, unit, room and a bare device list) to
 * RetrofitHelper.service and returns the resulting Observable of HttpResult unchanged. Every
 * method takes the same token, prjId and prjType values plus a request body for its level. The
 * class keeps no state and does no threading, so subscribing, choosing schedulers and unwrapping
 * HttpResult are all left to the caller.
 */
package com.zalladex.project.tools.configapp.repository

import com.zalladex.project.tools.configapp.http.AppDeviceVO
import com.zalladex.project.tools.configapp.http.AppPrjVO
import com.zalladex.project.tools.configapp.http.AppRoomVO
import com.zalladex.project.tools.configapp.http.AppUnitVO
import com.zalladex.project.tools.configapp.http.HttpResult
import com.zalladex.project.tools.configapp.http.RetrofitHelper
import com.zalladex.project.tools.configapp.http.UploadDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadPrjDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadRoomDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadUnitDeviceRequest

import io.reactivex.Observable

/**
 * description: 上传设备到设备到F-CMS接口
 * */
class DeviceUploadRepository {
    /**
     * Project-level upload; the whole UploadPrjDeviceRequest is passed to the service as it is.
     */
    fun uploadProjectDeviceToFcms(
        token: String,
        prjId: String,
        prjType: Int,
        request: UploadPrjDeviceRequest
    ): Observable<HttpResult<AppPrjVO>> =
        RetrofitHelper.service.uploadProjectDeviceToFcms(token, prjId, prjType, request)

    fun uploadUnitDeviceToFcms(
        token: String,
        prjId: String,
        prjType: Int,
        request: UploadUnitDeviceRequest
    ): Observable<HttpResult<AppUnitVO>> {
        return RetrofitHelper.service.uploadUnitDeviceToFcms(token, prjId, prjType, request)
    }

    fun uploadRoomDeviceToFcms(
        token: String,
        prjId: String,
        prjType: Int,
        request: UploadRoomDeviceRequest
    ): Observable<HttpResult<AppRoomVO>> {
        return RetrofitHelper.service.uploadRoomDeviceToFcms(token, prjId, prjType, request)
    }

    fun uploadDeviceToFcms(
        token: String,
        prjId: String,
        prjType: Int,
        request: UploadDeviceRequest
    ): Observable<HttpResult<List<AppDeviceVO>>> {
        // Unlike the other three methods, only request.devices is passed on, so no other field of
        // UploadDeviceRequest is sent.
        return RetrofitHelper.service.uploadDeviceToFcms(
            token,
            prjId,
            prjType,
            request.devices
        )
    }
}
