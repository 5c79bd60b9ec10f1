package com.zalladex.project.tools.configapp.http.model

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A view model whose requests are disposed when it is cleared. */
abstract class BaseModel : ViewModel(), IModel {
    private val disposables = CompositeDisposable()

    override fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
