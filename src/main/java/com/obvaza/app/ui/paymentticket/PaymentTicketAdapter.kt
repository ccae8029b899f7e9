/*
 * Shows a list of bank payment references as RecyclerView rows, one row per BankRef. Each bind
 * passes the BankRef to the row's layout, then chooses between a Base64 barcode image and the
 * reference text. It also attaches a PaymentTicketClickListener to each of the three icons, built
 * from that row's data, this adapter and a mode constant. The OnclickListener passed in is held
 * publicly, next to the fixed bank list.
 */
package com.obvaza.app.ui.paymentticket

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.obvaza.app.R
import com.obvaza.app.databinding.ItemPaymentReferenceBinding
import obvaza.domain.api.response.BankRef

/**
 * The bank list is held as given and never replaced here, so getItemCount and positions always
 * follow that one list.
 */
class PaymentTicketAdapter(
    private val banks: List<BankRef>,
    val listener: OnclickListener
) :
    RecyclerView.Adapter<PaymentTicketAdapter.PaymentTicketViewHolder>() {

    interface OnclickListener {
        fun onClickRef(ref: String)
        fun onClickCie(cie: String)
        fun onClickAccount(account: String)
    }

    override fun getItemCount(): Int {
        return banks.count()
    }

    override fun onBindViewHolder(holder: PaymentTicketViewHolder, position: Int) {
        val data = banks[position]
        holder.binding.apply {
            setBankRef(data)
            // Rows are recycled, so both branches set the visibility of both views; otherwise a
            // reused row could keep the barcode or text state of an earlier bank.
            if (data.img != null) {
                // img must contain a comma, since get(1) throws otherwise. Only the text between
                // the first and second comma is decoded, e.g. "prefix,QUJD" decodes "QUJD".
                val base64String: List<String>? = data.img?.split(",")
                val base64Image: String? = base64String?.get(1)
                val decodedString: ByteArray =
                    Base64.decode(base64Image, Base64.DEFAULT)
                val decodedByte = BitmapFactory.decodeByteArray(
                    decodedString,
                    0,
                    decodedString.size
                )
                this.imgBarcode.isVisible = true
                this.txtReferenceNumber.isVisible = false
                imgBarcode.load(decodedByte)
            } else {
                this.imgBarcode.isVisible = false
                this.txtReferenceNumber.isVisible = true
            }
            // Only an exact, case-sensitive match of this bank name gets the reference label.
            firstLabel.text = holder.context.getString(
                if (data.bankName == "Pago en transferencia electronica") R.string.reference_number else R.string.payment_reference
            )
            // Listeners are rebuilt on every bind, so a recycled row acts on its current BankRef
            // and not on an earlier one.
            thirdIcon.setOnClickListener(
                PaymentTicketClickListener(
                    bankRef = data,
                    adapter = this@PaymentTicketAdapter,
                    PaymentTicketClickListener.REFERENCE_CLICK_MODE
                )
            )
            secondIcon.setOnClickListener(
                PaymentTicketClickListener(
                    bankRef = data,
                    adapter = this@PaymentTicketAdapter,
                    PaymentTicketClickListener.CIE_CLICK_MODE
                )
            )
            firstIcon.setOnClickListener(
                PaymentTicketClickListener(
                    bankRef = data,
                    adapter = this@PaymentTicketAdapter,
                    PaymentTicketClickListener.ACCOUNT_CLICK_MODE
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentTicketViewHolder {
        return PaymentTicketViewHolder(
            binding = ItemPaymentReferenceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            context = parent.context
        )
    }

    /**
     * The context is taken from the parent in onCreateViewHolder, and onBindViewHolder uses it to
     * resolve the label string.
     */
    inner class PaymentTicketViewHolder(
        val binding: ItemPaymentReferenceBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)
}
