/*
 * Shows the user's profile screen and reacts to three view-model results. Each onStart requests
 * the user name, which is written into the two name fields. After the views exist it asks for the
 * active credit and shows the legal section only when that credit's status is ACTIVE. A successful
 * verification-code result navigates to the update-phone screen, passing phoneNumber. Five buttons
 * share ProfileClickListener and are told apart by index.
 */
package com.obvaza.app.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obvaza.app.BaseFragment
import com.obvaza.app.databinding.ProfileFragmentBinding
import com.obvaza.app.navigateSafely
import com.obvaza.app.ui.home.HomeViewModel
import com.obvaza.app.ui.updatephone.UpdatePhoneViewModel
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import obvaza.domain.api.response.Credit

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<ProfileFragmentBinding>() {

    /**
     * Left public, like updatePhoneViewModel and phoneNumber, so code that holds the fragment can
     * reach them.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    val updatePhoneViewModel: UpdatePhoneViewModel by viewModels()
    /**
     * Starts empty and is passed as-is in validation, so it must be set before a verification
     * result arrives.
     */
    var phoneNumber: String = ""

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the name is fetched again each time the fragment returns to
        // the foreground.
        lifecycleScope.launch { profileViewModel.getNameUser() }
    }

    /**
     * The first entry fills the last-name field and the second fills the name field; a list with
     * fewer than two entries throws an index error.
     */
    private fun printName(list: ArrayList<String>): ProfileFragmentBinding = binding.apply {

        addLastName.text = list[0]
        addName.text = list[1]
    }

    /**
     * The status value is ignored, so any successful verification result leads to navigation.
     */
    private fun validation(status: Boolean) {
        findNavController().navigateSafely(ProfileFragmentDirections.toUpdatePhoneFragment(phoneNumber))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileViewModel.nameLiveData.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = { nameResult ->
            handleViewModelResult(
                nameResult,
                onSuccess = ::printName
            )
        }))

        // A response whose credit is null leaves clLegal with its current visibility.
        homeViewModel.creditActiveLiveData.observe(viewLifecycleOwner) { creditResult ->
            handleViewModelResult(
                creditResult,
                onSuccess = { creditResponse ->
                // Verificar el estado del crédito
                    creditResponse.credit?.let { credit ->
                    val hasActiveLoan = credit.status == Credit.Status.ACTIVE
                    // Mostrar la sección legal solo con un crédito activo
                    binding.clLegal.visibility = if (hasActiveLoan) View.VISIBLE else View.GONE
                    }
                },
                onError = ::showErrorMessage
            )
        }

        /**
         * Manejador del resultado de [UpdatePhoneViewModel]
         */
        updatePhoneViewModel.verificationCodeResult.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = { validationResult ->
            handleViewModelResult(
                validationResult,
                onSuccess = ::validation,
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        }))

        // The index identifies each button: 0 is my data, 1 edit phone, 2 loans, 3 fees and 4 the
        // legal section.
        binding.btnMyData.setOnClickListener(ProfileClickListener(this@ProfileFragment,0))
        binding.btnEditPhone.setOnClickListener(ProfileClickListener(this@ProfileFragment,1))
        binding.btnMyLoans.setOnClickListener(ProfileClickListener(this@ProfileFragment,2))
        binding.btnFees.setOnClickListener(ProfileClickListener(this@ProfileFragment,3))
        binding.clLegal.setOnClickListener(ProfileClickListener(this@ProfileFragment,4))

        // Called after the observer above is registered, so the result has a listener when it
        // arrives.
        homeViewModel.getActiveCredit()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
