/*
 * Runs the export as user-driven steps that share state through two fields. export writes the XML
 * on an IO thread and keeps the file in mXmlFile. The scan result, or a tap in the device list,
 * opens an RFCOMM socket kept in socket. send writes the cached file to that socket, exporting
 * first if needed. Blocking work runs in lifecycleScope coroutines on Dispatchers.IO, and results
 * are logged back on the main thread. Declining the Bluetooth-enable prompt from onStart finishes
 * the activity.
 */
package com.zalladex.project.tools.configapp.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalladex.project.tools.configapp.ConfigApp
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.databinding.FragmentItemExportBinding
import com.zalladex.project.tools.configapp.export.ItemExporter
import com.zalladex.project.tools.configapp.ext.showToast
import com.zalladex.project.tools.configapp.ui.adapter.ScanItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.IOException
import java.util.UUID

// Request Intent Type
private const val REQUEST_CONNECT_DEVICE_SECURE = 1
private const val REQUEST_CONNECT_DEVICE_INSECURE = 2
private const val REQUEST_ENABLE_BT = 3
private const val REQUEST_DISCOVERABLE_BT = 4
/**
 * Must match the key that DeviceListNActivity puts the chosen address under.
 */
const val EXTRA_DEVICE_ADDRESS = "device_address"

/** The Serial Port Profile, which the receiving device listens on. */
private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

/**
 * Exports a hospital project's items to items.xml and sends the file to one Bluetooth device:
 * scan picks the device (DeviceListNActivity), send writes the file to it, disconnect closes the
 * connection. Every step is written to the log on screen.
 */
@SuppressLint("MissingPermission")
class ExportActivity : AppCompatActivity() {

    private lateinit var mBinding: FragmentItemExportBinding
    // Taken from the "projectId" extra; 0 when the caller passed none.
    private var mProjectId = 0L
    private var mBtAdapter: BluetoothAdapter? = null
    // Result of the last export, null until an export succeeds. While it is null, send exports by
    // itself.
    private var mXmlFile: File? = null

    /** The connection to the chosen device, or null. */
    var socket: BluetoothSocket? = null
        private set

    // Tapping the listed device reconnects to it.
    private val mDeviceAdapter = ScanItemAdapter { device -> connect(device) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = FragmentItemExportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mProjectId = intent.getLongExtra("projectId", 0L)
        mBtAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        mBinding.scanRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.scanRecyclerView.adapter = mDeviceAdapter
        mBinding.exportAction.setOnClickListener { export() }
        mBinding.scanAction.setOnClickListener {
            startActivityForResult(Intent(this, DeviceListNActivity::class.java), REQUEST_CONNECT_DEVICE_SECURE)
        }
        mBinding.sendAction.setOnClickListener { send() }
        mBinding.disconnectAction.setOnClickListener { disconnect() }
    }

    override fun onStart() {
        super.onStart()
        // Prompts only when an adapter exists and is off. A null adapter yields null, which is not
        // equal to false, so there is no prompt.
        if (mBtAdapter?.isEnabled == false) {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CONNECT_DEVICE_SECURE -> {
                // Reads the address DeviceListNActivity set. A cancelled pick or a missing extra
                // does nothing.
                val address = data?.getStringExtra(EXTRA_DEVICE_ADDRESS)
                if (resultCode == Activity.RESULT_OK && address != null) {
                    val device = mBtAdapter?.getRemoteDevice(address) ?: return
                    mDeviceAdapter.submitList(listOf(device))
                    connect(device)
                }
            }
            // Declining to turn Bluetooth on leaves the screen, since nothing else here works
            // without it.
            REQUEST_ENABLE_BT -> {
                if (resultCode == Activity.RESULT_OK) {
                    log(getString(R.string.bt_enabled))
                } else {
                    showToast(this, getString(R.string.bt_not_enabled_leaving))
                    finish()
                }
            }
        }
    }

    private fun log(line: String) {
        mBinding.log.append(line + "\n")
        // Posted so the scroll runs after the appended text has been laid out.
        mBinding.scrollView.post { mBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    /** Writes the project's items to items.xml; null when that failed. */
    private suspend fun exportFile(): File? = withContext(Dispatchers.IO) {
        val items = (application as ConfigApp).database.itemDao().getItemsByProjectOnce(mProjectId)
        ItemExporter.exportItemsToXml(this@ExportActivity, items)
    }

    private fun export() {
        log(getString(R.string.content_prepare_data))
        // The coroutine is tied to the activity lifecycle, so an export still running at destroy
        // is cancelled.
        lifecycleScope.launch {
            mXmlFile = exportFile()
            log(mXmlFile?.absolutePath ?: getString(R.string.warning_data_error))
        }
    }

    private fun connect(device: BluetoothDevice) {
        // On S and later, a missing BLUETOOTH_CONNECT is requested and the call returns. The user
        // must pick the device again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !EasyPermissions.hasPermissions(this, Manifest.permission.BLUETOOTH_CONNECT)
        ) {
            EasyPermissions.requestPermissions(
                this, getString(R.string.str_warning_need_bt_permission), REQUEST_CONNECT_DEVICE_SECURE,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            return
        }
        // Closes any previous socket so that at most one connection is held.
        disconnect()
        log(getString(R.string.export_connect_to, device.name ?: device.address))
        lifecycleScope.launch {
            val connected = withContext(Dispatchers.IO) {
                try {
                    // Discovery is cancelled before connect(), which blocks until the link is up
                    // or throws IOException. On failure the result is null, so socket becomes
                    // null.
                    mBtAdapter?.cancelDiscovery()
                    device.createRfcommSocketToServiceRecord(SPP_UUID).apply { connect() }
                } catch (e: IOException) {
                    Log.e("fvl_log", "connect failed", e)
                    null
                }
            }
            // Assigned on the main thread once the IO work returns.
            socket = connected
            log(getString(if (connected != null) R.string.status_bt_connect else R.string.not_connected))
        }
    }

    private fun send() {
        // A local copy keeps the null check valid for the whole coroutine, even if disconnect
        // clears socket meanwhile.
        val target = socket
        if (target == null) {
            log(getString(R.string.not_connected))
            return
        }
        log(getString(R.string.message_export_sending))
        lifecycleScope.launch {
            // Reuses the cached file, or else exports now and caches it. A failed export leaves
            // file null and ends with the data-error message.
            val file = mXmlFile ?: exportFile().also { mXmlFile = it }
            val sent = withContext(Dispatchers.IO) {
                try {
                    // sent is the byte array that was written, so a 2048-byte file logs a total
                    // size of 2048.
                    file?.readBytes()?.also {
                        target.outputStream.write(it)
                        target.outputStream.flush()
                    }
                } catch (e: IOException) {
                    Log.e("fvl_log", "send failed", e)
                    null
                }
            }
            log(
                if (sent != null) getString(R.string.message_export_send_success) + " " +
                    getString(R.string.content_total_size, sent.size.toString())
                else getString(R.string.warning_data_error)
            )
        }
    }

    private fun disconnect() {
        // Does nothing without a socket. A close error is logged, and the socket is still dropped.
        socket?.let {
            try {
                it.close()
            } catch (e: IOException) {
                Log.e("fvl_log", "close failed", e)
            }
            socket = null
            log(getString(R.string.status_bt_not_connect))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the connection when the screen goes away.
        disconnect()
    }
}
