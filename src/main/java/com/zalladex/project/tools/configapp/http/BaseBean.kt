package com.zalladex.project.tools.configapp.http

/**
 * The status part of every server answer: code 200 is success, and msg says what happened.
 */
open class BaseBean {
    var code: Int = 0
    var msg: String = ""
}
