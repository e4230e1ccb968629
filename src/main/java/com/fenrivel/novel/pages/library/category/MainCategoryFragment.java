/*
 * Loads the categories and, on success, builds a MainCategoryDetailFragment inside its own
 * container, with a CategoryData made from the response. The CommonLayout shows loading while load
 * runs, content on success, and error with load as its retry otherwise. Results pass through
 * headerLiveData in the view model, so a new view shows the held result instead of loading again.
 */
package com.fenrivel.novel.pages.library.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import java.util.ArrayList;

import app.core.novel.api.category.model.CategoryResponse;
import app.core.novel.page.library.category.data.CategoryData;
import e.books.reading.apps.R;
import shared.app.base.data.resource.Resource;

/**
 * The category page: loads the categories with their filter rule and shows them in a
 * MainCategoryDetailFragment (vertical tabs, a book list each); a failed load offers a retry.
 * Its arguments are what the page was opened with ("show_type" the kind of page).
 */
public final class MainCategoryFragment extends AbsFragment {
    /** Whether the page is a tab of the main page; the landing page passes false. */
    public final boolean inMainTab;
    public CategoryTabViewModel viewModel;
    public CommonLayout commonLayout;

    /**
     * The no-argument constructor, which the system uses to recreate fragments, gives a page that
     * is not in the main tab.
     */
    public MainCategoryFragment() {
        this(false);
    }

    public MainCategoryFragment(boolean inMainTab) {
        this.inMainTab = inMainTab;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The container needs a fixed id, because the child fragment is added to it and looked up
        // by it after recreation.
        content.setId(R.id.main_category_container);
        // The CommonLayout wraps the container and becomes the fragment's view; its retry calls
        // load.
        commonLayout = CommonLayout.createInstance(content, this::load);
        return commonLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = getViewModel(CategoryTabViewModel.class);
        viewModel.headerLiveData.observe(getViewLifecycleOwner(), this::show);
        // The page loads only when no result is held; a held success or failure reaches show
        // through the observer.
        if (viewModel.headerLiveData.getValue() == null) {
            load();
        }
    }

    public void load() {
        commonLayout.switchState(CommonLayout.STATE_LOADING);
        // The subscription is kept in the view model so that onDestroy can dispose it.
        viewModel.detailDisposable = viewModel.repository.loadCategories().subscribe(
                response -> viewModel.headerLiveData.setValue(Resource.success(response)),
                error -> viewModel.headerLiveData.setValue(Resource.error(String.valueOf(error.getMessage()), null)));
    }

    private void show(Resource<CategoryResponse> result) {
        CategoryResponse response = result.getData();
        // A response with a missing or empty category list is treated like a failure and shows the
        // retry.
        if (result.isFailed() || response == null || response.data == null || response.data.categories == null
                || response.data.categories.isEmpty()) {
            commonLayout.switchState(CommonLayout.STATE_ERROR);
            return;
        }
        commonLayout.switchState(CommonLayout.STATE_CONTENT);
        // A detail fragment restored into the container after recreation is kept, so a second one
        // is not added on top of it.
        if (getChildFragmentManager().findFragmentById(R.id.main_category_container) != null) {
            return;
        }
        CategoryData data = new CategoryData();
        data.categoryList = new ArrayList<>(response.data.categories);
        data.hotCategoryIds = new ArrayList<>();
        // Only the first filter rule is used; with none, filterRule stays null.
        data.filterRule = response.data.categoryFilter != null && !response.data.categoryFilter.isEmpty()
                ? response.data.categoryFilter.get(0) : null;
        data.genre = I18nNovelGenre.NOVEL;
        // show_type is passed on as the source; without arguments the source is null.
        data.source = getArguments() != null ? getArguments().getString("show_type") : null;
        MainCategoryDetailFragment detail = new MainCategoryDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("category_data", data);
        detail.setArguments(arguments);
        getChildFragmentManager().beginTransaction().add(R.id.main_category_container, detail).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending category load once the fragment is gone.
        if (viewModel != null && viewModel.detailDisposable != null) {
            viewModel.detailDisposable.dispose();
        }
    }
}
