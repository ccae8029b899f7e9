/*
 * A MaterialButton whose fill, stroke, text and icon colors come from prefetched appearance data
 * or config, read through DependencyProvider. Construction reads isPrimary from XML, then styles
 * the button. On a primary button, setEnabled switches between the full style and a translucent
 * disabled tint. Outside edit mode these lookups need the app and tools modules to be set.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.core.DependencyProvider

class MetamapIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MaterialButton(context, attrs, 0) {

    private val appearanceManager: AppearanceManager
        get() = DependencyProvider.appModule!!.appearanceManager
    private val dataHolder: PrefetchDataHolder get() = DependencyProvider.toolsModule!!.prefetchDataHolder
    /**
     * appearanceData, config and textColor are computed on first use and then kept, while
     * buttonColor reads the holder again on every call.
     */
    private val appearanceData: AppearanceData by lazy { dataHolder.appearanceData }
    private val config: Config? by lazy { dataHolder.config }
    private var isPrimary = false

    /**
     * Text is black when the fill's luminance is at least 0.5 and white otherwise, so a white fill
     * (luminance 1.0) gets black text; without accentColor, config's buttonTextColor or
     * metamap_primary_text_inverse is used.
     */
    private val textColor: Int by lazy {
        if (dataHolder.verificationFlow != null && appearanceData.enabled) {
            appearanceManager.let {
                if (ColorUtils.calculateLuminance(appearanceData.color) >= 0.5) {
                    Color.BLACK
                } else Color.WHITE
            }
        } else {
            if (config?.accentColor == null) {
                config?.buttonTextColor
                    ?: ContextCompat.getColor(context, R.color.metamap_primary_text_inverse)
            } else appearanceManager.let {
                if (ColorUtils.calculateLuminance(config?.accentColor!!) >= 0.5) {
                    Color.BLACK
                } else Color.WHITE
            }
        }
    }

    init {
        cornerRadius = resources.getDimension(R.dimen._5sdp).toInt()
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MetamapIconButton)
            isPrimary = typedArray.getBoolean(R.styleable.MetamapIconButton_isPrimary, false)
            // Styling is skipped in edit mode because the dependency lookups use !!.
            if (!isInEditMode) {
                applyPrimaryStyle()
            }
            typedArray.recycle()
        }
        if (!isInEditMode) {
            // For an enabled button this runs applyPrimaryStyle a second time.
            setUpEnabledState(isEnabled)
        }
    }

    private fun buttonColor(): Int {
        // Order of choice: the appearance color when a verification flow exists and appearance is
        // enabled, then accentColor, then buttonColor, and finally metamap_blue.
        return if (dataHolder.verificationFlow != null && appearanceData.enabled) {
            appearanceData.color
        } else {
            config?.accentColor ?: config?.buttonColor ?: ContextCompat.getColor(
                context,
                R.color.metamap_blue
            )
        }
    }

    private fun setUpEnabledState(enabled: Boolean) {
        if (enabled) {
            iconTint = null
            applyPrimaryStyle()
        } else {
            // An alpha of 160 out of 255 makes the fill about 63% opaque.
            backgroundTintList = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    buttonColor(), 160
                )
            )
            iconTint = ColorStateList.valueOf(textColor)
        }
    }

    /**
     * Tints the button as primary, or its stroke, text and icon when it is outlined.
     */
    fun applyPrimaryStyle() {
        if (isPrimary) {
            backgroundTintList = ColorStateList.valueOf(buttonColor())
            setTextColor(textColor)
            iconTint = ColorStateList.valueOf(textColor)
        } else if (strokeWidth > 0) {
            strokeColor = ColorStateList.valueOf(buttonColor())
            setTextColor(buttonColor())
            iconTint = ColorStateList.valueOf(buttonColor())
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Buttons that are not primary keep their look when enabled changes.
        if (isPrimary) setUpEnabledState(enabled)
    }
}
