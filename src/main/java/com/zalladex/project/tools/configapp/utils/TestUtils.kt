package com.zalladex.project.tools.configapp.utils

import kotlin.random.Random

object TestUtils {

    /**
     * Twelve upper-case hex digits without separators, the form in which MACs are stored.
     */
    fun generateRandomMacAddress(): String =
        (1..6).joinToString("") { "%02X".format(Random.nextInt(256)) }
}
