/*
 * Turns the hospital item detail screen's single item id into a Bundle and back under "item_id".
 * ItemDetailFragment obtains it through navArgs, which calls fromBundle on the fragment's
 * arguments.
 */
package com.zalladex.project.tools.configapp.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for the detail screen. item_id is required, so fromBundle throws
 * IllegalArgumentException when it is missing.
 */
data class ItemDetailFragmentArgs(
    val itemId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("item_id", this.itemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemDetailFragmentArgs {
            bundle.classLoader = ItemDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("item_id")) {
                throw IllegalArgumentException("Required argument \"item_id\" is missing and does not have an android:defaultValue")
            }
            // getLong on its own would give 0 for an absent key, which is why the presence check
            // comes first.
            return ItemDetailFragmentArgs(bundle.getLong("item_id"))
        }
    }
}
