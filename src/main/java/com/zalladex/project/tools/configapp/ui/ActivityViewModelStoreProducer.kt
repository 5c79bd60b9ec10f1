/*
 * Hands out the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * the activity and with any fragment using that store.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : kotlin.Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity()
            .viewModelStore
    }
}
