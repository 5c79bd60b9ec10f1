/*
 * Returns the host activity's default ViewModel factory on every call, so a fragment builds its
 * activity-scoped ViewModels with the activity's factory.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : kotlin.Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // This throws if the fragment is detached.
        return fragment.requireActivity()
            .defaultViewModelProviderFactory
    }
}
