/*
 * Shows countries in a RecyclerView for choosing a phone code, filters them from SearchView input
 * and reports the tapped country through selectedCountry. Query text goes into searchQuery, which
 * feeds filteredCountries through a PhoneCodeSearchObserver source. filteredCountries is observed
 * with the given lifecycle owner and starts as the full list, and row counting and binding read
 * its current value. Tapping a row stores its code in selectedLanguageId, and rows whose code
 * matches are marked selected when they are bound.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.Country

internal class SelectPhoneCodeAdapter(
        lifecycleOwner: LifecycleOwner,
        val allCountries: List<Country>,
        var selectedLanguageId: String,
        val textColor: Int
) :
    RecyclerView.Adapter<PhoneCodeViewHolder>(),
    SearchView.OnQueryTextListener {

    val selectedCountry = MutableLiveData<Country>()

    val searchQuery = MutableLiveData<String>()
    val filteredCountries = MediatorLiveData<List<Country>>()

    init {
        filteredCountries.addSource(
            searchQuery,
            PhoneCodeSearchObserver(
                filteredCountries,
                this,
                0,
            ),
        )

        filteredCountries.observe(lifecycleOwner, StateObserver.List(this))
        filteredCountries.value = allCountries
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return filteredCountries.value?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: PhoneCodeViewHolder,
        position: Int,
    ) {

        // The position must be inside the current filtered list; a null list throws here.
        val country = filteredCountries.value?.get(position)!!
        val isChecked =
            country.code == selectedLanguageId
        holder.itemView.findViewById<TextView>(R.id.tvPhoneCode).setTextColor(holder.textColor)
        // The label is the name followed by " (+priority)", so a priority of 44 shows as "(+44)".
        holder.itemView.findViewById<TextView>(R.id.tvPhoneCode).text = country.name + " (+" + country.priority + ")"
        holder.itemView.isSelected = isChecked

        holder.itemView.setOnClickListener { listener(country) }
    }

    private fun listener(country: Country) {
        // Only rows bound after this call reflect the new selection, because no rebind is
        // requested here.
        selectedLanguageId = country.code
        selectedCountry.value = country
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): PhoneCodeViewHolder {
        return PhoneCodeViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.metamap_item_phone_code, viewGroup, false), textColor
        )
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null text is stored as an empty string, and filtering follows each change instead of
        // submit.
        searchQuery.value = newText ?: ""
        return true
    }
}
