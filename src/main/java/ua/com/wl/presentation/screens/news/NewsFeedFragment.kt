/*
 * Shows the news feed as a Compose screen whose view model is built from the source navigation
 * argument. Content gives NewsFeedScreen a callback that opens an article by id. The toolbar shows
 * a back icon and navigates up when clicked.
 */
package ua.com.wl.presentation.screens.news

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import app.di.factories.ViewModelFactories
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.toolbarContent
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import annotations.Screen

@Screen
class NewsFeedFragment :
	ComposeFragment<NewsFeedFragmentVM>(),
	ContainerHolder {

	/**
	 * This must be assigned before createViewModel runs, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModelFactories: ViewModelFactories

	private val navArgs: NewsFeedFragmentArgs by navArgs()

	@Composable
	override fun Content() {
		// If viewModel is null, Content returns without emitting NewsFeedScreen. The callback
		// ignores null ids and navigates only when findNavControllerSafely returns a controller.
		NewsFeedScreen(
			viewModel ?: return,
			{ id -> if (id != null) findNavControllerSafely(R.id.newsFeedFragment)?.navigate(ArticleDirections(id)) }
		)
	}

	override fun createViewModel(): NewsFeedFragmentVM {
		val source = navArgs.source
		// The source goes into a Bundle under the key source for the factory, and a null source is
		// stored as null.
		val factory = viewModelFactories.create(Bundle().apply { putString("source", source) })
		return ViewModelProvider(this, factory).get(NewsFeedFragmentVM::class.java)
	}

	override fun getToolbarContent(): MenuItemConfig = toolbarContent {
		iconRes { R.drawable.ic_nav_back }
		text {
			// The title comes from c1_2.o0 passed through c1_2.z0, and a null from o0 leaves the
			// text null.
			c1_2.o0(this@NewsFeedFragment)?.let { c1_2.z0(it) }
		}
		clickListener {
			View.OnClickListener { findNavController().navigateUp() }
		}
	}

}
