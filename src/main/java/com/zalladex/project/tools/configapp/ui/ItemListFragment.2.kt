package com.zalladex.project.tools.configapp.ui

/**
 * A private top-level constant is visible only in this file, so it cannot clash with another
 * file's TAG.
 */
private const val TAG = "fvl_log"
