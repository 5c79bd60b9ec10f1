/*
 * Runs barcode capture through a zxing CaptureManager. The manager is set up from the launching
 * intent, starts decoding in onCreate, and then receives every lifecycle, state-saving and
 * permission callback in turn. The flashlight button and the torch listener share torchOn. A click
 * only asks the scanner view to switch the torch, and onTorchOn and onTorchOff then update the
 * flag and the button label once the view reports the change. On a device without a camera flash
 * the button is hidden.
 */
package com.zalladex.project.tools.configapp.ui.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.databinding.ActivityCustomScannerBinding

/**
 * The capture screen that ScanOptions.setCaptureActivity names: zxing's scanner view with a
 * flashlight button. The scanned text goes back to the caller as the activity result.
 */
class CustomScannerActivity : AppCompatActivity(), DecoratedBarcodeView.TorchListener {

    private lateinit var mBinding: ActivityCustomScannerBinding
    private lateinit var capture: CaptureManager
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCustomScannerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.zxingBarcodeScanner.setTorchListener(this)
        // Without a flash the button is removed from the layout, so no torch request can be made
        // on such devices.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            mBinding.switchFlashlight.visibility = View.GONE
        }
        mBinding.switchFlashlight.setOnClickListener {
            if (torchOn) mBinding.zxingBarcodeScanner.setTorchOff() else mBinding.zxingBarcodeScanner.setTorchOn()
        }
        capture = CaptureManager(this, mBinding.zxingBarcodeScanner)
        // initializeFromIntent must run before decode, so that the intent's scan options and any
        // saved state apply to the scan that decode starts.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
    }

    override fun onResume() {
        super.onResume()
        // Each lifecycle call is passed on after super, so the capture manager opens and releases
        // the camera in step with the activity.
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The capture manager handles the answer to its own camera permission request.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Keys that the scanner view consumes stop here, and any other key falls back to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        mBinding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)

    override fun onTorchOn() {
        torchOn = true
        mBinding.switchFlashlight.setText(R.string.turn_off_flashlight)
    }

    override fun onTorchOff() {
        torchOn = false
        mBinding.switchFlashlight.setText(R.string.turn_on_flashlight)
    }
}
