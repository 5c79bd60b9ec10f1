/*
 * Shows DeviceBean rows whose unit and room columns are laid out by project type, followed by the
 * id, the MAC and a background that depends on the upload flag. onBindViewHolder hands the bound
 * bean to the onItemClicked callback when the row is tapped, and ItemViewHolder.bind does all of
 * the view setup. Villa and office rows widen the unit column and hide the room column, while
 * community rows show both. The diff matches rows by object identity.
 */
package com.zalladex.project.tools.configapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalladex.project.tools.configapp.PrjTypeCommunity
import com.zalladex.project.tools.configapp.PrjTypeOffice
import com.zalladex.project.tools.configapp.PrjTypeVilla
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.bean.DeviceBean
import com.zalladex.project.tools.configapp.databinding.ItemFcmsListItemBinding

class FcmsItemListAdapter(private val onItemClicked: (DeviceBean) -> Unit) :
    ListAdapter<DeviceBean, FcmsItemListAdapter.ItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemFcmsListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val current = getItem(position)
        // The lambda captures the bean bound to this position, and a rebind replaces it, so a
        // recycled row never reports an old bean.
        holder.itemView.setOnClickListener {
            onItemClicked(current)
        }
        holder.bind(current)
    }

    class ItemViewHolder(private val binding: ItemFcmsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            
        fun bind(item: DeviceBean) {
            // A project type other than these three leaves the unit and room views as this holder
            // last had them.
            when(item.projectType){
                PrjTypeVilla -> {
                    //设置单元缩放比例
                    val constraintLayout = itemView as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(constraintLayout)
                    constraintSet.setHorizontalWeight(R.id.item_unit, 2f)
                    constraintSet.applyTo(constraintLayout)

                    // If either id is set, the unit name is shown; with neither, the device name
                    // fills the unit column.
                    if(item.unitId != null || item.roomId != null){
                        binding.itemUnit.text = item.unitName
                    }else{
                        if(item.projectType == PrjTypeVilla){
                            binding.itemUnit.text = item.deviceName
                        }else{
                            binding.itemUnit.text = binding.root.context.getString(R.string.item_title_public_area)
                        }
                    }
                    binding.itemUnit.visibility = View.VISIBLE
                    binding.itemRoomNo.visibility = View.GONE
                }

                PrjTypeCommunity -> {
                    // Both columns are made visible here because a recycled holder may have hidden
                    // the room column during a villa or office bind.
                    binding.itemUnit.visibility = View.VISIBLE
                    binding.itemRoomNo.visibility = View.VISIBLE
                    // With a room id, the unit name and room number are shown. With only a unit
                    // id, the room column reads public area. With neither id, the unit column
                    // reads public area and the room column is blank.
                    if(item.roomId != null){
                        binding.itemUnit.text = item.unitName
                        binding.itemRoomNo.text = item.roomNo
                    }else{
                        if(item.unitId != null){
                            binding.itemUnit.text = item.unitName
                            binding.itemRoomNo.text = binding.root.context.getString(R.string.item_title_public_area)
                        }else{
                            binding.itemUnit.text = binding.root.context.getString(R.string.item_title_public_area)
                            binding.itemRoomNo.text = ""
                        }
                    }
                }

                PrjTypeOffice -> {
                    //设置单元缩放比例
                    val constraintLayout = itemView as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(constraintLayout)
                    constraintSet.setHorizontalWeight(R.id.item_unit, 2f)
                    constraintSet.applyTo(constraintLayout)

                    // If either id is set, the unit name is shown; with neither, the unit column
                    // reads public area.
                    if(item.unitId != null || item.roomId != null){
                        binding.itemUnit.text = item.unitName
                    }else{
                        binding.itemUnit.text = binding.root.context.getString(R.string.item_title_public_area)
                    }
                    binding.itemUnit.visibility = View.VISIBLE
                    binding.itemRoomNo.visibility = View.GONE
                }

            }

            binding.itemId.text = item.id.toString()
            binding.itemMac.text = item.mac

            // An isUpload of 0 gets the normal row background, and any other value gets the
            // disabled one.
            binding.itemContainer.background = if(item.isUpload == 0) {
                binding.itemContainer.context.getDrawable(R.drawable.bg_table_item)
            } else {
                binding.itemContainer.context.getDrawable(R.drawable.bg_table_item_disable)
            }

        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<DeviceBean>() {
            override fun areItemsTheSame(oldItem: DeviceBean, newItem: DeviceBean): Boolean {
                // Rows match only when the new list holds the very same object, and for such a
                // pair the MAC comparison decides whether the row is rebound.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: DeviceBean, newItem: DeviceBean): Boolean {
                return oldItem.mac == newItem.mac
            }
        }
    }

}
