/*
 * A CardView-based button that inflates a label layout, styles itself from XML attributes and,
 * when clicked, starts the verification flow through MetamapSdk with values stored earlier by one
 * of the setParams overloads. Colours from XML, setButtonColor or setTextColor are kept in fields
 * and copied into any metadata config, both when setParams runs and again on each click, so later
 * colour changes still reach the flow. A click before an activity and client id have been stored
 * shows a toast instead. onDraw paints a white circle over the card background.
 */
package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.MetamapSdk.DEFAULT_REQUEST_CODE
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.core.utils.setDebouncedClickListener

@Keep
class MetamapButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * activity and clientId stay null until a setParams overload runs, and the click handler needs
     * both before it starts anything.
     */
    private var activity: Activity? = null
    private var clientId: String? = null
    private var flowId: String? = null
    private var metadata: Metadata? = null
    /**
     * Only the first setParams overload changes this value, and it is read only on the
     * startActivityForResult path.
     */
    private var requestCode: Int = DEFAULT_REQUEST_CODE
    private var configurationId: String? = null
    private var encryptionConfigurationId: String? = null
    /**
     * Lazy because the view exists only after the inflate call in init, so it must not be read
     * before that call.
     */
    private val labelTextView: TextView by lazy {
        findViewById(R.id.tvLabelText)
    }
    private val paint = Paint()
    /**
     * When non-null, clicks go through this launcher and requestCode is not used.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    @ColorInt
    private var buttonColor: Int = 0

    @ColorInt
    private var buttonTextColor: Int = 0

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        // Assigning flags replaces every flag on the Paint with ANTI_ALIAS_FLAG alone.
        paint.flags = ANTI_ALIAS_FLAG
        // Attaches the layout to this view, which has to happen before setTextColor and setText
        // below read labelTextView.
        LayoutInflater.from(context).inflate(R.layout.metamap_fragment_login_button, this, true)

        radius = resources.getDimensionPixelSize(R.dimen.mm_button_corner_radius).toFloat()
        minimumHeight = resources.getDimensionPixelSize(R.dimen.mm_button_min_height)
        // Both default style arguments are 0, so values come only from attrs and the theme;
        // missing attributes fall back to the resource colours and string read below.
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MetamapLoginButton, 0, 0)
        buttonColor = styledAttributes.getColor(
            R.styleable.MetamapLoginButton_color,
            ContextCompat.getColor(context, R.color.metamap_appearance_accent_color)
        )
        buttonTextColor = styledAttributes.getColor(
            R.styleable.MetamapLoginButton_textColor,
            ContextCompat.getColor(context, R.color.metamap_primary_text_inverse)
        )
        setCardBackgroundColor(buttonColor)
        setTextColor(buttonTextColor)

        setText(
            styledAttributes.getString(R.styleable.MetamapLoginButton_text)
                ?: context.getString(R.string.metamap_label_verify_me)
        )
        // The TypedArray is recycled only after every attribute has been read from it.
        styledAttributes.recycle()
        setDebouncedClickListener {
            // If activity or clientId is null the chain yields null and the elvis shows the toast;
            // otherwise startFlow returns Unit, which is non-null, so no toast appears.
            activity?.let { activity ->
                clientId?.let { clientId ->
                    // Applies the current button colours to the metadata config before starting
                    metadata = metadata?.let {
                        Metadata(
                            it.config.copy(
                                buttonColor = buttonColor,
                                titleTextColor = buttonTextColor
                            )
                        )
                    }
                    // The launcher path is preferred; the requestCode path runs only when no
                    // launcher has been stored.
                    launcher?.let {
                        MetamapSdk.startFlow(
                            launcher = it,
                            activity = activity,
                            clientId = clientId,
                            flowId = flowId,
                            metadata = metadata,
                            configurationId = configurationId,
                            encryptionConfigurationId = encryptionConfigurationId
                        )
                    } ?: MetamapSdk.startFlow(
                        activity = activity,
                        clientId = clientId,
                        flowId = flowId,
                        metadata = metadata,
                        requestCode = requestCode,
                        configurationId = configurationId,
                        encryptionConfigurationId = encryptionConfigurationId
                    )
                }
            } ?: showMissingParamsError()
        }
    }

    private fun showMissingParamsError() {
        Toast.makeText(context, "Params are not set.", Toast.LENGTH_SHORT).show()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is 1.8 times the height and the centre sits one radius left of
        // Util.dpToPx(context, 80f), so the circle's rightmost point stays at that x; for a height
        // of 50 px the radius is 90 px and the centre y is 25 px.
        canvas.drawCircle(
            Util.dpToPx(context, 80f) - height * 1.8f, height / 2f, height * 1.8f, paint
        )
    }

    /**
     * The stored colour is what the click handler copies into the metadata, so a change here
     * reaches the next flow start.
     */
    fun setButtonColor(@ColorInt buttonColor: Int) {
        setCardBackgroundColor(buttonColor)
        this.buttonColor = buttonColor
    }

    fun setTextColor(@ColorInt buttonTextColor: Int) {
        labelTextView.setTextColor(buttonTextColor)
        this.buttonTextColor = buttonTextColor
    }

    fun setText(text: CharSequence?) {
        labelTextView.text = text
    }

    fun getText(): CharSequence? = labelTextView.text

    @Suppress(names = ["unused"])
    @JvmOverloads
    fun setParams(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null
    ) {
        this.activity = activity
        this.clientId = clientId
        this.flowId = flowId
        // Metadata is rebuilt with the current colours; null stays null, so no colours are sent
        // when no metadata is given.
        this.metadata = metadata?.let {
            Metadata(
                it.config.copy(
                    buttonColor = buttonColor, titleTextColor = buttonTextColor
                )
            )
        }
        this.requestCode = requestCode
        this.configurationId = configurationId
        this.encryptionConfigurationId = encryptionConfigurationId
    }

    @Suppress(names = ["unused"])
    @JvmOverloads
    fun setParams(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null
    ) {
        this.launcher = launcher
        this.activity = activity
        this.clientId = clientId
        this.flowId = flowId
        this.metadata = metadata?.let {
            Metadata(
                it.config.copy(
                    buttonColor = buttonColor, titleTextColor = buttonTextColor
                )
            )
        }
        this.configurationId = configurationId
        this.encryptionConfigurationId = encryptionConfigurationId
    }
}
