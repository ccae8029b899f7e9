/*
 * Binds one Message into a notification row: title, body, a local creation time and an animation
 * that stays visible only while the message is unread. setMessage and invalidateAll only set dirty
 * bits under the lock and request a rebind. The data binding framework later runs executeBindings,
 * which takes a snapshot of the flags, clears them, derives every value from the message and
 * writes the views only when bit 1 or 2 was set. The view array comes from mapBindings over the
 * root, and sViewsWithIds supplies slots 5 and 6.
 */
package com.obvaza.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.obvaza.app.R
import obvaza.domain.api.response.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dirty bits: 1 means the message changed, and 2 is the full rebind requested by invalidateAll(). executeBindings() binds
 * when either is set (mask 3). Bits 4 and 8 record whether the message is read or unread.
 */
class ItemMessageNotificationBindingImpl : ItemMessageNotificationBinding {
    /**
     * All bits start set. The constructor's invalidateAll() then narrows them to 2.
     */
    var mDirtyFlags = -1L

    /**
     * mapBindings walks root into a 7-slot array, placing views by their layout tags and by the
     * ids in sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            7,
            null,
            sViewsWithIds
        )
    )

    /**
     * Slot 0 is the root layout, slots 1 to 4 are the animation and the three text views, and slot
     * 6 is the image view; slot 5 is not passed on.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[6] as ImageView,
        bindings[1] as LottieAnimationView,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[2] as TextView
    ) {
        this.animationView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.actionText.tag = null
        this.bodyText.tag = null
        this.titleText.tag = null
        // The root keeps this binding under R.id.dataBinding, so the binding can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this)
        // Sets the flags to 2, which schedules the first full bind.
        invalidateAll()
    }

    override fun setMessage(message: Message?) {
        this.message = message
        // OR-ing keeps any pending bit 2, and the lock matches the one executeBindings uses to
        // read and clear the flags.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var currentDateTimeString: String? = null
        var titleNotificationRemoteValue: String? = null
        var dynamicTypeValue: String? = null
        // 0 is View.VISIBLE, so the animation stays shown unless the message is read.
        var animationVisibility = 0

        var dirtyFlags: Long = 0
        // Taking the flags and zeroing them in one locked step means a setMessage during binding
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val message: Message? = this.message
        val messageDirty = dirtyFlags and 3L
        if (messageDirty != 0L) {
            var dateNotificationRemoteValue: String? = null
            var bodyRead = false
            // With a null message every text stays null and bodyRead stays false.
            if (message != null) {
                titleNotificationRemoteValue = message.title
                dateNotificationRemoteValue = message.createdAt
                bodyRead = message.read
                dynamicTypeValue = message.body
            }
            // The server sends UTC timestamps, shown here in local time
            val formatString = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputFormatter = SimpleDateFormat(formatString, Locale.getDefault())
            inputFormatter.timeZone = TimeZone.getTimeZone("UTC")

            // A stored time of 18:30 in UTC is formatted below as 12:30 in a zone six hours
            // behind, because dF uses the default time zone.
            val inputDate: Date = inputFormatter.parse(dateNotificationRemoteValue)
            inputFormatter.timeZone = TimeZone.getDefault()

            // Gives day/month/year, a 24-hour time and the literal suffix Hrs.
            val dF = SimpleDateFormat("dd/MM/yyyy HH:mm 'Hrs'", Locale.getDefault())
            currentDateTimeString = dF.format(inputDate)

            val unread = !bodyRead
            if (messageDirty != 0L) {
                // Bits 8 and 4 are recorded only; nothing later in this method reads them.
                dirtyFlags = dirtyFlags or if (unread) 8L else 4L
            }
            // The animation only shows for unread messages
            if (!unread) {
                animationVisibility = View.GONE
            }
        }
        // When neither bit 1 nor bit 2 was set, the views keep their current values.
        if ((dirtyFlags and 3L) != 0L) {
            this.animationView.visibility = animationVisibility
            TextViewBindingAdapter.setText(this.actionText, currentDateTimeString)
            TextViewBindingAdapter.setText(this.bodyText, dynamicTypeValue)
            TextViewBindingAdapter.setText(this.titleText, titleNotificationRemoteValue)
        }
    }

    companion object {
        /**
         * Maps two view ids that have no binding tag to slots 5 and 6 of the array built by
         * mapBindings.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362150, 5)
            sViewsWithIds.put(2131362282, 6)
        }
    }
}
