/*
 * Abstract binding for the social projects list, holding a RecyclerView and its SwipeRefreshLayout
 * plus a SocialProjectsListFragmentVM slot. The 2 passed to super reserves two observable local
 * fields for a subclass to register against.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM;

public abstract class SocialProjectsListBinding extends ViewDataBinding {
    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    public SocialProjectsListFragmentVM viewModel;

    public SocialProjectsListBinding(Object key, View root, RecyclerView listView, SwipeRefreshLayout refreshLayout) {
        super(key, root, 2);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
