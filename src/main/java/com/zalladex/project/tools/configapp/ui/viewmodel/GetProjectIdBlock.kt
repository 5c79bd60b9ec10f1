/*
 * Passes the projectId of the project currently held in the shared reference to the callback when
 * invoked.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import com.zalladex.project.tools.configapp.data.Project
import kotlin.jvm.internal.Ref

/**
 * 获取项目id
 */
internal class GetProjectIdBlock (
    private val result: (String) -> Unit,
    private val project: Ref.ObjectRef<Project>
) {
    suspend operator fun invoke() {
        result(project.element.projectId)
    }
}
