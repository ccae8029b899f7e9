/*
 * A Parcelable set of the flow's colours plus two flags, passed between screens as one object.
 * Only the fifteen constructor values are parcelled and take part in equals, hashCode and copy.
 * Every property in the body is a getter with no backing field that reads one of them, so after
 * unparcelling or copy each alias always matches its source.
 */
package com.bravirex.sdk_components.common.models.clean.appearance_data

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The flow's colours (from its appearance properties, or the SDK defaults). isDarkStatusBar is true
 * when the flow brings its own accent colour; the widgets then take their colours from here
 * (enabled) rather than from the host's Metadata.
 */
@Parcelize
data class AppearanceData(
    val isDarkStatusBar: Boolean,
    @ColorInt val colorAccent: Int,
    @ColorInt val colorError: Int,
    @ColorInt val colorWarning: Int,
    @ColorInt val colorSuccess: Int,
    @ColorInt val colorSpinner: Int,
    @ColorInt val colorBackground: Int,
    @ColorInt val colorBackgroundAlt: Int,
    @ColorInt val colorBodyText: Int,
    @ColorInt val colorTitleText: Int,
    @ColorInt val colorSubtitleText: Int,
    @ColorInt val colorLabelText: Int,
    @ColorInt val colorLine: Int,
    @ColorInt val colorBorder: Int,
    val shouldDisplayedPoweredByMetamap: Boolean
) : Parcelable {
    /**
     * enabled is isDarkStatusBar under another name, and showPoweredBy mirrors the powered-by
     * constructor flag; each pair always agrees.
     */
    @IgnoredOnParcel val enabled: Boolean get() = isDarkStatusBar
    @IgnoredOnParcel val showPoweredBy: Boolean get() = shouldDisplayedPoweredByMetamap

    /**
     * Six aliases read colorAccent, so a new accent colour reaches every widget that uses any of
     * them.
     */
    @IgnoredOnParcel val accentColor: Int get() = colorAccent
    @IgnoredOnParcel val color: Int get() = colorAccent
    @IgnoredOnParcel val primaryColor: Int get() = colorAccent
    @IgnoredOnParcel val tintColor: Int get() = colorAccent
    @IgnoredOnParcel val iconColor: Int get() = colorAccent
    @IgnoredOnParcel val indexBackgroundColor: Int get() = colorAccent
    /**
     * colorSuccess and colorLine have no alias here; callers read those constructor properties
     * directly.
     */
    @IgnoredOnParcel val progressColor: Int get() = colorSpinner
    @IgnoredOnParcel val errorTextColor: Int get() = colorError
    @IgnoredOnParcel val warningColor: Int get() = colorWarning
    @IgnoredOnParcel val backgroundColor: Int get() = colorBackground
    @IgnoredOnParcel val toolbarBackgroundColor: Int get() = colorBackground
    @IgnoredOnParcel val altBackgroundColor: Int get() = colorBackgroundAlt
    @IgnoredOnParcel val hintBackgroundColor: Int get() = colorBackgroundAlt
    @IgnoredOnParcel val bodyTextColor: Int get() = colorBodyText
    @IgnoredOnParcel val textColor: Int get() = colorBodyText
    @IgnoredOnParcel val titleTextColor: Int get() = colorTitleText
    @IgnoredOnParcel val subtitleTextColor: Int get() = colorSubtitleText
    @IgnoredOnParcel val labelTextColor: Int get() = colorLabelText
    @IgnoredOnParcel val borderColor: Int get() = colorBorder
}
