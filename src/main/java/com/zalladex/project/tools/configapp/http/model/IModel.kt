package com.zalladex.project.tools.configapp.http.model

import io.reactivex.disposables.Disposable

/** Holds the requests under way, so they end with their owner. */
interface IModel {
    fun addDisposable(disposable: Disposable?)
}
