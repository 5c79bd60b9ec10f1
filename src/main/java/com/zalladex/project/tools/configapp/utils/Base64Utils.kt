/*
 * Converts strings to and from Base64 text with Android's Base64 codec, treating the string bytes
 * as UTF-8 in both directions.
 */
package com.zalladex.project.tools.configapp.utils

import android.util.Base64
import java.io.UnsupportedEncodingException

class Base64Utils {
    companion object {
        /**
         * Base 64编码
         * @param str 要编码的字符串
         * @return 编码完成的字符串
         */
        fun encodeToString(str: String): String {
            return try {
                val buffer = str.toByteArray()
                // DEFAULT flags wrap long output into lines and end it with a newline, so callers
                // get text containing line breaks.
                Base64.encodeToString(buffer, Base64.DEFAULT)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Base 64解码
         * @param str 需要解码的字符串
         * @return 解码后的字符串
         */
        fun decodeToString(str: String): String {
            return try {
                val buffer = str.toByteArray()
                // Malformed Base64 makes decode throw IllegalArgumentException, which this catch
                // does not handle, so it reaches the caller.
                String(Base64.decode(buffer, Base64.DEFAULT), Charsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
        }
    }
}
