/*
 * Holds the repository the fragment pages from and a state flow that the fragment fills with the
 * adapter's paging state, starting at IdleState until the first load state arrives.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PagingState
import app.repository.SocialProjectsRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

class SocialProjectsListFragmentVM @Inject constructor(
    application: Application,
    val socialProjectInteractor: SocialProjectsRepository
) : StatelessFragmentViewModel(application) {
    val uiState = MutableStateFlow<PagingState>(PagingState.IdleState)
}
