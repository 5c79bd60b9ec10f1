package com.zalladex.project.tools.configapp.ui

/**
 * This tag is private to this file, so other files need their own.
 */
private const val TAG = "fvl_log"
