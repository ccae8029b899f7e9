/*
 * Declares a fragment for the questions layout whose behaviour comes entirely from BaseFragment.
 */
package com.obvaza.app.ui.survey.questions

import com.obvaza.app.BaseFragment
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentQuestionsBinding

class QuestionsFragment : BaseFragment<FragmentQuestionsBinding>(R.layout.fragment_questions)
