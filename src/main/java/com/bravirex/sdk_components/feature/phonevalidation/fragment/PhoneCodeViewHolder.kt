/*
 * Holds one phone-code row view together with the text colour used to bind it.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PhoneCodeViewHolder(itemView: View, val textColor: Int) : RecyclerView.ViewHolder(itemView){

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
