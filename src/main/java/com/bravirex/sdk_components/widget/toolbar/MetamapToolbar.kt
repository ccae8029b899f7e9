/*
 * A toolbar view shows a logo with back, close and language icons, and colours itself from
 * prefetched appearance data when there is any, or otherwise from a config. setTheme and
 * onAttachedToWindow both run that colouring, each with its own check for appearance data.
 * setToolbarBackgroundColor paints the view and also the hosting activity's status bar, choosing
 * light or dark status bar icons from the colour's luminance. setLogo turns off the default logo,
 * so a URL logo set before setTheme survives later theme changes.
 */
package com.bravirex.sdk_components.widget.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import coil.load
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.loadResourceIntoView

class MetamapToolbar(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Lazy keeps the value read on first access, so a null config stays null even if the holder is
     * filled later.
     */
    private val config by lazy { dataHolder.config }

    /**
     * These lazy lookups work because init inflates the layout into this view before any public
     * method can run.
     */
    private val icon: ImageView by lazy { findViewById<ImageView>(R.id.ivBrandLogo) }

    private val languageIcon by lazy { findViewById<ImageView>(R.id.ivLanguage) }

    private val closeImage by lazy { findViewById<ImageView>(R.id.ivClose) }

    private val backImage by lazy { findViewById<ImageView>(R.id.ivBack) }

    /**
     * Read by setToolbarBackgroundColor, so the status bar colour depends on whether setTheme ran
     * before it.
     */
    private var theme: Theme = Theme.UNDEFINED
    /**
     * Resolved again on every access; `!!` throws if the app module has not been set up.
     */
    private val appearanceManager: AppearanceManager
        get() = DependencyProvider.appModule!!.appearanceManager

    /**
     * Cleared by setLogo so that setTheme no longer loads a drawable over a URL logo.
     */
    private var useDefaultLogo = true

    init {
        LayoutInflater.from(context).inflate(R.layout.metamap_widget_metamap_toolbar, this, true)
    }

    fun setTheme(value: Theme) {
        theme = value
        if (useDefaultLogo) {
            // Only LIGHT gets the dark-text logo; NONE, UNDEFINED, DARK and VL all get the
            // light-text one.
            val logoResourceValue = when (theme) {
                Theme.LIGHT -> R.drawable.metamap_logo_dark_text_vector
                else -> R.drawable.metamap_logo_light_text_vector
            }
            icon.loadResourceIntoView(logoResourceValue)
        }
        // NONE removes the toolbar from layout, and every other theme shows it.
        visibility = if (theme != Theme.NONE) VISIBLE else GONE
        
            // Prefetched appearance data takes priority over config colours.
            if (prefetchDataHolder.prefetchedData != null) {
                val data = prefetchDataHolder.appearanceData
                setToolbarBackgroundColor(data.backgroundColor)
                languageIcon.setColorFilter(data.iconColor)
                closeImage.setColorFilter(data.iconColor)
                backImage.setColorFilter(data.iconColor)
            } else {
                // Background and line colour are applied independently, each only when non-null
                // and after conversion with toInt().
                config?.backgroundColor?.let { setToolbarBackgroundColor(it.toInt()) }
                config?.lineColor?.let {
                    closeImage.setColorFilter(it.toInt())
                    languageIcon.setColorFilter(it.toInt())
                    backImage.setColorFilter(it.toInt())
                }
            }

    }

    /**
     * Each call replaces the previous listener on the back icon.
     */
    fun setBackClickListener(body: () -> Unit) {
        backImage.setOnClickListener { body.invoke() }
    }

    fun setCloseClickListener(body: () -> Unit) {
        closeImage.setOnClickListener { body.invoke() }
    }

    fun setLanguageClickListener(body: () -> Unit) {
        languageIcon.setOnClickListener { body.invoke() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This checks the verification flow's appearance data rather than prefetchedData, so it
        // can take the config branch even when setTheme used prefetched colours.
        val verificationFlow = prefetchDataHolder.verificationFlow
        val appearanceMetamapData = verificationFlow?.appearanceData

        if (appearanceMetamapData != null) {
            setToolbarBackgroundColor(appearanceMetamapData.backgroundColor)
            languageIcon.setColorFilter(appearanceMetamapData.iconColor)
            closeImage.setColorFilter(appearanceMetamapData.iconColor)
            backImage.setColorFilter(appearanceMetamapData.iconColor)
        } else {
            config?.backgroundColor?.let { setToolbarBackgroundColor(it.toInt()) }
            config?.lineColor?.let {
                closeImage.setColorFilter(it.toInt())
                languageIcon.setColorFilter(it.toInt())
                backImage.setColorFilter(it.toInt())
            }
        }
    }

    fun setLogoShimmeringVisible(visible: Boolean) {
    }

    fun setBackImageVisible(visible: Boolean) {
        backImage.visibility = if (visible) VISIBLE else GONE
    }

    fun setCloseImageVisible(visible: Boolean) {
        closeImage.visibility = if (visible) VISIBLE else GONE
    }

    fun setChooseLanguageVisible(visible: Boolean) {
        languageIcon.visibility = if (visible) VISIBLE else GONE
    }

    fun setLogo(url: String) {
        useDefaultLogo = false
        // Coil loads the image asynchronously, so the logo appears after this returns.
        icon.load(url)
    }

    fun setToolbarBackgroundColor(@ColorInt colorInt: Int) {
        setBackgroundColor(colorInt)
        // If the context is not an Activity, only the view background changes.
        val activityWindow = (context as? Activity)?.window ?: return
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(
            activityWindow,
            activityWindow.decorView
        )
        // NONE forces a black status bar, but icon brightness below is still derived from
        // colorInt.
        activityWindow.statusBarColor = if (theme == Theme.NONE) {
            Color.BLACK
        } else {
            colorInt
        }

        // Dark status bar icons only on a light background
        appearanceManager.run {
            // Mid grey 0x808080 has a luminance of about 0.22, which is below 0.5 and gives light
            // icons, while white at 1.0 gives dark icons.
            windowInsetsControllerCompat.isAppearanceLightStatusBars =
                (ColorUtils.calculateLuminance(colorInt) < 0.5).not()
        }
    }

    private val dataHolder: PrefetchDataHolder
        get() = DependencyProvider.toolsModule!!.prefetchDataHolder

    private val prefetchDataHolder: PrefetchDataHolder
        get() = DependencyProvider.toolsModule!!.prefetchDataHolder

    /**
     * DARK and VL have no branch of their own and act like any theme other than LIGHT.
     */
    enum class Theme {
        UNDEFINED, NONE, LIGHT, DARK, VL
    }
}
