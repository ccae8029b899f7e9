package com.obvaza.app.ui.creditrequest

import androidx.databinding.ViewDataBinding

/**
 * Base of the credit request screen. The Hilt base supplies the layout and the injection; result
 * handling (handleViewModelResult, showErrorMessage, the loader) comes from BaseFragment.
 */
abstract class ResultFragment<VDB : ViewDataBinding> : Hilt_CreditRequestFragment<VDB>()
