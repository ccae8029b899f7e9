/*
 * Shows a fixed list of payments in a RecyclerView, one row per payment, with its amount,
 * formatted date and a "Pago <number>: <status>" line. The list is given at construction and never
 * changes here, so the item count is simply its size. Each holder keeps the parent's context so
 * that status strings can be resolved when a row is bound.
 */
package com.obvaza.app.ui.creaditdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.R
import com.obvaza.app.databinding.ItemPaymentDateBinding
import com.obvaza.app.formatDate
import obvaza.domain.api.response.Payment

class PaymentDateAdapter(val paymentList: List<Payment>) :
    RecyclerView.Adapter<PaymentDateAdapter.ViewHolder>() {
    override fun getItemCount(): Int = paymentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payment = paymentList[position]
        // PAID shows money_paid, while TO_PAY and LATE_PAYMENT both show to_paid. For example,
        // payment 3 with status LATE_PAYMENT reads "Pago 3: " followed by the to_paid text. The
        // when is used as a value, so every new StatusPay needs a branch here.
        holder.binding.thirdText.text = String.format("Pago %s: %s", payment.payNumber, when (payment.status) {
                Payment.StatusPay.PAID -> {
                    holder.context.getString(R.string.money_paid)
                }
                Payment.StatusPay.TO_PAY, Payment.StatusPay.LATE_PAYMENT -> {holder.context.getString(
                    R.string.to_paid
                )
                }

        })

        holder.binding.secondText.text = formatDate(payment.date)

        // The amount is shown exactly as given, with no formatting.
        holder.binding.firstText.text = payment.amount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching to the parent, because the RecyclerView attaches rows itself.
        return ViewHolder(
            ItemPaymentDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context
        )
    }

    class ViewHolder(val binding: ItemPaymentDateBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {}
}
