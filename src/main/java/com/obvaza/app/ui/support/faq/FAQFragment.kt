/*
 * Shows the FAQ screen and attaches a FaqClickListener with a distinct code to five views. It
 * routes system back to navigateUp and offers navigateToQuestion, which opens a question by
 * numeric id.
 */
package com.obvaza.app.ui.support.faq

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentFaqBinding

class FAQFragment : BaseFragment<FragmentFaqBinding>(R.layout.fragment_faq) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Codes run from 0 for imageView to 4 for firstLayout. Their meaning is decided by
            // FaqClickListener.
            imageView.setOnClickListener(FaqClickListener(this@FAQFragment, 0))
            thirdLayout.setOnClickListener(FaqClickListener(this@FAQFragment, 1))
            fourthLayout.setOnClickListener(FaqClickListener(this@FAQFragment, 2))
            secondLayout.setOnClickListener(FaqClickListener(this@FAQFragment, 3))
            firstLayout.setOnClickListener(FaqClickListener(this@FAQFragment, 4))
        }
        // The callback is tied to viewLifecycleOwner, so it is dropped along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp()
            }
        })
    }

    /**
     * This function is public so code holding the fragment can open a question. The id travels as
     * the idQuestion argument built by FAQFragmentDirections.
     */
    fun navigateToQuestion(id: Int) {
        findNavController().navigate(FAQFragmentDirections.toQuestionsFaqFragment(id))
    }
}
