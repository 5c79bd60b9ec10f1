/*
 * Suspending step that calls the fragment's addNewItem, so it must run inside a coroutine.
 */
package com.zalladex.project.tools.configapp.ui

internal class FcmsItemAddFragmentOnViewCreatedAction(private val fragment: FcmsItemAddFragment) {
    suspend operator fun invoke() {
        fragment.addNewItem()
    }
}
