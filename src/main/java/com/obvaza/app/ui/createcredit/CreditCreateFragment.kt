package com.obvaza.app.ui.createcredit

import androidx.fragment.app.Fragment

/**
 * The credit-creation destination of the home graph; its button (FragmentClickListener's
 * CREDIT_CREATE_INDEX branch) goes on to the credit details through this fragment's NavController.
 */
class CreditCreateFragment : Fragment()
