/*
 * Shows a list of payments in a RecyclerView, one row per Payment, with the date in the first text
 * and the amount in the second. The list is fixed at construction, and getItemCount bounds the
 * positions that bind reads.
 */
package com.obvaza.app.ui.preapprovedcredit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvaza.app.databinding.ItemPaymentsPerApprovedBinding
import obvaza.domain.api.response.Payment

class PreApprovedPaymentAdapter(private val payments: List<Payment>) : RecyclerView.Adapter<PreApprovedPaymentAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPaymentsPerApprovedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Passing parent with attachToRoot false resolves layout params while leaving RecyclerView
         * to attach the row itself.
         */
        val binding = ItemPaymentsPerApprovedBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position ranges from 0 to payments.size minus 1, because getItemCount returns
        // payments.size.
        val item = payments[position]
        holder.binding.firstText.text = item.date
        holder.binding.secondText.text = item.amount
    }

    override fun getItemCount(): Int = payments.size
}
