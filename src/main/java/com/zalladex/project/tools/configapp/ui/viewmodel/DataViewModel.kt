/*
 * Connects the item screens to ItemDao. Writes (insert, update, delete) run in viewModelScope, so
 * they stop when the ViewModel is cleared. Reads come back in one of two ways: as LiveData built
 * with asLiveData from the DAO's streams, or, for the callback duplicate checks, through a
 * callback run on the main dispatcher after a one-shot lookup on the IO dispatcher. Callers pass
 * raw form fields, which getNewItemEntry and getUpdatedItemEntry turn into Item objects.
 * isEntryValid checks those same fields separately.
 */
package com.zalladex.project.tools.configapp.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zalladex.project.tools.configapp.data.Item
import com.zalladex.project.tools.configapp.data.ItemDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataViewModel constructor(
    private val itemDao: ItemDao
) : ViewModel() {
    /**
     * Starts as a MutableLiveData with no value. getAllItems replaces this reference rather than
     * posting into it, so an observer only sees a project's items if it subscribes after that
     * call.
     */
    var allItems: LiveData<List<Item>> = MutableLiveData()
    var macAddr: MutableLiveData<String> = MutableLiveData()

    fun setMacAddr(mac: String) { macAddr.value = mac }

    /**
     * A mac of spaces still counts as available, because only emptiness is tested.
     */
    fun isItemAvailable(item: Item): Boolean {
        return item.mac.isNotEmpty()
    }

    fun getAllItems(prjId: Long) {
        allItems = itemDao.getItemsByProject(prjId).asLiveData()
    }

    fun updateItem(itemId: Long, projectId: Long, deviceName: String, deviceModel: String, areaNum: String, roomNum: String, bedNum: String, mac: String) {
        // Passing itemId into the Item makes the update target the row with that id.
        updateItem(getUpdatedItemEntry(itemId, projectId, deviceName, deviceModel, areaNum, roomNum, bedNum, mac))
    }

    private fun updateItem(item: Item) {
        viewModelScope.launch {
            itemDao.update(item)
        }
    }

    fun deleteProject(mPrjId: Long) {

    }

    fun addNewItem(projectId: Long, deviceName: String, deviceModel: String, areaNum: String, roomNum: String, bedNum: String, mac: String) {
        insertItem(getNewItemEntry(projectId, deviceName, deviceModel, areaNum, roomNum, bedNum, mac))
    }

    private fun insertItem(item: Item) {
        viewModelScope.launch {
            itemDao.insert(item)
        }
    }

    fun deleteItem(item: Item) {
        viewModelScope.launch {
            itemDao.delete(item)
        }
    }

    fun retrieveItem(id: Long): LiveData<Item> {
        return itemDao.getItem(id).asLiveData()
    }

    /**
     * Matches on room and bed only, so two items in different areas with the same room and bed
     * match each other here.
     */
    fun checkDuplicateItem(roomNum: String, bedNum: String): LiveData<Item?>? {
        return itemDao.getItemByRoomNumAndBedNum(roomNum, bedNum).asLiveData()
    }

    fun checkDuplicateMac(mac: String): LiveData<Item?>? {
        return itemDao.getItemByMac(mac).asLiveData()
    }

    /**
     * Only one separator kind is removed and ':' is checked first: "AA-BB-CC" becomes "AABBCC",
     * while "AA:BB-CC" becomes "AABB-CC".
     */
    fun checkDuplicateMac(mac: String, result: (isDuplicate: Boolean, itemId: Long) -> Unit) {
        // Strip ':' or '-' separators before looking the MAC up
        val m = if (mac.contains(":")) {
            mac.replace(":","")
        } else if (mac.contains("-")) {
            mac.replace("-", "")
        } else mac
        // The lookup runs on IO, and the callback is switched to Main so it can update views
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            val item = itemDao.getItemByMacOnce(m)
            val isDuplicate = item != null
            Log.e("config_log", "=====kkk====" + isDuplicate)
            withContext(Dispatchers.Main) {
                val id = if (isDuplicate)
                    // isDuplicate was derived from item != null, so item is non-null on this
                    // branch. A miss reports (false, 0L).
                    item!!.id
                else 0L
                result.invoke(isDuplicate, id)
            }
        }
    }

    /**
     * Unlike the two-argument checkDuplicateItem, the area number is also part of the match here.
     */
    fun checkDuplicateItem(roomNum: String, bedNum: String, areaNum: String,result: (isDuplicate: Boolean, itemId: Long) -> Unit) {
        // Follows the same IO-then-Main path as the callback MAC check.
        viewModelScope.launch(Dispatchers.IO) {
            val item = itemDao.getItemByAreaRoomAndBedNum(roomNum, bedNum, areaNum)
            val isDuplicate = item != null
            Log.e("config_log", "=====kkk====" + isDuplicate)
            withContext(Dispatchers.Main) {
                val id = if (isDuplicate)
                    item!!.id
                else 0L
                result.invoke(isDuplicate, id)
            }
        }
    }

    /**
     * deviceName and deviceModel may be blank. The other four fields fail on an empty or
     * whitespace-only value, for example an areaNum of " ".
     */
    fun isEntryValid(areaNum: String, roomNum: String, bedNum: String, mac: String): Boolean {
        return !(areaNum.isBlank() || roomNum.isBlank() || bedNum.isBlank() || mac.isBlank())
    }

    private fun getNewItemEntry(projectId: Long, deviceName: String, deviceModel: String, areaNum: String, roomNum: String, bedNum: String,
                                mac: String) : Item {
        return Item(
            projectId = projectId,
            deviceName = deviceName,
            deviceModel = deviceModel,
            areaNum = areaNum,
            roomNum = roomNum,
            bedNum = bedNum,
            mac = mac
        )
    }

    /**
     * Unlike getNewItemEntry, this sets id, so the Item identifies an existing row rather than
     * taking Item's default id.
     */
    private fun getUpdatedItemEntry(itemId: Long, projectId: Long, deviceName: String, deviceModel: String, areaNum: String, roomNum: String,
                                    bedNum: String, mac: String): Item {
        return Item(
            id = itemId,
            projectId = projectId,
            deviceName = deviceName,
            deviceModel = deviceModel,
            areaNum = areaNum,
            roomNum = roomNum,
            bedNum = bedNum,
            mac = mac
    )}



}
