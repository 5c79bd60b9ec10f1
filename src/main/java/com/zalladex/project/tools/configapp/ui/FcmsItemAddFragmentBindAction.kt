/*
 * Suspending step that runs the fragment's updateItem, so it must be called from a coroutine.
 */
package com.zalladex.project.tools.configapp.ui

internal class FcmsItemAddFragmentBindAction(private val fragment: FcmsItemAddFragment) {
    suspend operator fun invoke() {
        fragment.updateItem()
    }
}
