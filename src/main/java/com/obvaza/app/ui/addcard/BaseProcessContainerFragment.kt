package com.obvaza.app.ui.addcard

import androidx.databinding.ViewDataBinding

/**
 * Base of a screen that is one step of the credit process. The Hilt base supplies the layout and
 * the injection.
 */
abstract class BaseProcessContainerFragment<VDB : ViewDataBinding> : Hilt_AddCardFragment<VDB>()
