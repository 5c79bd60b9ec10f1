/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the producer's result when one was
 * passed, otherwise the host activity's default extras.
 */
package com.zalladex.project.tools.configapp.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : kotlin.Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // fallback branch is only usable after attachment.
        return extrasProducer?.invoke()
            ?: (fragment.requireActivity()
                .defaultViewModelCreationExtras)
    }
}
