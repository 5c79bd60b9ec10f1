/*
 * Stand-in for cn.mtjsoft's scan options (see ScanningManager): whether a beep is played, a scan
 * type that zxing's scanner does not need, and the listener that receives the result.
 */
package cn.mtjsoft.barcodescanning.config

import cn.mtjsoft.barcodescanning.interfaces.ScanResultListener

data class Config(
    val isPlayAudio: Boolean = false,
    val scanType: Int = 0,
    val resultListener: ScanResultListener? = null
)
