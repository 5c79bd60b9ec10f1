/*
 * Hands the upload-permission flag fixed at construction to the result callback when invoked.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

/**
 * 获取是否允许上传配置
 */
internal class CheckAllowedUploadBlock (
    private val result: (Boolean) -> Unit ,
    private val allowedUpload: Boolean
) {
    suspend operator fun invoke() {
        result(allowedUpload)
    }
}
