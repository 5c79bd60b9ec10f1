/*
 * A compound view that inflates view_image_text into this vertical LinearLayout and shows an image
 * above a label. The image and label can come from the imageSrc and text XML attributes, or be set
 * later through the two setters.
 */
package com.zalladex.project.tools.configapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalladex.project.tools.configapp.R

class ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_text, this, true)
        orientation = VERTICAL
        imageView = findViewById(R.id.customImageView)
        textView = findViewById(R.id.customTextView)

        // Attributes exist only when the view is inflated from XML. A resource id of 0 means
        // imageSrc was not given, so the layout's own image stays. A missing text attribute
        // becomes an empty string.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.ImageTextView, 0, 0
            )
            val imageRes = typedArray.getResourceId(R.styleable.ImageTextView_imageSrc, 0)
            if (imageRes != 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, imageRes))
            }
            textView.text = typedArray.getString(R.styleable.ImageTextView_text) ?: ""
            // Recycling must follow the last read from the typed array.
            typedArray.recycle()
        }
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
