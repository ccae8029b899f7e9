/*
 * Applies a prefetched color and font theme to Android view trees. The manager lazily reads the
 * config and appearance data from the PrefetchDataHolder on first use. applyAppearance then walks
 * a view hierarchy and calls styleView on every node. styleView matches each view against a series
 * of widget types and sets colors, tints, stroked border drawables or rebuilt widget styles, then
 * hands the view to applyTypefaces. That final step swaps in fonts loaded from the app's assets,
 * and each lazy property reads the holder only once per instance.
 */
package com.bravirex.sdk_components.common.managers.appearance

import android.app.Application
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.feature.document.fragment.CpfEditText
import com.bravirex.sdk_components.widget.MetamapConstraintLayout
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.SymbolView
import com.bravirex.sdk_components.widget.UnderlineTextView
import com.bravirex.sdk_components.widget.appearance.BackgroundAltView
import com.bravirex.sdk_components.widget.appearance.BackgroundBorderedCardView
import com.bravirex.sdk_components.widget.appearance.BackgroundCardView
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout
import com.bravirex.sdk_components.widget.appearance.BackgroundlessEditText
import com.bravirex.sdk_components.widget.appearance.BodyTextView
import com.bravirex.sdk_components.widget.appearance.BorderSeparatorView
import com.bravirex.sdk_components.widget.appearance.BorderedEditText
import com.bravirex.sdk_components.widget.appearance.BorderedTextView
import com.bravirex.sdk_components.widget.appearance.ErrorTextView
import com.bravirex.sdk_components.widget.appearance.LabelTextView
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TintedImageView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.appearance.WarningImageView
import com.bravirex.sdk_components.widget.appearance.WarningLinearLayout

internal class AppearanceManager(
    private val application: Application,
    private val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * Read from the holder once and cached. When it is null, both typefaces below are null and
     * every TextView keeps its current font.
     */
    private val uiConfig by lazy { prefetchDataHolder.config }

    /**
     * Loaded once from assets using the configured regular font name. It is null when there is no
     * config, no name, or the asset fails to load.
     */
    val regularTypeFace: Typeface? by lazy {
        uiConfig?.regularFontName?.let { fontName ->
            loadTypeface(application.assets, fontName)
        }
    }

    /**
     * Same as the regular typeface but uses the bold font name; applyTypefaces only uses it for
     * views whose current typeface is bold.
     */
    val boldTypeFace: Typeface? by lazy {
        uiConfig?.boldFontName?.let { fontName ->
            loadTypeface(application.assets, fontName)
        }
    }

    /**
     * Cached like uiConfig. getAppearanceData returns this same instance, and applyAppearance
     * passes it to styleView for every view in the tree.
     */
    internal val appearanceData by lazy { prefetchDataHolder.appearanceData }

    companion object {

        @Suppress("TooGenericExceptionCaught")
        fun loadTypeface(assetManager: AssetManager, fontName: String): Typeface? {
            var typeface: Typeface? = null
            try {
                typeface = Typeface.createFromAsset(assetManager, "fonts/$fontName")
            } catch (e: Exception) {
            }
            return typeface
        }
    }

    fun getAppearanceData(): AppearanceData {
        return appearanceData
    }

    /**
     * A ViewGroup is styled itself before its children, and leaf views are styled directly.
     * Calling this again restyles the whole tree, because nothing records which views were already
     * handled.
     */
    fun applyAppearance(view: View) {
        if (view is ViewGroup) {
            styleView(view, getAppearanceData())
            // The posted pass styles only the children attached when the runnable runs. Items
            // added to the list after that are not reached by this call.
            if (view is RecyclerView) {
                // RecyclerView children are styled on a posted pass
                view.post { view.children.forEach { applyAppearance(it) } }
            } else {
                view.children.forEach { applyAppearance(it) }
            }
        } else {
            styleView(view, getAppearanceData())
        }
    }

    @Suppress("LongMethod")
    fun styleView(view: View, appearanceData: AppearanceData) {

        if (view is BackgroundConstraintLayout) {
            view.setBackgroundColor(appearanceData.backgroundColor)
        }
        if (view is BackgroundLinearLayout) {
            view.setBackgroundColor(appearanceData.backgroundColor)
        }
        if (view is WarningImageView) {
            view.setColorFilter(appearanceData.warningColor)
        }
        if (view is WarningLinearLayout) {
            // mutate gives this view its own drawable state, so changing the stroke does not alter
            // other drawables loaded from the same resource. The stroke width is the _1sdp
            // dimension truncated to whole pixels, and its color is the warning color.
            val drawable = (ContextCompat.getDrawable(
                application,
                R.drawable.metamap_country_pick_border
            )?.mutate() as GradientDrawable).apply {
                setStroke(
                    application.resources.getDimension(R.dimen._1sdp).toInt(),
                    appearanceData.warningColor
                )
            }
            view.background = drawable
        }
        if (view is BackgroundCardView) {
            view.setCardBackgroundColor(appearanceData.backgroundColor)
        }
        if (view is BackgroundAltView) {
            view.setBackgroundColor(appearanceData.altBackgroundColor)
        }
        if (view is BackgroundBorderedCardView) {
            // The card gets the main background color plus a border of borderColor at the _1sdp
            // width, truncated to an int.
            view.apply {
                setCardBackgroundColor(appearanceData.backgroundColor)
                strokeColor = appearanceData.borderColor
                strokeWidth = application.resources.getDimension(R.dimen._1sdp).toInt()
            }
        }
        if (view is BorderSeparatorView) {
            view.setBackgroundColor(appearanceData.borderColor)
        }
        if (view is TitleTextView) {
            view.setTextColor(appearanceData.titleTextColor)
            // Compound drawables (icons beside the text) are tinted with the same title color, so
            // they match the text.
            TextViewCompat.setCompoundDrawableTintList(
                view,
                ColorStateList.valueOf(appearanceData.titleTextColor)
            )
        }
        if (view is SubTitleTextView) {
            view.setTextColor(appearanceData.subtitleTextColor)
        }
        if (view is BodyTextView) {
            view.setTextColor(appearanceData.bodyTextColor)
        }
        if (view is LabelTextView) {
            view.setTextColor(appearanceData.labelTextColor)
        }
        if (view is ErrorTextView) {
            view.setTextColor(appearanceData.errorTextColor)
        }
        if (view is UnderlineTextView) {
            view.setTextColor(appearanceData.subtitleTextColor)
        }
        if (view is CheckBox) {
            view.apply {
                setTextColor(appearanceData.titleTextColor)
                // The first state list matches "not checked" and the second matches "checked".
                // Both map to accentColor, so the button shows the accent color in either state.
                buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(appearanceData.accentColor, appearanceData.accentColor)
                )
            }
        }
        if (view is RadioButton) {
            view.apply {
                setTextColor(appearanceData.titleTextColor)
                // Same two-state tint as the CheckBox branch: accentColor whether checked or not,
                // with title-colored text.
                buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(appearanceData.accentColor, appearanceData.accentColor)
                )
            }
        }
        if (view is ProgressBarLayout) {
            // Only the indeterminate tint is set, so any determinate progress drawable keeps its
            // own colors.
            view.indeterminateTintList =
                ColorStateList.valueOf(appearanceData.progressColor)
        } // Progressbar color
        if (view is TintedImageView) {
            view.setColorFilter(appearanceData.tintColor)
        }
        if (view is BackgroundlessEditText) {
            view.apply {
                setHintTextColor(appearanceData.subtitleTextColor)
                setTextColor(appearanceData.titleTextColor)
            }
        }
        if (view is MetamapConstraintLayout) {
            // Same bordered drawable as the warning layout, but stroked with borderColor instead
            // of warningColor.
            val drawable = (ContextCompat.getDrawable(
                application,
                R.drawable.metamap_country_pick_border
            )?.mutate() as GradientDrawable).apply {
                setStroke(
                    application.resources.getDimension(R.dimen._1sdp).toInt(),
                    appearanceData.borderColor
                )
            }
            view.background = drawable
        }
        if (view is BorderedEditText || view is BorderedTextView) {
            // Both bordered types share one stroked background. Only BorderedEditText also gets
            // its selection highlight set to the accent color.
            val drawable = (ContextCompat.getDrawable(
                application,
                R.drawable.metamap_country_pick_border
            )?.mutate() as GradientDrawable).apply {
                setStroke(
                    application.resources.getDimension(R.dimen._1sdp).toInt(),
                    appearanceData.borderColor
                )
            }
            view.background = drawable
            if (view is BorderedEditText) view.highlightColor = appearanceData.accentColor
            (view as? TextView)?.apply {
                setHintTextColor(appearanceData.subtitleTextColor)
                setTextColor(appearanceData.titleTextColor)
                compoundDrawableTintList =
                    ColorStateList.valueOf(appearanceData.subtitleTextColor)
            }
        }

        if (view is PassCodeView) {
            // Builds a replacement Style that copies size, spacing, border width, corner radius,
            // text size and font from the current style and swaps in theme colors only. Assigning
            // view.style is how the change reaches the widget.
            val style = view.style
            val symbolViewStyle = style.symbolViewStyle
            val newSymbolViewStyle = SymbolView.Style(
                width = symbolViewStyle.width,
                height = symbolViewStyle.height,
                backgroundColor = appearanceData.altBackgroundColor,
                borderColor = appearanceData.borderColor,
                inFocusBorderColor = appearanceData.accentColor,
                borderWidth = symbolViewStyle.borderWidth,
                borderCornerRadius = symbolViewStyle.borderCornerRadius,
                textColor = appearanceData.titleTextColor,
                errorColor = appearanceData.errorTextColor,
                textSize = symbolViewStyle.textSize,
                fontFamily = symbolViewStyle.fontFamily
            )
            val newStyle = PassCodeView.Style(
                codeLength = style.codeLength,
                symbolsSpacing = style.symbolsSpacing,
                symbolViewStyle = newSymbolViewStyle
            )
            view.style = newStyle
        }

        if (view is CpfEditText) {
            // A fresh Style is built from only these two colors; nothing is copied from the view's
            // previous style.
            view.style = CpfEditText.Style(
                borderColor = appearanceData.borderColor,
                errorColor = appearanceData.errorTextColor
            )
        }

        // Called for every view styled here, but it has an effect only on TextViews.
        applyTypefaces(view)
    }

    fun applyTypefaces(vararg views: View) {
        // The current typeface's isBold decides which font to use, and a null typeface counts as
        // regular. For example, a bold TextView with boldTypeFace null keeps its own font. After a
        // replacement, later calls judge boldness from the loaded font itself.
        views.filterIsInstance<TextView>().forEach { view ->
            view.typeface = if (view.typeface?.isBold == true) {
                boldTypeFace ?: view.typeface
            } else {
                regularTypeFace ?: view.typeface
            }
        }
    }
}
