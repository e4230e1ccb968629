// Stand-in for the outside MVP framework's fragment base (not in the tree): it makes its
// presenter, inflates its layout and calls initViews, initData and initActions in that order.
package com.bytedance.frameworks.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

public abstract class AbsMvpFragment extends Fragment {
    private MvpPresenter<?> presenter;

    public abstract int getContentViewLayoutId();

    public abstract MvpPresenter<?> createPresenter(Context context);

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initActions(View view);

    public MvpPresenter<?> getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(requireContext());
        ((MvpPresenter) presenter).attachView(this);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        initData();
        initActions(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
