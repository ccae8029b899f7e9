/*
 * Shows a paged list of credit records, with a shimmer while the first page loads, a placeholder
 * when paging ends with nothing loaded, and an error message for any failed load. Paging data from
 * the view model is collected only while the view is at least started and is handed to the
 * adapter. The adapter's load state listener then drives the shimmer, the list visibility and the
 * errors. Tapping a record opens its detail screen by car id, and both the back arrow and system
 * back call navigateUp.
 */
package com.obvaza.app.ui.credithistory

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.flatMap
import com.obvaza.app.databinding.FragmentCreditHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreditHistoryFragment : Hilt_CreditHistoryFragment<FragmentCreditHistoryBinding>() {



    private val vm: CreditHistoryViewModel by viewModels()

    private lateinit var mAdapter: CreditHistoryAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.imageView.setOnClickListener {
            navigateUp()
        }

        // Tying the callback to the view lifecycle removes it when the view is destroyed, so a
        // recreated view does not stack duplicate handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp()
            }
        })

        mAdapter = CreditHistoryAdapter { credit ->
            val id = credit.car.id?.toInt()
           // A null car id makes the tap do nothing.
           id?.let {
                val action = CreditHistoryFragmentDirections.actionCreditHistoryFragmentToCreditDetailFragment(it)
                findNavController().navigate(action)
            }
        }

        binding.rvCreditHistory.apply {
            adapter = this@CreditHistoryFragment.mAdapter
            setHasFixedSize(true)
        }

        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, and
        // collectLatest drops an unfinished submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.creditPagingFlow.distinctUntilChanged().collectLatest { pagingData ->
                    mAdapter.submitData(pagingData.flatMap { list -> list.map { item -> item } })  }
            }
        }

        mAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    binding.shimmerLayout.startShimmer()
                }
                else -> {
                    stopShimmerAnimation()
                }
            }



            // For example, a first page with zero items and no further pages shows the placeholder
            // and hides the list.
            val isListEmpty = loadState.source.append is LoadState.NotLoading
                    && loadState.source.append.endOfPaginationReached
                    && mAdapter.itemCount == DEFAULT_INDEX

            binding.placeHolder.visibility = if (isListEmpty) View.VISIBLE else View.GONE
            binding.rvCreditHistory.visibility = if (isListEmpty) View.GONE else View.VISIBLE


            // The source states are checked before the combined ones, and the first error found is
            // shown.
            val errorState = loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.source.refresh as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error
            errorState?.let {
                showErrorMessage(it.error.toString(), null)
            }
        }
    }

    private fun stopShimmerAnimation() = binding.apply {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
    }

    companion object{
        /**
         * Compared with itemCount, so it means an empty adapter.
         */
        const val DEFAULT_INDEX= 0
    }
}
