/*
 * Immutable pair of an integer type code and a text value.
 */
package com.zalladex.project.tools.configapp.bean

data class ProjectQuickBean(
    val type: Int,
    val value: String
)
