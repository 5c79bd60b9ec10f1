package com.zalladex.project.tools.configapp.http.constant

object Constant {
    /**
     * The F-CMS server, without a trailing slash. The login QR code's serviceUrl replaces it before
     * an upload.
     */
    var BASE_URL = "http://localhost"
}
