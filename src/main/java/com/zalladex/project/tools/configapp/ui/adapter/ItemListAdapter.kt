/*
 * Shows Item rows with the id, the area, room and bed numbers joined into one column, and the MAC,
 * and passes the bound Item to onItemClicked when a row is tapped. The diff matches rows by object
 * identity and compares their contents by MAC.
 */
package com.zalladex.project.tools.configapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalladex.project.tools.configapp.data.Item
import com.zalladex.project.tools.configapp.databinding.ItemListItemBinding

class ItemListAdapter(private val onItemClicked: (Item) -> Unit) :
    ListAdapter<Item, ItemListAdapter.ItemViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val current = getItem(position)
        // The listener is set on each bind, so a click always reports the Item that this recycled
        // holder currently shows.
        holder.itemView.setOnClickListener {
            onItemClicked(current)
        }
        holder.bind(current)
    }

    class ItemViewHolder(private val binding: ItemListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item) {
            binding.itemId.text = item.id.toString()
            // For areaNum 3, roomNum 12 and bedNum 2, this shows "3 / 12 / 2".
            binding.itemContent.text = "${item.areaNum} / ${item.roomNum} / ${item.bedNum}"
            binding.itemMac.text = item.mac
        }
    }

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.mac == newItem.mac
            }
        }
    }

}
