/*
 * Shows one FAQ entry, filling a title, a question and an answer from the navigation arguments.
 * The answer accepts link taps. The icon is handled by a shared FragmentClickListener, and system
 * back goes to navigateUp while the view exists.
 */
package com.obvaza.app.ui.support.faq

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.bravirex.sdk_components.featue_common.ui.common.FragmentClickListener
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentQuestionFaqDetailsBinding

class QuestionFaqDetailsFragment :
        BaseFragment<FragmentQuestionFaqDetailsBinding>(R.layout.fragment_question_faq_details) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LinkMovementMethod makes links inside the answer text respond to taps instead of
        // displaying as plain text only.
        binding.answerView.movementMethod = LinkMovementMethod.getInstance()
        // The first read of navArgs parses the fragment's arguments through fromBundle. A missing
        // or null title, question or response throws at this point.
        binding.titleView.text = navArgs.title
        binding.questionView.text = navArgs.question
        binding.answerView.text = navArgs.response
        // The icon's tap goes to FragmentClickListener with this fragment and the code 29.
        binding.icon.setOnClickListener(FragmentClickListener(this, 29))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp()
            }
        })
    }

    /**
     * The delegate is resolved lazily, so declaring it after onViewCreated does not matter; it is
     * first read inside that method.
     */
    private val navArgs: QuestionFaqDetailsFragmentArgs by navArgs()
}
