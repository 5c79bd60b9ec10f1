package com.zalladex.project.tools.configapp.http.model

/** What a screen shows while it talks to the server. */
interface IView {
    fun showLoading()
    fun hideLoading()
    fun showError(errorMsg: String)
    fun showDefaultMsg(msg: String)
    fun showMsg(msg: String)
}
