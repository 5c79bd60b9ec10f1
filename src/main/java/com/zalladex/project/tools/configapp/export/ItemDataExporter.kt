/*
 * Writes a list of items as an XML document named items.xml in the app's external files directory,
 * one item element per entry with its fields as attributes. The directory depends on the API
 * level, the serializer streams straight into the file, and any exception is logged and swallowed,
 * so callers get no signal of success or failure.
 */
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

suspend fun exportItemsToXml(context: Context, items: List<Item>) {
    val xmlFilePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Use scoped storage for Android 10 (Q) and above
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    } else {
        // App-specific external files directory for older versions
        context.getExternalFilesDir(null)
    }

    Log.e("fvl_log","export xml $xmlFilePath")

    var outputStream: FileOutputStream? = null
    try {
        val file = File(xmlFilePath, "items.xml")
        // Opening the stream truncates any existing file, so each export replaces the previous
        // items.xml.
        outputStream = FileOutputStream(file)
        val xmlSerializer: XmlSerializer = Xml.newSerializer()

        Log.e("fvl_log","export xml 11111")

        xmlSerializer.setOutput(outputStream, "UTF-8")
        // The true flag declares the document standalone.
        xmlSerializer.startDocument("UTF-8", true)
        xmlSerializer.startTag(null, "items")

        Log.e("fvl_log","export xml 2222")

        // An empty list still produces a complete document with an empty items root.
        for (item in items) {
            xmlSerializer.startTag(null, "item")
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

        // Closing the root tag before endDocument keeps the tags balanced.
        xmlSerializer.endTag(null, "items")
        xmlSerializer.endDocument()

        Log.e("fvl_log","export xml success")
    }  catch (e: Exception) {
        e.printStackTrace()
        Log.e("fvl_log","export xml failed")
    } finally {
        // Runs on success and failure, and is skipped when the stream was never opened.
        outputStream?.close()
    }
}
