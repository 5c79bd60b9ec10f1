/*
 * Shows Project records in a RecyclerView and forwards row, edit and delete taps to one optional
 * listener. Submitted lists are diffed through DiffCallback. Each bind attaches three click
 * handlers to the row's views and then fills its text, so a tap reports the Project bound at that
 * position.
 */
package com.zalladex.project.tools.configapp.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.data.Project
import com.zalladex.project.tools.configapp.databinding.ProjectListItemBinding
import java.text.SimpleDateFormat

class ProjectListAdapter : ListAdapter<Project, ProjectListAdapter.ItemViewHolder>(DiffCallback) {


    /**
     * Stays null until setOnItemActionListener runs. Handlers read it only when tapped, so taps
     * before then are ignored, and rows bound earlier still reach a listener set later.
     */
    private var mListener: OnItemActionListener? = null
    fun setOnItemActionListener(listener: OnItemActionListener) {
        Log.e("fvl_log", "setOnItemActionListener")
        mListener = listener
    }

    interface OnItemActionListener{
        fun onItemClicked(item: Project)

        fun onItemEditClicked(item: Project)

        fun onDeleteClicked(item: Project)
    }

    class ItemViewHolder(private val binding: ProjectListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The creation time is shown as year-month-day hour:minute:second, formatted in the
         * device's default locale and time zone.
         */
        fun bind(item: Project) {
            binding.projectId.text = item.id.toString()
            binding.projectName.text = item.projectName.toString()
            binding.projectCreateTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.createTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(ProjectListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Each bind replaces all three handlers, and each handler captures current, so a recycled
     * holder reports only the Project it now shows.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val current = getItem(position)
        holder.itemView.findViewById<ViewGroup>(R.id.project_item).setOnClickListener {
            Log.e("fvl_log", "onItemClicked")
            mListener?.onItemClicked(current)
        }
        holder.itemView.findViewById<TextView>(R.id.edit).setOnClickListener {
            mListener?.onItemEditClicked(current)
        }
        holder.itemView.findViewById<TextView>(R.id.delete).setOnClickListener {
            mListener?.onDeleteClicked(current)
        }
        holder.bind(current)
    }


    companion object {

        /**
         * Rows count as the same item only when they are the same object. For such pairs, only
         * projectName decides whether the row is redrawn.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<Project>() {

            override fun areItemsTheSame(oldItem: Project, newItem: Project): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: Project, newItem: Project): Boolean {
                return oldItem.projectName == newItem.projectName
            }
        }
    }
}
