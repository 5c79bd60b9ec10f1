/*
 * Routes text picked in a bottom-sheet list into one field of the add-item form, chosen by
 * comparing the listener's type code with the fragment's TYPE_ constants; a type matching none of
 * them is ignored.
 */
package com.zalladex.project.tools.configapp.ui

import com.zalladex.project.tools.configapp.widget.BottomSheetListSelector

class FcmsItemAddFragmentBottomSheetListener(private val type: Int, private val fragment: FcmsItemAddFragment) :  BottomSheetListSelector.OnItemSelectedListener {
    override fun onConfirm(item: String) {
        if(type == fragment.TYPE_DEVICE) {
            fragment.mBinding.itemDeviceTypeEdittext.setText(item)
        } else if(type == fragment.TYPE_UNIT ||  type == fragment.TYPE_DEPARTMENT) {
            // Unit and department picks first tell the fragment whether the text is a public area,
            // and only a non-public-area text is written into the unit name field.
            fragment.initPublicArea(fragment.isTextPublicArea(item))
            if(!fragment.isTextPublicArea(item))
                fragment.mBinding.itemUnitName.setText(item)
        } else if(type == fragment.TYPE_UNIT_NUM ||  type == fragment.TYPE_DEPARTMENT_NUM) {
            fragment.mBinding.itemUnitNum.setText(item)
        } else if(type == fragment.TYPE_ROOM_NUM) {
            // Room picks follow the same pattern through initUnitPublicArea, writing the room
            // number only when the text is not a public area.
            fragment.initUnitPublicArea(fragment.isTextPublicArea(item))
            if(!fragment.isTextPublicArea(item))
                fragment.mBinding.itemRoomNum.setText(item)
        }
    }

    /**
     * Cancelling leaves every field unchanged.
     */
    override fun onCancel() {
    }

}
