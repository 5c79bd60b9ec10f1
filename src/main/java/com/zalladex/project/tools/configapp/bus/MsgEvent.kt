/*
 * Event holding a string type and an optional payload of any kind.
 */
package com.zalladex.project.tools.configapp.bus

data class MsgEvent(val type: String, val data: Any?)
