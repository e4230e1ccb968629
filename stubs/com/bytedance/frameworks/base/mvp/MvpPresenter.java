// Stand-in for the outside MVP framework's presenter base (not in the tree): a presenter knows its
// context and is told when its fragment is created and destroyed.
package com.bytedance.frameworks.base.mvp;

import android.content.Context;

public class MvpPresenter<V> {
    private final Context context;
    private V view;

    public MvpPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public V getMvpView() {
        return view;
    }

    public void onCreate() {
    }

    public void onDestroy() {
        view = null;
    }
}
