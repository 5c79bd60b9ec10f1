package com.zalladex.project.tools.configapp.export

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import android.util.Xml
import com.zalladex.project.tools.configapp.data.Item
import java.io.File
import java.io.FileOutputStream
import org.xmlpull.v1.XmlSerializer

/**
 * Writes every item as one item element under a single items root in items.xml. FileOutputStream
 * truncates any earlier export.
 */
object ItemExporter {
    fun exportItemsToXml(context: Context, items: List<Item>): File? {
        val xmlFilePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Use scoped storage for Android 10 (Q) and above
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        } else {
            // App-specific external files directory for older versions
            context.getExternalFilesDir(null)
        }

        Log.e("fvl_log","export xml $xmlFilePath")

        // Any exception while opening or writing is logged and becomes a null result, so callers
        // get the file or null and never a throw. The stream is closed either way.
        var outputStream: FileOutputStream? = null
        return try {
            val file = File(xmlFilePath, "items.xml")
            outputStream = FileOutputStream(file)
            val xmlSerializer: XmlSerializer = Xml.newSerializer()

            Log.e("fvl_log","export xml 11111")

            xmlSerializer.setOutput(outputStream, "UTF-8")
            // The declaration names UTF-8 to match the encoding given to setOutput.
            xmlSerializer.startDocument("UTF-8", true)
            xmlSerializer.startTag(null, "items")

            Log.e("fvl_log","export xml 2222")

            for (item in items) {
                xmlSerializer.startTag(null, "item")
                // Values go out as attributes, so the serializer escapes quotes, ampersands and
                // angle brackets.
                xmlSerializer.attribute(null, "id", item.id.toString())
                xmlSerializer.attribute(null, "deviceName", item.deviceName)
                xmlSerializer.attribute(null, "deviceModel", item.deviceModel)
                xmlSerializer.attribute(null, "areaNum", item.areaNum)
                xmlSerializer.attribute(null, "roomNum", item.roomNum)
                xmlSerializer.attribute(null, "bedNum", item.bedNum)
                xmlSerializer.attribute(null, "mac", item.mac)

                xmlSerializer.endTag(null, "item")
            }

            Log.e("fvl_log","export xml 3333")

            xmlSerializer.endTag(null, "items")
            // endDocument closes any open tags and flushes the output. An empty list still yields
            // a well-formed, empty items root.
            xmlSerializer.endDocument()

            Log.e("fvl_log","export xml success")

            file
        }  catch (e: Exception) {
            e.printStackTrace()
            Log.e("fvl_log","export xml failed")
            null // Return null in case of an error
        } finally {
            outputStream?.close()
        }
    }
}
