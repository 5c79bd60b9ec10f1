package com.zalladex.project.tools.configapp.utils

object MacAddressValidator {

    private val plain = Regex("^[0-9A-Fa-f]{12}$")
    private val separated = Regex("^[0-9A-Fa-f]{2}([:-])(?:[0-9A-Fa-f]{2}\\1){4}[0-9A-Fa-f]{2}$")

    /**
     * True for twelve hex digits, written plain ("0A1B2C3D4E5F") or in pairs joined by one kind of
     * separator ("0A:1B:2C:3D:4E:5F", "0A-1B-2C-3D-4E-5F").
     */
    fun isValidMacAddress(mac: String): Boolean = plain.matches(mac) || separated.matches(mac)
}
