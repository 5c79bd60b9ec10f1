/*
 * Stand-in for cn.mtjsoft's result callback (see ScanningManager).
 */
package cn.mtjsoft.barcodescanning.interfaces

interface ScanResultListener {
    fun onSuccessListener(value: String?)
    fun onFailureListener(error: String)
    fun onCompleteListener(value: String?)
}
