/*
 * Passes the project currently held in the shared reference to the callback, reading it only when
 * invoked.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import com.zalladex.project.tools.configapp.data.Project
import kotlin.jvm.internal.Ref

/**
 * 获取项目
 */
internal class GetProjectBlock (
    private val result: (Project) -> Unit,
    private val project: Ref.ObjectRef<Project>
) {
    suspend operator fun invoke() {
        result(project.element)
    }
}
