package com.obvaza.app.ui.survey.address

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentAddressBinding
import com.obvaza.app.navigateSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressFragment : Hilt_AddressFragment<FragmentAddressBinding>() {

    companion object {
        /**
         * A zip code is looked up once it has this many digits.
         */
        const val ZIP_CODE_LENGTH: Int = 5
    }

    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))

    val addressViewModel: AddressViewModel by createViewModelLazy(
        AddressViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        CreationExtrasProvider(ownerLazy),
        AddressFragmentFactoryProducer(this, ownerLazy)
    )

    /**
     * Suburb of the saved address, kept until the zip-code lookup has filled the suburb list.
     */
    var pendingAddress: String? = null

    /**
     * Lazy because resources need an attached context.
     */
    val listSpinnerLivingPlace: Array<String> by lazy {
        resources.getStringArray(R.array.livingPlaceOptions)
    }
    val listSpinnerProofOfAddress: Array<String> by lazy {
        resources.getStringArray(R.array.proofOfAddressOptions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(addressViewModel)

        addressViewModel.personalData.observe(viewLifecycleOwner, PersonResultHandler(this))
        addressViewModel.zipCodeAddress.observe(viewLifecycleOwner, ZipCodeResultHandler(this))
        addressViewModel.addressResult.observe(viewLifecycleOwner, SaveResultHandler(this))

        // A complete zip code asks for its state, municipality, city and suburbs.
        binding.editTextZipCode.doAfterTextChanged {
            binding.inputLayoutZipCode.error = null
            val zipCode = it?.toString().orEmpty()
            if (zipCode.length == ZIP_CODE_LENGTH) {
                addressViewModel.getAddress(zipCode)
            }
        }
        binding.editTextStreet.doAfterTextChanged { binding.inputLayoutStreet.error = null }
        binding.editTextNumExt.doAfterTextChanged { binding.inputLayoutNumExt.error = null }

        // The lists have no two-way binding: a chosen item is written into the bound address.
        binding.autoCompleteSuburb.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                binding.address?.suburb = parent.getItemAtPosition(position).toString()
                binding.inputLayoutSuburb.error = null
            }
        binding.autoCompleteLivingPlace.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                binding.address?.livingPlace = parent.getItemAtPosition(position).toString()
                binding.inputLayoutLivingPlace.error = null
            }
        binding.autoCompleteVoucher.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                binding.address?.voucher = parent.getItemAtPosition(position).toString()
                binding.inputLayoutVoucher.error = null
            }

        addressViewModel.getPersonalData()
        // The first survey's code, which saving the address sets as the next step.
        addressViewModel.startForm()
    }

    /**
     * Back to the personal data screen, in the credit request process.
     */
    fun navigateToPersonalData() {
        findNavController().navigateSafely(AddressFragmentDirections.toPersonalDataFragment2())
    }
}
