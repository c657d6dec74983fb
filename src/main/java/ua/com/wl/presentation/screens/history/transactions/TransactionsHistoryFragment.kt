/*
 * Hosts a paged list of transaction history behind a back-arrow toolbar. On a fresh binding it
 * attaches the injected adapter with a load-state footer, mirrors the adapter's paging state into
 * the view model's stateFlow, and feeds the view model's pagingDataFlow into the adapter.
 * Pull-to-refresh reloads the adapter and then the profile. Item clicks route only donation and
 * rank-reward entries to their detail screens.
 */
package ua.com.wl.presentation.screens.history.transactions

import app.ui.paging.LoadStateAdapter as PagingLoadStateAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import annotations.Screen
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.binding.TransactionsHistoryFragmentBinding
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.menu.ContainerHolder
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.setAnimationColor as applyBrandedColorDefault
import transactions.details

@Screen
class TransactionsHistoryFragment :
    BindingFragment<TransactionsHistoryFragmentBinding, TransactionsHistoryFragmentVM>(),
    ContainerHolder {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var historyAdapter: TransactionsHistoryAdapter

    override fun getToolbarContent() = toolbarContent {
        iconRes { R.drawable.ic_nav_back }
        // When the first lookup yields null, the let is skipped and the title lambda returns null.
        title { c1_2.o0(this@TransactionsHistoryFragment)?.let { c1_2.z0(it) } }
        clickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun getLayoutId(): Int = R.layout.fragment_transactions_history

    override fun createViewModel(binding: TransactionsHistoryFragmentBinding?): TransactionsHistoryFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(TransactionsHistoryFragmentVM::class.java)

    override fun bindVariables() = Unit

    override fun onResume() {
        // Reapplied on every resume, and before the superclass handler runs.
        binding?.loadingAnimation?.applyBrandedColorDefault(requireContext())
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click plays the animation and flips isLoading; a null value stays null, because
        // value?.not() is null.
        binding?.contentLayout?.clicks(scope = fragmentScope) {
            binding?.loadingAnimation?.playAnimation()
            viewModel?.let {
                // Toggle the current loading flag
                val isLoading = it.isLoading
                isLoading.setValue(isLoading.value?.not())
            }
        }
        binding?.refreshLayout?.setOnRefreshListener {
            refreshData()
        }
        binding?.appBarLayout?.addOnOffsetChangedListener(SwipeRefreshOffsetListener(this))

        // Only DONATION and RANK_REWARD navigate, and only when their matching payload is present.
        // A null controller from findNavControllerSafely, keyed on this screen's destination id,
        // skips the navigate call.
        historyAdapter.onItemClick = { transaction ->
            when (transaction.details.operationType) {
                OperationTypeEnum.DONATION -> {
                    transaction.details.donation?.let { donation ->
                        val action = SocialProjectDetailDirection(donation.id)
                        findNavControllerSafely(R.id.transactionsHistoryFragment)
                            ?.navigate(action)
                    }
                }
                OperationTypeEnum.RANK_REWARD -> {
                    transaction.details.rankReward?.let { rank ->
                        val action = RanksDirection(rank.id)
                        findNavControllerSafely(R.id.transactionsHistoryFragment)
                            ?.navigate(action)
                    }
                }
                else -> Unit
            }
        }
        // Attaching the adapter and starting the observers only for a new binding keeps one footer
        // wrapper, one state observer and one collector per adapter when a view is rebuilt from a
        // reused binding.
        if (!bindingReused) {
            binding?.transactionsList?.adapter = historyAdapter.withLoadStateFooter(PagingLoadStateAdapter())
            historyAdapter.toPagingUiState(fragmentContext()).observe(this) {
                viewModel?.stateFlow?.value = it
            }
            // Collection runs on the default dispatcher, while submitData switches to the
            // immediate fallback dispatcher. collectLatest cancels a pending submit when newer
            // data arrives.
            lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                viewModel?.pagingDataFlow?.collectLatest { data ->
                    withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
                        historyAdapter.submitData(data)
                    }
                }
            }
        }
    }

    private fun refreshData() {
        // Runs in order inside one coroutine: the profile load starts only after reload() returns.
        fragmentScope.launch {
            historyAdapter.reload()
            viewModel?.loadProfile()
        }
    }
}
