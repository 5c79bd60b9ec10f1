package com.zalladex.project.tools.configapp.ui

/**
 * Log tag; private const, so only code in this file uses it.
 */
private const val TAG = "alex_project"
