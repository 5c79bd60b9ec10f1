package com.zalladex.project.tools.configapp.ui.activities

// Request Intent Type
private const val REQUEST_CONNECT_DEVICE_SECURE = 1
private const val REQUEST_CONNECT_DEVICE_INSECURE = 2
private const val REQUEST_ENABLE_BT = 3
private const val REQUEST_DISCOVERABLE_BT = 4
/**
 * Same key DeviceListNActivity uses for the chosen device address.
 */
const val EXTRA_DEVICE_ADDRESS = "device_address"
