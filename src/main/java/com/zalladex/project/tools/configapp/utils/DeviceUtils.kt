/*
 * Reads the app's own version code and version name from PackageManager, and formats the first
 * configured locale as a language-country string.
 */
package com.zalladex.project.tools.configapp.utils

import android.content.Context

object DeviceUtils {

    fun getAppVersion(context: Context): Int {
        // Any failure while looking up this package falls through to the -1 below, so callers must
        // treat -1 as an unknown version.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionCode
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    fun getVersionName(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty name means the package lookup failed.
        return ""
    }

    fun getCurrentLocale(context: Context): String {
        val locales = context.resources.configuration.locales
        val locale = locales.get(0)
        // For example, English (United States) gives "en-US", while a locale with no country gives
        // just the language and a dash, such as "fr-".
        var result = locale.language + "-" + locale.country
        // Any Simplified Chinese tag, such as zh-Hans-CN or zh-Hans-SG, is reported as "zh-CN"
        // whatever its country.
        if (locale.toLanguageTag().contains("zh-Hans")) {
            result = "zh-CN"
        }
        return result
    }
}
