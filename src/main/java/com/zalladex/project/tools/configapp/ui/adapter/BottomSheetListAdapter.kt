/*
 * Feeds a single-choice list of strings to an AdapterView, with selectedPosition holding the
 * chosen index or -1 for none. getView highlights and checks only the row at that index, and
 * setItems and setSelectedPosition both redraw all rows through notifyDataSetChanged.
 */
package com.zalladex.project.tools.configapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.zalladex.project.tools.configapp.R

class BottomSheetListAdapter(private val context: Context, private var items: MutableList<String>) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var selectedPosition: Int = -1

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView is reused, so the text, the color and the check state are all set
        // on every call.
        val view: View = convertView ?: inflater.inflate(R.layout.item_bottom_sheet, parent, false)
        val tvContent: TextView? = view.findViewById(R.id.tvContent)
        val checkBox: CheckBox? = view.findViewById(R.id.cbSelect)

        tvContent?.text = items[position]
        tvContent?.setTextColor(if(selectedPosition == position) context.getColor(R.color.colorPrimary) else context.getColor(R.color.color_3030300))
        checkBox?.isChecked = selectedPosition == position

        return view
    }

    fun setItems(items: List<String>) {
        // Clears and refills the list passed to the constructor instead of replacing it, so a
        // caller holding that list sees the new contents; the selected index is left as it was.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun getSelectedItem(): String {
        return if (selectedPosition == -1) {
            ""
        } else {
            items[selectedPosition]
        }
    }
}
