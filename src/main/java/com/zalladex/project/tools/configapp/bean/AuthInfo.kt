/*
 * Immutable holder of token, service URL, project id and type; Serializable.
 */
package com.zalladex.project.tools.configapp.bean

import java.io.Serializable

data class AuthInfo(val token: String, val serviceUrl: String, val prjId: String, val prjType: Int): Serializable
