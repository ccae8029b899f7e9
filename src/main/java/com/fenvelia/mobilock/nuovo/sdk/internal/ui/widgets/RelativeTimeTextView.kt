package com.fenvelia.mobilock.nuovo.sdk.internal.ui.widgets

import android.content.Context
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fenvelia.mobilock.nuovo.sdk.R
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * TextView which automatically updates its display of the reference time
 * relative to the current time using [android.text.format.DateUtils.getRelativeTimeSpanString]
 */
class RelativeTimeTextView : AppCompatTextView {

    /**
     * Posts to the looper of the thread that builds the view, so text updates run there.
     */
    private val handler = Handler()
    private var referenceTime: Long = 0
    private var referenceTimeText: String? = null
    private var prefix: String? = null
    private var suffix: String? = null
    private var updateTask: TimeUpdater? = null
    /**
     * True while updateTask is posted, so stopUpdates removes it only when needed.
     */
    private var scheduled: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    /**
     * Runnable that refreshes the relative time text and reschedules itself.
     */
    inner class TimeUpdater(private val referenceTime: Long) : Runnable {

        override fun run() {
            // abs lets future reference times use the same stepped intervals. For example, 3 hours
            // away gives the next refresh in 1 hour.
            val difference = Math.abs(System.currentTimeMillis() - this.referenceTime)

            // All products fit in Int: the largest, 7*24*60*60*1000, is 604,800,000.
            val update = when {
                // less than 1 hour: as soon as we need to update the minutes display
                difference <= 60 * 60 * 1000 -> 60 * 1000

                // less than 1 day: as soon as we need to update the hours display
                difference <= 24 * 60 * 60 * 1000 -> 60 * 60 * 1000

                // less than 1 week: as soon as we need to update the days display
                difference <= 7 * 24 * 60 * 60 * 1000 -> 24 * 60 * 60 * 1000

                // otherwise update each week
                else -> 7 * 24 * 60 * 60 * 1000
            }

            // refresh the displayed text
            updateText()

            // schedule the next call
            handler.postDelayed(this, update.toLong())
        }
    }

    private fun stopUpdates() {
        if (scheduled) {
            handler.removeCallbacks(updateTask!!)
            scheduled = false
        }
    }

    private fun updateText() {
        // no update if we have no reference data
        if (referenceTime == -1L) {
            return
        }

        val now = System.currentTimeMillis()
        val diff = now - referenceTime
        val relative: CharSequence
        // Covers the first 60,000 ms after the reference. Future times (negative diff) go to
        // DateUtils.
        if (diff in 0..60 * 1000) {
            relative = resources.getString(R.string.nuovo_just_now)
        } else {
            // compute the text for it
            relative = DateUtils.getRelativeTimeSpanString(referenceTime, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE)
        }

        // update the text
        text = "$prefix$relative$suffix"
    }

    fun getPrefix(): String? {
        return prefix
    }

    fun setPrefix(prefix: String?) {
        this.prefix = prefix
        updateText()
    }

    fun getSuffix(): String? {
        return suffix
    }

    fun setSuffix(suffix: String?) {
        this.suffix = suffix
        updateText()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startUpdates()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopUpdates()
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // load the reference time
        val savedState = state
        // Only the time is restored. superState is handed back to the parent after.
        setReferenceTime(savedState.time)
        super.onRestoreInstanceState(savedState.superState)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        // get the state from the parent
        val parent = super.onSaveInstanceState()

        // add the reference time in milliseconds
        val state = SavedState(parent)
        state.time = referenceTime
        return state
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any hidden state cancels the posts. VISIBLE restarts them.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            stopUpdates()
        } else {
            startUpdates()
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.RelativeTimeTextView, 0, 0)
        try {
            referenceTimeText = attr.getString(R.styleable.RelativeTimeTextView_reference_time)
            prefix = attr.getString(R.styleable.RelativeTimeTextView_relative_time_prefix)
            suffix = attr.getString(R.styleable.RelativeTimeTextView_relative_time_suffix)
            // Defaults to empty so the text has no stray prefix or suffix.
            prefix = prefix ?: ""
            suffix = suffix ?: ""
        } finally {
            attr.recycle()
        }

        var time: Long = -1
        try {
            // reference_time is read as epoch milliseconds. If it is missing or not numeric, it
            // stays -1.
            time = java.lang.Long.valueOf(referenceTimeText!!)!!
        } catch (e: Exception) {
            // keep -1 when no valid reference time was given
        }

        referenceTime = time
        // Called during construction, so updateTask is never null by the time startUpdates runs.
        setReferenceTime(time)
    }

    private fun startUpdates() {
        // Posted without delay, so the text is drawn immediately and the runnable then schedules
        // its own next run.
        handler.post(updateTask!!)
        scheduled = true
    }

    /**
     * Set the reference time, in milliseconds
     */
    fun setReferenceTime(time: Long) {
        this.referenceTime = time

        // stop any existing updates
        stopUpdates()

        this.updateTask = TimeUpdater(referenceTime)
        if (windowToken != null) {
            startUpdates()
        }
        updateText()
    }

    /**
     * Set the reference time
     *
     * @param date date in "yyyy-MM-dd HH:mm:ss" format
     */
    fun setReferenceDate(date: String?) {
        if (date == null) {
            return
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormat.timeZone = TimeZone.getDefault()
        try {
            val dateServer = dateFormat.parse(date)
            val receivedDate = dateServer.time
            // Adds the default zone's current offset. In a zone at UTC+2, two hours are added to
            // the parsed time.
            val systemTime = TimeZone.getDefault().getOffset(Date().time)
            setReferenceTime(receivedDate + systemTime)
        } catch (e: ParseException) {
            Log2.logException(e, "Time Parse Exception")
        }
    }

    class SavedState : BaseSavedState {
        var time: Long = 0

        /**
         * @see View.BaseSavedState.BaseSavedState
         */
        constructor(superState: Parcelable?) : super(superState)

        /**
         * @see View.BaseSavedState.BaseSavedState
         */
        private constructor(`in`: Parcel) : super(`in`) {
            time = `in`.readLong()
        }

        /**
         * @see View.BaseSavedState.writeToParcel
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parent state is written before time, and the Parcel constructor reads them back
            // in the same order.
            super.writeToParcel(out, flags)
            out.writeLong(time)
        }

        companion object {

            /**
             * Standard CREATOR object for constructing SavedState instances
             * from Parcels
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState? {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
