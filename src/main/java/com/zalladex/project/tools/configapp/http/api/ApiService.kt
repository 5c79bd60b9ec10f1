package com.zalladex.project.tools.configapp.http.api

import com.zalladex.project.tools.configapp.http.AppDeviceVO
import com.zalladex.project.tools.configapp.http.AppPrjVO
import com.zalladex.project.tools.configapp.http.AppRoomVO
import com.zalladex.project.tools.configapp.http.AppUnitVO
import com.zalladex.project.tools.configapp.http.DeviceLinkVO
import com.zalladex.project.tools.configapp.http.HttpResult
import com.zalladex.project.tools.configapp.http.UploadPrjDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadRoomDeviceRequest
import com.zalladex.project.tools.configapp.http.UploadUnitDeviceRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The F-CMS upload calls. The token from the login QR code goes in the Authorization header; the
 * F-CMS project and its kind go in the query.
 */
interface ApiService {

    /** New units, with their rooms and devices, of the project. */
    @POST("app/upload/project")
    fun uploadProjectDeviceToFcms(
        @Header("Authorization") token: String,
        @Query("prjId") prjId: String,
        @Query("prjType") prjType: Int,
        @Body request: UploadPrjDeviceRequest
    ): Observable<HttpResult<AppPrjVO>>

    /** New rooms and devices of a unit the server knows. */
    @POST("app/upload/unit")
    fun uploadUnitDeviceToFcms(
        @Header("Authorization") token: String,
        @Query("prjId") prjId: String,
        @Query("prjType") prjType: Int,
        @Body request: UploadUnitDeviceRequest
    ): Observable<HttpResult<AppUnitVO>>

    /** New devices of a room the server knows. */
    @POST("app/upload/room")
    fun uploadRoomDeviceToFcms(
        @Header("Authorization") token: String,
        @Query("prjId") prjId: String,
        @Query("prjType") prjType: Int,
        @Body request: UploadRoomDeviceRequest
    ): Observable<HttpResult<AppRoomVO>>

    /** Devices of the project itself, outside any unit. */
    @POST("app/upload/devices")
    fun uploadDeviceToFcms(
        @Header("Authorization") token: String,
        @Query("prjId") prjId: String,
        @Query("prjType") prjType: Int,
        @Body devices: List<DeviceLinkVO>?
    ): Observable<HttpResult<List<AppDeviceVO>>>
}
