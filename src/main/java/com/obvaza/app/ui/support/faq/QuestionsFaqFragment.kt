/*
 * Shows one category of frequently asked questions. When the view is created it builds all four
 * question lists from string resources, then picks one list and a title using the idQuestion
 * navigation argument. The chosen list is bound to a RecyclerView, and tapping a row opens the
 * detail screen with the title, question and response. The toolbar icon and the system back button
 * both leave the screen.
 */
package com.obvaza.app.ui.support.faq

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentQuestionsFaqBinding
import obvaza.domain.api.response.ItemQuestions
import obvaza.domain.api.response.QuestionsFaq

class QuestionsFaqFragment : BaseFragment<FragmentQuestionsFaqBinding>(R.layout.fragment_questions_faq) {

    private val args: QuestionsFaqFragmentArgs by navArgs()
    /**
     * The value is read lazily, so the arguments are parsed only on first use; a missing
     * idQuestion makes fromBundle throw IllegalArgumentException.
     */
    private val idQuestion: Int by lazy { args.idQuestion }
    /**
     * This stays unset until the when block assigns it, and it is read both for the header and for
     * every detail navigation.
     */
    private lateinit var title: String
    private lateinit var questions: QuestionsFaq
    /**
     * The list stays empty unless idQuestion selects one of the four lists.
     */
    private var items: List<ItemQuestions> = emptyList()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists are rebuilt from string resources each time the view is created, so they use
        // the current configuration's strings.
        val listCreditQuestions = arrayOf(
            ItemQuestions(





                getString(R.string.credit_question_1),
                getString(R.string.credit_response_1)),
            ItemQuestions(
                getString(R.string.credit_question_2),
                getString(R.string.credit_response_2)),
            ItemQuestions(
                getString(R.string.credit_question_3),
                getString(R.string.credit_response_3)),
            ItemQuestions(
                getString(R.string.credit_question_4),
                getString(R.string.credit_response_4)),
            ItemQuestions(
                getString(R.string.credit_question_5),
                getString(R.string.credit_response_5)),
        ).asList()

        val listPaymentQuestions = arrayOf(
            ItemQuestions(

                getString(R.string.payment_question_1),
                getString(R.string.payment_response_1)),
            ItemQuestions(
                getString(R.string.payment_question_2),
                getString(R.string.payment_response_2)),
            ItemQuestions(
                getString(R.string.payment_question_3),
                getString(R.string.payment_response_3)),
            ItemQuestions(
                getString(R.string.payment_question_5),
                getString(R.string.payment_response_5)),
            ItemQuestions(
                getString(R.string.payment_question_6),
                getString(R.string.payment_response_6)),
            ItemQuestions(
                getString(R.string.payment_question_7),
                getString(R.string.payment_response_7)),
            ItemQuestions(
                getString(R.string.payment_question_8),
                getString(R.string.payment_response_8)),
        ).asList()

        val listDevicesQuestions = arrayOf(
            ItemQuestions(
                getString(R.string.device_question_1),
                getString(R.string.device_response_1)),
            ItemQuestions(
                getString(R.string.device_question_2),
                getString(R.string.device_response_2)),
            ItemQuestions(
                getString(R.string.device_question_3),
                getString(R.string.device_response_3)),
            ItemQuestions(
                getString(R.string.device_question_4),
                getString(R.string.device_response_4)),
            ItemQuestions(
                getString(R.string.device_question_5),
                getString(R.string.device_response_5)),
        ).asList()

        val listConfigQuestions = listOf(
            ItemQuestions(
                getString(R.string.config_question_1),
                getString(R.string.config_response_1))
        )

        // The lists are passed positionally in credit, payment, device and config order, with
        // five, seven, five and one entries.
        questions = QuestionsFaq(
            listCreditQuestions,
            listPaymentQuestions,
            listDevicesQuestions,
            listConfigQuestions
        )

        // Ids 1 to 4 choose credit, payment, device and config. Any other id leaves items empty
        // and title uninitialized, so reading title just below throws
        // UninitializedPropertyAccessException.
        when(idQuestion){
            1 -> {
                title = getString(R.string.my_credit)
                items = questions.listQuestionCredit
            }
            2 -> {
                title = getString(R.string.payment)
                items = questions.listQuestionPayment
            }
            3 -> {
                title = getString(R.string.device_response)
                items = questions.listQuestionDevice
            }
            4 -> {
                title = getString(R.string.config_response)
                items = questions.listQuestionConfig
            }
        }

        binding.titleView.text = title
        // The back icon reuses the BACK branch of DispatchClickListener, which casts this fragment
        // and navigates up.
        binding.icon.setOnClickListener(DispatchClickListener(DispatchClickListener.BACK, this))
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        binding.questionList.setHasFixedSize(true)
        // Each tapped item supplies its own question and response, while the title is the category
        // title chosen above; for example, id 2 sends the payment title with every payment item.
        binding.questionList.adapter = QuestionsAdapter(items) {
            val navController = findNavController()
            navController.navigate(
                QuestionsFaqFragmentDirections.toQuestionFaqDetailsFragment(
                    title,
                    it.questions,
                    it.response
                )
            )
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. While it is enabled, navigateUp() replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateUp()
                }
            }
        )
    }
}
