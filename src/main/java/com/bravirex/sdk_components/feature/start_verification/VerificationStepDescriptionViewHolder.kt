/*
 * Wraps one inflated preview row and carries the appearance manager; the adapter finds the row's
 * child views on each bind.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager

internal class VerificationStepDescriptionViewHolder(itemView: View, val appearanceManager: AppearanceManager) :
    RecyclerView.ViewHolder(itemView)
