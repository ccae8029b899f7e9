/*
 * Row holder for section headers that exposes the inflated header binding directly.
 */
package com.obvaza.app.ui.credithistory

import com.obvaza.app.databinding.ItemHeaderHistoryCreditBinding

class CreditHeaderViewHolder(val binding: ItemHeaderHistoryCreditBinding):
    CreditListViewHolder(binding)
