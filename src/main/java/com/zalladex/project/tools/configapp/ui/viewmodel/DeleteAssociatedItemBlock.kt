/*
 * Deletes one device row and, for non-public devices, also deletes the unit or room that this
 * device would leave empty. Counts are read before the device is removed, so a count of one means
 * this device is the last in that unit or room. Project types other than the three handled delete
 * nothing.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import android.util.Log
import com.zalladex.project.tools.configapp.PrjTypeCommunity
import com.zalladex.project.tools.configapp.PrjTypeOffice
import com.zalladex.project.tools.configapp.PrjTypeVilla

/**
 * 删除项目设备相关联的配置
 */
internal class DeleteAssociatedItemBlock (
    private val prjType: Int ,
    private val isPublic: Boolean ,
    private val viewModel: DeviceDataViewModel ,
    private val id: Long ,
    private val isUnitPublic: Boolean ,
    private val unitId: Long? = null ,
    private val roomId: Long? = null
) {
    suspend operator fun invoke() {
        // Villa devices get no unit or room cleanup; only the device row is removed.
        when (prjType) {
            PrjTypeVilla -> {
                viewModel.deviceDao.deleteById(id)
            }

            PrjTypeCommunity -> {
                if (isPublic) {
                    viewModel.deviceDao.deleteById(id)
                } else if (isUnitPublic) {
                    if (unitId != null) {
                        val count = viewModel.deviceDao.getDeviceCountByUnitId(unitId)
                        // Example: a unit holding 3 devices returns 3 here and is kept; a unit
                        // holding only this device returns 1 and is deleted.
                        if (count == 1) {
                            viewModel.unitDao.deleteById(unitId)
                            Log.e("fvl_log", "=====unitDao deleteById==== unitId:${unitId}")
                        }
                        viewModel.deviceDao.deleteById(id)
                    }
                } else {
                    if (unitId != null && roomId != null) {
                        val count = viewModel.deviceDao.getDeviceCountByUnitId(unitId)
                        if (count == 1) {
                            viewModel.unitDao.deleteById(unitId)
                            Log.e("fvl_log", "=====unitDao deleteById==== unitId:${unitId}")
                        }
                        // The room is checked separately from the unit, so both can be deleted
                        // when this device was the last in each.
                        val roomCount = viewModel.deviceDao.getDeviceCountByRoomId(roomId)
                        if (roomCount == 1) {
                            Log.e("fvl_log", "=====roomDao deleteById==== roomId:${roomId}")
                            viewModel.roomDao.deleteById(roomId)
                        }
                        viewModel.deviceDao.deleteById(id)
                    }
                }
            }

            PrjTypeOffice -> {
                if (isPublic) {
                    viewModel.deviceDao.deleteById(id)
                } else {
                    // Office private devices cascade only to the unit; no room is touched.
                    if (unitId != null) {
                        val count = viewModel.deviceDao.getDeviceCountByUnitId(unitId)
                        if (count == 1) {
                            viewModel.unitDao.deleteById(unitId)
                        }
                        viewModel.deviceDao.deleteById(id)
                    }

                }
            }
        }
    }
}
