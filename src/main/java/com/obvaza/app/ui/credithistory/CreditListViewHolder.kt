/*
 * Shared base for both row holders; it takes the root view of any view binding.
 */
package com.obvaza.app.ui.credithistory

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CreditListViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root)
