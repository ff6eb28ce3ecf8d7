/*
 * Base for fragment screens. onCreateView inflates the layout that a subclass names and binds its
 * annotated views to that root. It then runs initPresenter before initView, so the presenter
 * exists when initView runs.
 */
package com.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds its views to the fragment, then calls initPresenter and initView.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The host activity.
     */
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The layout is inflated with attachToRoot false, because the fragment manager adds the
        // returned root to the container itself.
        View rootView = inflater.inflate(getLayoutResource(inflater), container, false);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource(LayoutInflater inflater);

    public abstract void initPresenter();

    protected abstract void initView();
}
