/*
 * Subscribes to an API Observable on the IO-to-main schedulers from SchedulerUtils, retries
 * failures through RetryWithDelay and routes each reply by its code. The loading indicator is
 * shown on subscribe. It is hidden on completion, on error or for unhandled codes. The
 * subscription is handed to the model, which is the only holder of it for later disposal.
 */
package com.zalladex.project.tools.configapp.http

import android.util.Log
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.http.function.RetryWithDelay
import com.zalladex.project.tools.configapp.http.model.IModel
import com.zalladex.project.tools.configapp.http.model.IView
import com.zalladex.project.tools.configapp.utils.NetWorkUtil
import com.vdroid.dooraccess.rx.SchedulerUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

fun <T : BaseBean> Observable<T>.observeWithRetryAndHandleResponse(
    view: IView?,
    model: IModel?,
    isShowLoading: Boolean = true,
    onSuccess: (T) -> Unit
) {
    // Errors reach onError only when the RetryWithDelay handler stops retrying and passes them on.
    this.compose(SchedulerUtils.ioToMain<T>())
        .retryWhen(
            RetryWithDelay()
        )
        .subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                if (isShowLoading) view?.showLoading()
                model?.addDisposable(d)
                val networkConnected =
                    NetWorkUtil.isNetworkConnected(ConfigApp.context)
                // With no network the request is disposed, and onComplete() hides the loading
                // indicator.
                if (!networkConnected) {
                    d.dispose()
                    view?.showDefaultMsg(
                        ConfigApp.context.resources.getString(R.string.network_request_error)
                    )
                    onComplete()
                }
            }

            override fun onNext(t: T) {
                Log.e("fvl_dbg", "服务器返回Code  -> " + t.code)
                Log.e("fvl_dbg", "服务器返回msg  -> " + t.msg)
                Log.e("fvl_dbg", "服务器返回Data  -> " + t)

                // Codes 200 and 500 both call onSuccess, and 500 also shows the message. For 401
                // the loading indicator stays until onComplete hides it.
                when (t.code) {
                    200 -> {
                        onSuccess(t)
                    }

                    401 -> {
                        view?.showDefaultMsg(t.msg)
                        Log.e("fvl_dbg", "Token 已过期")
                    }

                    500 -> {
                        onSuccess(t)
                        view?.showDefaultMsg(t.msg)
                    }

                    else -> {
                        view?.showDefaultMsg(t.msg)
                        view?.hideLoading()
                    }
                }
            }

            // Shows the fixed network error string, not the Throwable's own message.
            override fun onError(t: Throwable) {
                view?.hideLoading()
                Log.e("fvl_dbg", "fvl_dbg: onError0 $t ")
                view?.showError(ConfigApp.context.getString(R.string.network_request_error))
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
}
