package com.zalladex.project.tools.configapp.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.ui.adapter.BottomSheetListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A class that creates and manages a bottom sheet dialog with a list of selectable items.
 *
 * @param context The context in which the dialog is used.
 */
class BottomSheetListSelector(private val context: Context) {

    private val dialog = BottomSheetDialog(context)
    private val listView: ListView

    private var adapter: BottomSheetListAdapter? = null

    private var listener: OnItemSelectedListener? = null

    private var mTitle:TextView? = null

    private var mTvCancel:TextView? =null
    private var mTvConfirm:TextView? =null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_list_layout, null, false)
        dialog.setContentView(view)
        // The layout must contain a ListView with the id android.R.id.list, or this cast throws
        // when the selector is constructed.
        listView = view.findViewById(android.R.id.list) as ListView

        // The adapter starts empty and is not attached to the ListView until setItems is called.
        adapter = BottomSheetListAdapter(context, ArrayList())

        mTitle = view.findViewById(R.id.tv_title)
        mTvCancel = view.findViewById(R.id.tv_cancel)
        mTvConfirm = view.findViewById(R.id.tv_confirm)
        mTvCancel?.apply {
            setOnClickListener {
                listener?.onCancel()
                dialog.dismiss()
            }
        }
        mTvConfirm?.apply {
            setOnClickListener {
                val selectValue = adapter?.getSelectedItem()
                // If nothing is selected or the item is empty, onConfirm is skipped, but the
                // dialog still closes and onCancel is not called.
                if (!selectValue.isNullOrEmpty()){
                    listener?.onConfirm(selectValue)
                }
                dialog.dismiss()
            }
        }

        // A tap only records the position. The listener hears about the choice only when confirm
        // is pressed.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            listView.setItemChecked(position, true) // Highlight the selected item
            adapter?.setSelectedPosition(position)
            view.isActivated = true
        }


    }

    /**
     * Sets the items to be displayed in the list.
     *
     * @param items The list of items to display.
     */
    fun setItems(items: List<String>) {
        adapter?.setItems(items)
        listView.adapter = adapter
        // Clears the selection after new items are set, so an earlier position is not carried over
        // to the new list.
        adapter?.setSelectedPosition(-1)
    }

    /**
     * Interface for listening to item selection events.
     */
    interface OnItemSelectedListener {
        fun onCancel()

        fun onConfirm(item:String)
    }

    /**
     * Sets the listener for item selection events.
     *
     * @param listener The listener that will handle item selection events.
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setTitle(title:String){
        mTitle?.apply {
            text = title
        }
    }

    /**
     * Shows the bottom sheet dialog.
     */
    fun show() {
        // Shows nothing, and reports nothing, when the context is not an Activity or the Activity
        // is finishing.
        if (context is Activity && !context.isFinishing) {
            dialog.show()
        }
    }

}
