/*
 * Generic Moshi envelope that maps the response's data field to type T and extends BaseBean.
 */
package com.zalladex.project.tools.configapp.http

import com.squareup.moshi.Json

data class HttpResult<T>(
        @Json(name = "data")
        val data: T) : BaseBean()
