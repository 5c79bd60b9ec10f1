/*
 * Backs a RecyclerView with a list of strings in which the row at the last position is always
 * drawn as an add button, so the last element's text is never shown and callers keep a trailing
 * entry for that row. Edit, delete and add clicks all go to the one listener set through
 * setOnItemActionListener, and edit and delete report the row's adapter position. addDataAtEnd
 * submits a copy with the new text placed before that trailing entry, and onCurrentListChanged
 * then rebinds the rows whose type changed because the last position moved.
 */
package com.zalladex.project.tools.configapp.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.databinding.AddProjectSubItemBinding

class AddProjectSubItemAdapter : ListAdapter<String, AddProjectSubItemAdapter.ItemViewHolder>(DiffCallback) {
    /**
     * Stays null until setOnItemActionListener is called, and until then every click is ignored.
     */
    private var mListener: OnItemActionListener? = null
    interface OnItemActionListener {
        fun onItemEditClicked(position: Int)
        fun onItemClicked(position: Int)
        fun onAddDataClicked()
        fun onDeleteClicked(position: Int)
    }

    fun setOnItemActionListener(listener: OnItemActionListener) {
        Log.e("fvl_log", "setOnItemActionListener")
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            AddProjectSubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Click and check listeners are set again on each bind because a holder is recycled across
     * positions and across both row types.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            // 显示添加按钮，隐藏其他视图
            holder.binding.ivAdd.visibility = View.VISIBLE
            holder.binding.rlContent.visibility = View.GONE
            holder.binding.ivAdd.setOnClickListener {
                // 处理添加按钮点击事件
                if (mListener != null) {
                    mListener!!.onAddDataClicked()
                }
            }
        } else {
            // 显示普通数据视图，隐藏添加按钮
            val item = getItem(position)
            holder.bind(item)
            holder.binding.ivAdd.visibility = View.GONE
            holder.binding.rlContent.visibility = View.VISIBLE
            holder.binding.ivEdit.setOnClickListener {
                // 处理编辑点击事件
                if (mListener != null) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows any moves made since the row was bound.
                    mListener!!.onItemEditClicked(holder.adapterPosition)
                }
            }
            holder.binding.ivDelete.setOnClickListener {
                // 处理删除点击事件
                if (mListener != null) {
                    mListener!!.onDeleteClicked(holder.adapterPosition)
                }
            }
            val context = holder.binding.root.context
            // bind already cleared the checked state above, so on a recycled holder that reset
            // reached the listener from its previous bind, not this one.
            holder.binding.tvContent.setOnCheckedChangeListener { buttonView, isChecked ->
                // 选中时显示编辑和删除按钮，并切换文字颜色
                val visible = if (isChecked) View.VISIBLE else View.GONE
                holder.binding.ivEdit.visibility = visible
                holder.binding.ivDelete.visibility = visible
                holder.binding.tvContent.setTextColor(if (isChecked) context.getColor(R.color.white) else context.getColor(R.color.color_3030300))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 最后一项显示为添加按钮，其他项显示为正常数据
        return if (position == itemCount - 1) {
            VIEW_TYPE_ADD
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    // 添加数据到RecyclerView末尾
    fun addDataAtEnd(newItem: String) {
        // A copy is submitted because ListAdapter ignores a second submitList call with the same
        // list instance. The new element goes before the last one, which stays the add button.
        val currentList = currentList
        val newList = currentList.toMutableList()
        // For ["a", "+"] the index is 1, giving ["a", "new", "+"]; for an empty list the index is
        // 0, and the new text itself becomes the add row.
        newList.add(maxOf(newList.size - 1, 0), newItem)
        submitList(newList)
    }

    // The diff does not see that a row's type follows from its position, so the rows at the old
    // and the new last position are bound again when the size changes.
    override fun onCurrentListChanged(previousList: MutableList<String>, currentList: MutableList<String>) {
        if (previousList.size != currentList.size) {
            // Growing from 2 to 3 rebinds position 1, now a data row, and position 2, now the add
            // row; shrinking from 3 to 2 skips this call because position 2 no longer exists.
            if (previousList.size in 1..currentList.size) notifyItemChanged(previousList.size - 1)
            if (currentList.isNotEmpty()) notifyItemChanged(currentList.size - 1)
        }
    }

    class ItemViewHolder(internal var binding: AddProjectSubItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvContent.text = item // Display item data
            // Every data row starts unchecked, so a recycled row does not carry over the checked
            // state of the text it showed before.
            binding.tvContent.setChecked(false)
        }
    }

    companion object {
        private const val VIEW_TYPE_ADD = 1
        private const val VIEW_TYPE_NORMAL = 0

        /**
         * Strings are compared by value in both checks, so two equal texts count as the same row
         * to the diff.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
