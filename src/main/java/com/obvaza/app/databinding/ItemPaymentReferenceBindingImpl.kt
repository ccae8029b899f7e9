/*
 * Binds one BankRef payment reference onto an item layout, showing its account, cie, holder and
 * reference texts and a channel icon. setBankRef and invalidateAll set bits in mDirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes and clears those bits and,
 * when bit 1 or 2 is set, writes the texts, visibilities and icon. Each empty or null text hides
 * its label, and for account, cie and reference also its row; a null bankRef blanks every text.
 */
package com.obvaza.app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.obvaza.app.R
import obvaza.domain.api.response.BankRef

/**
 * Dirty bits: 1 means bankRef changed, and 2 is the full rebind from invalidateAll(). Mask 3 gates binding.
 * The bit pairs 4/8, 256/512, 16/32 and 64/128 record whether account, cie, holder and reference
 * are empty or filled.
 */
class ItemPaymentReferenceBindingImpl : ItemPaymentReferenceBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, so the first
     * executeBindings does a full bind.
     */
    var mDirtyFlags = -1L

    /**
     * mapBindings collects the layout's views into a 17-slot array, placing the views listed in
     * sViewsWithIds at their slots, then hands the array to the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            17,
            null,
            sViewsWithIds
        )
    )

    /**
     * Each array slot is cast to the view type the superclass expects at that position, with slot
     * 0 as the root ConstraintLayout; a slot holding another type or null makes the cast fail.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[7] as ConstraintLayout,
        bindings[5] as ConstraintLayout,
        bindings[3] as ConstraintLayout,
        bindings[14] as ImageView,
        bindings[12] as ImageView,
        bindings[10] as ImageView,
        bindings[15] as ImageView,
        bindings[1] as ImageView,
        bindings[9] as TextView,
        bindings[8] as TextView,
        bindings[6] as TextView,
        bindings[2] as TextView,
        bindings[4] as TextView
    ) {
        this.firstRow.tag = null
        this.secondRow.tag = null
        this.thirdRow.tag = null
        this.fifthIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.secondLabel.tag = null
        this.thirdLabel.tag = null
        this.fourthLabel.tag = null
        this.txtReferenceNumber.tag = null
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setBankRef(bankRef: BankRef?) {
        this.bankRef = bankRef
        synchronized(this) {
            // Bit 1 marks bankRef as changed; the OR keeps a pending full-rebind bit 2.
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Listeners for field id 16 are notified, and requestRebind schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True until executeBindings clears the flags, for example right after construction,
            // when they hold 2.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false
    }

    override fun executeBindings() {
        var clFirstRowRefVView: Int = 0
        var clFirstRowRef2V: Int = 0
        var tvRef3Visibility: Int = 0
        var clFirstRowRef3V: Int = 0
        var bankRefAccount: String? = null
        var bankRefCie: String? = null
        var bankRefHolder: String? = null
        var bankRefReference: String? = null
        var bankRefBankName: String? = null

        var dirtyFlags: Long = 0
        // Flags are copied and reset under the lock, so a setBankRef arriving during this bind
        // sets bit 1 again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val bankRef: BankRef? = this.bankRef
        val bankRefDirty = dirtyFlags and 3L
        // Example: with account "123", cie "", holder null and reference "R1", firstRow and
        // thirdRow stay VISIBLE while secondRow, thirdLabel and fourthLabel become GONE.
        if (bankRefDirty != 0L) {
            // With a null bankRef all five values stay null, so every text is empty and each row
            // and label is hidden.
            if (bankRef != null) {
                bankRefAccount = bankRef.account
                bankRefCie = bankRef.cie
                bankRefHolder = bankRef.holder
                bankRefReference = bankRef.reference
                bankRefBankName = bankRef.bankName
            }
            val text1IsEmpty = TextUtils.isEmpty(bankRefAccount)
            val text2IsEmpty = TextUtils.isEmpty(bankRefCie)
            val text3IsEmpty = TextUtils.isEmpty(bankRefHolder)
            val text4IsEmpty = TextUtils.isEmpty(bankRefReference)
            if (bankRefDirty != 0L) {
                dirtyFlags = dirtyFlags or if (text1IsEmpty) 8L else 4L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or if (text2IsEmpty) 512L else 256L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or if (text3IsEmpty) 32L else 16L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = dirtyFlags or if (text4IsEmpty) 128L else 64L
            }
            // Rows without a value are hidden
            clFirstRowRefVView = if (text1IsEmpty) View.GONE else View.VISIBLE
            clFirstRowRef2V = if (text2IsEmpty) View.GONE else View.VISIBLE
            tvRef3Visibility = if (text3IsEmpty) View.GONE else View.VISIBLE
            clFirstRowRef3V = if (text4IsEmpty) View.GONE else View.VISIBLE
        }
        // With neither bit 1 nor bit 2 set, the views keep what the last bind wrote.
        if ((dirtyFlags and 3L) != 0L) {
            this.firstRow.visibility = clFirstRowRefVView
            this.secondRow.visibility = clFirstRowRef2V
            this.thirdRow.visibility = clFirstRowRef3V

            // Icon of the payment channel, picked by its name
            val ivIconRow5RefDrawable: Int? = when (bankRefBankName) {
                "Pago en banamex" -> 2131231385
                "Pago en banorte" -> 2131231373
                "Pago en santander" -> 2131231438
                "Pago en bbva" -> 2131231374
                "Pago en oxxo" -> 2131231430
                "Pago en transferencia electronica" -> 2131231444
                "Pago en paycash" -> 2131231432
                else -> null
            }
            // Names must match exactly, case included. An unlisted or null bankName puts back the
            // layout's icon.
            if (ivIconRow5RefDrawable != null) {
                // The drawable chosen by the when is loaded through the icon view's own context.
                this.fifthIcon.setImageDrawable(
                    ContextCompat.getDrawable(this.fifthIcon.context, ivIconRow5RefDrawable)
                )
            } else {
                this.fifthIcon.setImageResource(R.drawable.icon)
            }

            // Each label gets its text and its own value's visibility, so an empty holder hides
            // fourthLabel even though no row depends on it.
            TextViewBindingAdapter.setText(this.secondLabel, bankRefAccount)
            this.secondLabel.visibility = clFirstRowRefVView
            TextViewBindingAdapter.setText(this.thirdLabel, bankRefCie)
            this.thirdLabel.visibility = clFirstRowRef2V
            TextViewBindingAdapter.setText(this.fourthLabel, bankRefHolder)
            this.fourthLabel.visibility = tvRef3Visibility
            TextViewBindingAdapter.setText(this.txtReferenceNumber, bankRefReference)
            this.txtReferenceNumber.visibility = clFirstRowRef3V
        }
    }

    companion object {
        /**
         * Filled once when the class loads; mapBindings reads it to put views with these ids at
         * slots 9 to 16 of the bindings array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363021, 9)
            sViewsWithIds.put(2131362281, 10)
            sViewsWithIds.put(2131362943, 11)
            sViewsWithIds.put(2131362280, 12)
            sViewsWithIds.put(2131362937, 13)
            sViewsWithIds.put(2131362279, 14)
            sViewsWithIds.put(2131362320, 15)
            sViewsWithIds.put(2131363175, 16)
        }
    }

}
