/*
 * Hosts a survey in a pager that only code can move. When the view is created, a shimmer
 * placeholder is shown and the shared view model is asked for a survey. When the result arrives, a
 * form page is appended and the pager advances. Form pages call back here on back or finish, which
 * either requests a preview or navigates away. The adapter's fragment list is the shared state:
 * finishing trims it and destroying the view clears it.
 */
package com.obvaza.app.ui.survey

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentSurveyBinding
import com.obvaza.app.ui.main.MainViewModel
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SurveyFragment : Hilt_SurveyFragment<FragmentSurveyBinding>(), BackButtonListener,
    FinishNextSurveyListener {
    private val mainViewModel: MainViewModel by activityViewModels()
    private var pagerAdapter: SurveyAdapter? = null
    /**
     * Set only by the page-change callback below; finishSurvey reads it to choose which page to
     * drop.
     */
    var currentPage = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()

        pagerAdapter = SurveyAdapter(this)
        // Swiping is off, so pages change only through currentItem changes in code.
        binding.surveyPager.isUserInputEnabled = false
        binding.surveyPager.offscreenPageLimit = 1
        binding.surveyPager.isSaveEnabled = false
        binding.surveyPager.adapter = pagerAdapter

        mainViewModel.getSurvey()
        mainViewModel.surveyResult.observe(viewLifecycleOwner, EventObserver {
            handleViewModelResult(
                it,
                { survey ->
                    binding.facebookShimmerLayout.stopShimmer()
                    binding.facebookShimmerLayout.visibility = View.GONE
                    binding.surveyPager.visibility = View.VISIBLE

                    pagerAdapter?.apply {
                        // Each successful result adds another page carrying this survey and this
                        // fragment as its back and finish listener.
                        val formFragment = SurveyFormFragment()
                        formFragment.arguments = Bundle().apply {
                            putParcelable("survey", survey)
                        }
                        formFragment.backButtonListener = this@SurveyFragment
                        formFragment.finishNextSurveyListener = this@SurveyFragment
                        survey.code?.let { formFragment.currentFormId = it }
                        fragments.add(formFragment)
                        notifyItemInserted(fragments.size - 1)
                    }

                    // Moves one page past the current item, toward the page just appended.
                    binding.surveyPager.currentItem += 1
                    pagerAdapter?.notifyItemChanged(currentPage)
                },
                this::showErrorMessage
            )
        })

        binding.surveyPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    /**
     * Loading stays visible after a preview request; a null id leaves for the survey list instead.
     */
    override fun onClickBackListener(formInstanceId: String?) {
        showLoading()
        if (formInstanceId != null) {
            mainViewModel.loadSurveyPreview(formInstanceId)
        } else {
            binding.surveyPager.removeAllViews()
            findNavController().navigate(R.id.action_surveyFragment_to_surveysFragment)
        }
    }

    override fun finishSurvey() {
        binding.surveyPager.removeAllViews()
        // Drops the page before the current one: with currentPage 2 it removes index 1, while on
        // page 0 the index is -1 and nothing is removed.
        val pos: Int = currentPage - 1
        if (pos != -1) {
            pagerAdapter?.fragments?.let {
                if (it.size != 0) {
                    it.removeAt(pos)
                    pagerAdapter?.notifyItemRemoved(pos)
                    pagerAdapter?.notifyItemRangeChanged(pos, pagerAdapter!!.itemCount)
                }
            }
        }
        findNavController().navigate(R.id.action_surveyFragment_to_navigation_home)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.surveyPager.removeAllViews()
        pagerAdapter?.fragments?.clear()
        // Nulling the adapter makes the later ?. calls skip adapter work.
        pagerAdapter = null
    }

    fun showLoading() = with(binding) {
        surveyPager.visibility = View.GONE
        facebookShimmerLayout.visibility = View.VISIBLE
        facebookShimmerLayout.startShimmer()
    }
}
