package com.zalladex.project.tools.configapp

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.zalladex.project.tools.configapp.utils.PermissionUtils
import java.util.UUID

class SendXmlActivity: AppCompatActivity() {

    private lateinit var bluetoothManager: BluetoothManager
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private lateinit var bluetoothLeScanner: BluetoothLeScanner
    private lateinit var bluetoothGatt: BluetoothGatt
    private lateinit var characteristic: BluetoothGattCharacteristic

    private val serviceUuid = "0000XXXX-0000-1000-8000-00805F9B34FB"
    private val characteristicUuid = "0000YYYY-0000-1000-8000-00805F9B34FB"

    /**
     * A 20-byte write fits the default BLE ATT payload, which is an MTU of 23 minus 3 header
     * bytes.
     */
    private val FILE_CHUNK_SIZE = 20 // Define the chunk size here, adjust as needed

    private var fileData = byteArrayOf()

    // Offset of the next slice that sendFileData writes.
    private var sendOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_data)

        bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
    }

    /**
     * Runs on every resume, so each return to this screen starts a new scan using the same
     * callback. onPause stops it.
     */
    override fun onResume() {
        super.onResume()
        scanForDevice()
    }

    override fun onPause() {
        super.onPause()
        if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN, this)) {
            bluetoothLeScanner.stopScan(scanCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::bluetoothGatt.isInitialized) {
            bluetoothGatt.close()
        }
    }

    private fun scanForDevice() {
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        if(PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN, this)) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_SCAN,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // A null filter list means every advertising device is reported to scanCallback.
            bluetoothLeScanner.startScan(null, scanSettings, scanCallback)
        }
    }

    /**
     * Every nearby device reaches this callback. Only a device whose name matches the one compared
     * below triggers a connection, and it ends the scan.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.device?.let {
                if (ActivityCompat.checkSelfPermission(
                        this@SendXmlActivity,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // if device has android 12 or higher you need BLUETOOTH_CONNECT permission
                    return
                }

                if (it.name == "YourDeviceName") { // Replace with the device name you are looking for
                    bluetoothLeScanner.stopScan(this)
                    connectToDevice(it)
                }
            }
        }
    }

    private fun connectToDevice(device: BluetoothDevice) {
        if (ActivityCompat.checkSelfPermission(
                this@SendXmlActivity,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // if device has android 12 or higher you need BLUETOOTH_CONNECT permission
            return
        }
        // With autoConnect false, this asks for a direct connection attempt. The returned handle
        // is kept because sendFileData writes through it; a previous one is closed first.
        if (::bluetoothGatt.isInitialized) {
            bluetoothGatt.close()
        }
        bluetoothGatt = device.connectGatt(this, false, gattCallback)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        // Services are discovered only once the link reports a connected state. A disconnected
        // link closes its client; other state changes are ignored here.
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt?.close()
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (ActivityCompat.checkSelfPermission(
                        this@SendXmlActivity,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // if device has android 12 or higher you need BLUETOOTH_CONNECT permission
                    return
                }
                gatt?.discoverServices()
            }

        }

        // If either the service or the characteristic is missing, the method returns and nothing
        // is sent.
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            val service = gatt?.getService(serviceUuid.toUUID())
            characteristic = service?.getCharacteristic(characteristicUuid.toUUID()) ?: return

            // GATT callbacks are not delivered on the main thread, so the send loop is posted to
            // the main looper.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                sendOffset = 0
                sendFileData()
            }
        }

        // The link takes one write at a time, so the next slice goes once this one is acknowledged.
        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Handler(Looper.getMainLooper()).post {
                    sendFileData()
                }
            }
        }
    }

    /**
     * Splits fileData into FILE_CHUNK_SIZE slices and writes the one at sendOffset. For example,
     * 45 bytes gives writes of 20, 20 and 5 bytes at offsets 0, 20 and 40, one call each. An
     * empty fileData sends nothing.
     */
    private fun sendFileData() {
        for (offset in sendOffset until fileData.size step FILE_CHUNK_SIZE) {
            // minOf clamps the last slice, so copyOfRange never reads past the end of the array.
            val dataToSend = fileData.copyOfRange(offset, minOf(offset + FILE_CHUNK_SIZE, fileData.size))
            characteristic.value = dataToSend
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // if device has android 12 or higher you need BLUETOOTH_CONNECT permission
                return
            }
            sendOffset = offset + dataToSend.size
            bluetoothGatt.writeCharacteristic(characteristic)
            return
        }
    }

    private fun String.toUUID(): UUID {
        return UUID.fromString(this)
    }
}
