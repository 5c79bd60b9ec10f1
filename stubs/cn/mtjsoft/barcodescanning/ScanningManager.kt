/*
 * Stand-in for cn.mtjsoft's barcode scanning library, which no package registry serves. It keeps
 * only the members this app calls and hands the scan on to zxing-android-embedded (served from
 * Maven Central), reporting the scanned text to the Config's ScanResultListener.
 */
package cn.mtjsoft.barcodescanning

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import cn.mtjsoft.barcodescanning.config.Config
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

class ScanningManager private constructor() {

    /**
     * Opens zxing's scanner from [context], which must be the activity on screen. The listener
     * gets onSuccessListener with the text (or onFailureListener when the scan is cancelled), then
     * onCompleteListener.
     */
    fun openScanningActivity(context: Context, config: Config, requestCode: Int = 0, orientationLocked: Boolean = false) {
        val activity = context as ComponentActivity
        var launcher: ActivityResultLauncher<ScanOptions>? = null
        launcher = activity.activityResultRegistry.register("barcodescanning-$requestCode-${System.nanoTime()}", ScanContract()) { result ->
            launcher?.unregister()
            val listener = config.resultListener ?: return@register
            if (result.contents != null) {
                listener.onSuccessListener(result.contents)
            } else {
                listener.onFailureListener("cancelled")
            }
            listener.onCompleteListener(result.contents)
        }
        launcher.launch(ScanOptions().setBeepEnabled(config.isPlayAudio).setOrientationLocked(orientationLocked))
    }

    companion object {
        private val sInstance by lazy { ScanningManager() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
