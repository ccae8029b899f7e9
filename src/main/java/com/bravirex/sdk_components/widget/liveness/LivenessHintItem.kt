/*
 * Inflates a hint row into this ConstraintLayout and, when XML attributes are given, applies an
 * icon, a text and the visibility of a top and a bottom divider to the inflated children.
 */
package com.bravirex.sdk_components.widget.liveness

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravirex.metamap_sdk.R

class LivenessHintItem(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * These lookups run on first use, which happens only in init after the inflate call; reading
     * them earlier would find no view.
     */
    private val ivHint: ImageView by lazy { findViewById(R.id.ivHint) }
    private val tvHint: TextView by lazy { findViewById(R.id.tvHint) }
    private val topDivider: View by lazy { findViewById(R.id.topDivider) }
    private val bottomDivider: View by lazy { findViewById(R.id.bottomDivider) }

    init {
        // attachToRoot is true, so the layout's views become children of this item and the lookups
        // above can find them.
        LayoutInflater.from(context).inflate(R.layout.metamap_liveness_hint_item, this, true)

        // With no attributes, the layout's own icon, text and dividers stay unchanged.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.LivenessHintItem)

            val hasTopDivider =
                typedArray.getBoolean(R.styleable.LivenessHintItem_hasTopDivider, true)
            val hasBottomDivider =
                typedArray.getBoolean(R.styleable.LivenessHintItem_hasBottomDivider, true)
            val hintText = typedArray.getString(R.styleable.LivenessHintItem_hintText)
            val hintIcon = typedArray.getDrawable(R.styleable.LivenessHintItem_hintIcon)

            // A missing icon keeps the layout's drawable, but a missing hintText still sets the
            // text to null.
            hintIcon?.let { icon -> ivHint.setImageDrawable(icon) }

            topDivider.visibility = if (hasTopDivider) View.VISIBLE else View.GONE
            bottomDivider.visibility = if (hasBottomDivider) View.VISIBLE else View.GONE
            tvHint.text = hintText

            // Recycled only after every value has been read.
            typedArray.recycle()
        }
    }
}
