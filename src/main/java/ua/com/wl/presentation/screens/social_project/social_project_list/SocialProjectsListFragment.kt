/*
 * Shows a paged list of social projects, either active or finished, chosen by the "is_active"
 * argument. The fragment owns the adapter. On a fresh binding it attaches the adapter with a
 * load-state footer and copies the adapter's paging state into the view model's uiState. It then
 * collects paged data from the view model's repository and submits each new PagingData to the
 * adapter. Pull-to-refresh reloads the adapter. Create the fragment through newInstance so the
 * argument is set, because without arguments nothing is loaded.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list

import app.ui.paging.LoadStateAdapter as PagingLoadStateAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import annotations.Screen
import app.binding.SocialProjectsListBinding
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import ua.com.wl.utils.defaultPagingConfig
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.fragmentContext
import ua.com.wl.core.extensions.lifecycle.fragmentScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.core.extensions.paging.toPagingUiState
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.presentation.screens.social_project.adapter.SocialProjectsAdapter
import ua.com.wl.presentation.screens.social_project.social_projects.SocialProjectDetailAction
import ua.com.wl.utils.CoroutineDefaults

@Screen
class SocialProjectsListFragment : BindingFragment<SocialProjectsListBinding,
        SocialProjectsListFragmentVM>() {

    private val socialProjectsAdapter = SocialProjectsAdapter()

    init {
        // The listener is set in init because the adapter is created with the fragment. It
        // navigates to the detail screen with the clicked project's id, and does nothing when no
        // controller is found.
        socialProjectsAdapter.onItemClickListener = { socialProject ->
            // Navigation controller of the social projects host, if present
            findNavControllerSafely(R.id.socialProjects)?.navigate(SocialProjectDetailAction(socialProject.id))
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.fragment_social_projects_list

    override fun bindVariables() { }

    override fun createViewModel(binding: SocialProjectsListBinding?): SocialProjectsListFragmentVM = ViewModelProvider(this, viewModelFactory)
        .get(SocialProjectsListFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set on every view creation, outside the bindingReused check, so a new view
        // always gets a working refresh listener.
        binding?.refreshLayout?.setOnRefreshListener {
            fragmentScope.launch { socialProjectsAdapter.reload() }
        }
        // On a reused binding, this skips rewiring the adapter and starting a second data
        // collection.
        if (!bindingReused) {
            binding?.listView?.adapter = socialProjectsAdapter.withLoadStateFooter(PagingLoadStateAdapter())
            socialProjectsAdapter.toPagingUiState(fragmentContext()).observe(this) { pagingUiState ->
                viewModel?.uiState?.value = pagingUiState
            }
            arguments?.let {
                // The collection runs on the default dispatcher and stops with the fragment's
                // lifecycle. collectLatest drops a pending submit when newer PagingData arrives.
                lifecycleScope.launch(CoroutineDefaults.defaultDispatcher) {
                    viewModel?.apply {
                        // getBoolean returns false for a missing key, so "is_active" = true gives
                        // ACTIVE, and false or absent gives FINISHED_AND_FINISHED_MANUALLY.
                        socialProjectInteractor.pagedSocialProjects(
                            null,
                            if (it.getBoolean("is_active")) SocialProjectStatus.ACTIVE
                            else SocialProjectStatus.FINISHED_AND_FINISHED_MANUALLY,
                            -1,
                            1,
                            defaultPagingConfig()
                        ).cachedIn(viewModelScope).collectLatest { pagingData ->
                            withContext(CoroutineDefaults.fallbackDispatcher.immediate) { socialProjectsAdapter.submitData(pagingData) }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This writes the flag under the same "is_active" key that onViewCreated reads.
         */
        fun newInstance(isActive: Boolean): SocialProjectsListFragment = SocialProjectsListFragment().apply {
            arguments = Bundle().apply { putBoolean("is_active", isActive) }
        }
    }
}
