/*
 * Lets the user pick a Bluetooth device and returns its address to the caller. onCreate builds the
 * lists and asks for the runtime permissions this Android version needs. The scan button checks
 * that GPS is on, asks for location and then Bluetooth permissions as needed, and only then calls
 * doDiscovery. mReceiver fills the new-devices list from discovery broadcasts, and
 * mDeviceClickListener cuts the address from the tapped row and finishes with RESULT_OK. The
 * result stays RESULT_CANCELED unless a row holding a full address is tapped.
 */
package com.zalladex.project.tools.configapp.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.databinding.ActivityDeviceListBinding
import com.zalladex.project.tools.configapp.ext.showToast
import pub.devrel.easypermissions.EasyPermissions

@SuppressLint("MissingPermission")
class DeviceListNActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityDeviceListBinding

    /**
     * Default adapter, set in initView. It is null on hardware without Bluetooth, so every use
     * goes through ?.
     */
    private var mBtAdapter: BluetoothAdapter? = null

    /**
     * Rows found by discovery, each "name\naddress". It is set in initView before the receiver is
     * registered, which the receiver's !! depends on.
     */
    private var mNewDevicesArrayAdapter: ArrayAdapter<String>? = null
    private var mPermissionList = ArrayList<String>()

    /**
     * 权限
     *
     */
    private fun initPermission() {
        // Android 12 (S) and later use the Bluetooth runtime permissions. Older versions need
        // location permission for discovery to find devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionList.add("android.permission.BLUETOOTH_SCAN")
            mPermissionList.add("android.permission.BLUETOOTH_ADVERTISE")
            mPermissionList.add("android.permission.BLUETOOTH_CONNECT")
        } else {
            mPermissionList.add("android.permission.ACCESS_COARSE_LOCATION")
            mPermissionList.add("android.permission.ACCESS_FINE_LOCATION")
        }
        // The list always has entries here, so the request always goes out under code 1001. The
        // later checks in the scan button and checkPermission read the resulting grants.
        if (mPermissionList.size > 0) {
            ActivityCompat.requestPermissions(this, mPermissionList.toTypedArray(), 1001)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView. It enables the title-bar spinner that doDiscovery and
        // the receiver toggle.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mBinding = ActivityDeviceListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // initView runs before initPermission, so on S and later the paired list is read before
        // the first prompt is answered. It stays empty if BLUETOOTH_CONNECT is not yet granted.
        initView()
        initPermission()

        // Default result, so leaving by back or by the up arrow reports cancellation to the
        // caller.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Last gate before scanning. On S and later both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be
     * granted; otherwise they are requested under REQUEST_BLUETOOTH_PERMISSION_CODE and scanning
     * waits for onRequestPermissionsResult. Once scanning starts, the scan button is hidden.
     */
    private fun checkPermission() {
        Log.e("fvl_log", "bluetooth >>>> checkPermission")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 版本大于S 需要额外检查权限
            // 判断是否有蓝牙扫描权限
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("fvl_log", " >S 有蓝牙连接 或者 扫描权限")
                doDiscovery()
                mBinding.buttonScanDevice.visibility = View.GONE
            } else {
                Log.e("fvl_log", "没有蓝牙连接 或者 扫描权限")
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                    ), REQUEST_BLUETOOTH_PERMISSION_CODE
                )
            }
        } else {// 版本小于 S 不需要额外检查 蓝牙权限
            Log.e("fvl_log", "version < s 不需要额外检查蓝牙权限")
            doDiscovery()
            mBinding.buttonScanDevice.visibility = View.GONE
        }
    }

    /**
     * Only the first entry of grantResults decides: BLUETOOTH_CONNECT for the Bluetooth request,
     * ACCESS_FINE_LOCATION for the location request. A denial closes the screen, and an empty
     * array, as when the prompt is interrupted, changes nothing. The 1001 request from
     * initPermission matches neither branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_BLUETOOTH_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Rebuilds the lists now that BLUETOOTH_CONNECT allows reading paired
                        // devices. The scan button stays visible, so the user taps it again to
                        // start discovery.
                        initView()
                    } else {
                        finish()
                    }
                }
            }

            REQUEST_LOCATION_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Location is granted, so the flow moves on to the Bluetooth check and, if
                        // that passes, to discovery.
                        checkPermission()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Wires the scan button, attaches both lists to the shared click listener, registers mReceiver
     * for found devices and for the end of discovery, and fills the paired list. Each row holds
     * the device name and address on two lines, the format mDeviceClickListener relies on.
     */
    private fun initView() {
        mBinding.buttonScanDevice.setOnClickListener {
            // With GPS off, the user is sent to location settings and must tap scan again after
            // returning.
            if (!getGps()) {
                showToast(this, getString(R.string.bluetooth_warning_open_gps))
                mBinding.buttonScanDevice.visibility = View.VISIBLE
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0
                )
                return@setOnClickListener
            }

            // From Android 10 (Q) on, both location permissions are checked before scanning. A
            // grant comes back through REQUEST_LOCATION_PERMISSION_CODE and resumes in
            // checkPermission.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                if (ActivityCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e("fvl_log", "没有ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), REQUEST_LOCATION_PERMISSION_CODE
                    )
                    return@setOnClickListener
                }

                Log.e("fvl_log", "有 gps 权限")
                checkPermission()
            } else {
                Log.e("fvl_log", "有 gps 权限")
                checkPermission()
                it.visibility = View.GONE
            }
        }

        // Paired rows are local to this call. Only the new-device adapter is kept, because
        // mReceiver appends to it later.
        val pairedDevicesArrayAdapter = ArrayAdapter<String>(this, R.layout.device_name)
        mNewDevicesArrayAdapter = ArrayAdapter(this, R.layout.device_name)


        //顶上的pair列表
        mBinding.pairedDevices.adapter = pairedDevicesArrayAdapter
        mBinding.pairedDevices.onItemClickListener = mDeviceClickListener
        //点扫的new列表
        mBinding.newDevices.adapter = mNewDevicesArrayAdapter
        mBinding.newDevices.onItemClickListener = mDeviceClickListener

        // 注册蓝牙广播
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // One receiver serves both actions; onReceive tells them apart and onDestroy unregisters
        // it.
        this.registerReceiver(mReceiver, filter)

        // 注册蓝牙扫描完成广播
        val filter2 = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        this.registerReceiver(mReceiver, filter2)

        // 取得默认蓝牙适配器
        mBtAdapter = BluetoothAdapter.getDefaultAdapter()

        // 取得蓝牙已经配对过的设备集合; from Android S on, only with the connect permission
        val pairedDevices = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) mBtAdapter?.bondedDevices else null

        // 配对过的蓝牙设置添入列表显示
        if (pairedDevices != null) {
            // An empty bonded set shows the none_paired text as a row. A null set, from no adapter
            // or no permission, leaves the list empty.
            if (pairedDevices.size > 0) {
                mBinding.titlePairedDevices.visibility = View.VISIBLE
                for (device in pairedDevices) {
                    // trimIndent drops the blank first and last lines and the indentation, giving
                    // for example "Printer\n00:11:22:33:44:55".
                    pairedDevicesArrayAdapter.add(
                        """
                        ${device.name}
                        ${device.address}
                        """.trimIndent()
                    )
                }
            } else {
                pairedDevicesArrayAdapter.add(resources.getText(R.string.none_paired).toString())
            }
        }
    }

    /**
     * Shared by both lists. Discovery is stopped first because the caller is about to connect.
     */
    private val mDeviceClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
        mBtAdapter?.cancelDiscovery()
        val info = (v as TextView).text.toString()
        // A Bluetooth address written as text is 17 characters long. A shorter row, such as a
        // short placeholder, cannot hold one, so the screen ends with RESULT_CANCELED.
        if (info.length < 17) {
            val err = getString(R.string.get_bluetooth_device_failed)
            showToast(this@DeviceListNActivity, err)
            setResult(Activity.RESULT_CANCELED)
            finish()
            return@OnItemClickListener
        }

        // bluetooth device address
        val address = info.substring(info.length - 17)
        // The address is the row's last 17 characters, so "Printer\n00:11:22:33:44:55" gives
        // "00:11:22:33:44:55". It is returned under "device_address", the key ExportActivity
        // reads.
        val intent = Intent()
        intent.putExtra("device_address", address)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * True when the GPS location provider is on; the scan button refuses to start without it.
     */
    fun getGps(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // 返回值:true 图标亮，false 图标熄灭
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The receiver was registered in initView. Discovery is cancelled so it does not run on after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 确保不再设备搜索
        mBtAdapter?.cancelDiscovery()

        // 注销蓝牙广播
        this.unregisterReceiver(mReceiver)
    }

    /**
     * desc   :蓝牙设备扫描
     */
    private fun doDiscovery() {
        // Restarts discovery: a scan already running is cancelled first. The spinner and the
        // scanning title stay up until mReceiver sees DISCOVERY_FINISHED.
        Log.e(TAG, "[MIRA] doDiscovery()")

        // 设置进度条显示
        this.setProgressBarIndeterminateVisibility(true)
        this.setTitle(R.string.scanning)

        // 设置扫描设备的显示
        mBinding.titleNewDevices.visibility = View.VISIBLE

        // 如果扫描中,取消
        if (mBtAdapter?.isDiscovering == true) {
            mBtAdapter?.cancelDiscovery()
        }

        // 开始扫描
        Log.e(TAG, "[MIRA] startDiscovery()")
        // The location check only writes to the log; startDiscovery is called either way.
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            Log.e(TAG, "[MIRA] 确认 权限 ACCESS_FINE_LOCATION() true")
        } else {
            Log.e(TAG, "[MIRA] 确认 权限 ACCESS_FINE_LOCATION() false ")
        }

        mBtAdapter?.startDiscovery()
    }

    /**
     * desc   :广播
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        /*
            "android.bluetooth.device.action.FOUND"
            "android.bluetooth.adapter.action.DISCOVERY_FINISHED"
            在系统进行设备搜索中，我们获得该 Intent 的广播（DISCOVERY_FINISHED）
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // 获得设备的 Intent
            if (BluetoothDevice.ACTION_FOUND == action) {
                val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(
                    BluetoothDevice.EXTRA_DEVICE
                )
                Log.e("fvl_log", "发现蓝牙设备 ${bluetoothDevice?.name}")
                // Devices without a name are skipped, and so are bonded ones, since the paired
                // list already shows them.
                if (bluetoothDevice != null && bluetoothDevice.name != null) {
                    if (bluetoothDevice.bondState != BluetoothDevice.BOND_BONDED && !bluetoothDevice.name.isNullOrEmpty()) {
                        val info = """
                        ${bluetoothDevice.name}
                        ${bluetoothDevice.address}
                        """.trimIndent()
                        Log.e(TAG, "有效蓝牙设备 >>>  $info")
                        //是不是已经search到的过滤是否存在
                        var found = false
                        // Discovery can report the same device several times. Comparing the row
                        // text lists each name and address pair once.
                        for (i in 0 until mNewDevicesArrayAdapter!!.count) {
                            if (info == mNewDevicesArrayAdapter!!.getItem(i)) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            //添加到扫描蓝牙列表中
                            mNewDevicesArrayAdapter!!.add(info)
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // 搜索完成
                setProgressBarIndeterminateVisibility(false)
                // Restores the title. If nothing was found, the none_found text becomes the only
                // row.
                this@DeviceListNActivity.setTitle(R.string.select_device)
                if (mNewDevicesArrayAdapter!!.count == 0) {
                    val noDevices = resources.getText(R.string.none_found).toString()
                    mNewDevicesArrayAdapter!!.add(noDevices)
                }
            }
        }
    }

    companion object {
        private const val TAG = "deviceList_mira"

        // 返回值
        var EXTRA_DEVICE_ADDRESS = "device_address"

        /**
         * Request codes for the two prompts that onRequestPermissionsResult answers.
         */
        private const val REQUEST_BLUETOOTH_PERMISSION_CODE = 3002
        private const val REQUEST_LOCATION_PERMISSION_CODE = 3004
    }
}
