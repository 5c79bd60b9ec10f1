/*
 * Lists scanned Bluetooth devices by name and MAC address and passes the tapped device to the
 * function given to the constructor. Submitted lists are diffed through DiffCallback. Each bind
 * points the whole row's click handler at that row's device.
 */
package com.zalladex.project.tools.configapp.ui.adapter

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalladex.project.tools.configapp.databinding.ItemScanItemBinding

class ScanItemAdapter(private val onItemClicked: (BluetoothDevice) -> Unit) :
    ListAdapter<BluetoothDevice, ScanItemAdapter.ScanItemViewHolder>(DiffCallback) {

    class ScanItemViewHolder(private val binding: ItemScanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BluetoothDevice) {
            binding.itemId.text = item.name
            binding.itemMac.text = item.address
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanItemViewHolder {
        return ScanItemViewHolder(
            ItemScanItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun onBindViewHolder(holder: ScanItemViewHolder, position: Int) {
        val current = getItem(position)
        // Rebinding replaces this handler, so a recycled row always reports the device it
        // currently shows.
        holder.itemView.setOnClickListener {
            onItemClicked(current)
        }
        holder.bind(current)
    }

    companion object {

        /**
         * A device is the same item only when it is the same object. Its contents count as
         * unchanged when the address matches, and the name is not compared, so a name change alone
         * does not redraw the row.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<BluetoothDevice>() {

            override fun areItemsTheSame(
                oldItem: BluetoothDevice,
                newItem: BluetoothDevice
            ): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(
                oldItem: BluetoothDevice,
                newItem: BluetoothDevice
            ): Boolean {
                return oldItem.address == newItem.address
            }
        }
    }
}
