/*
 * Gives fragments a fixed setup path: onCreateView inflates the layout a subclass names, binds its
 * ButterKnife fields, reads the arguments into bundle, then calls initViews and processBundle in
 * that order. Because of this order, both hooks can use bound views and the arguments. The binding
 * is released when the view is destroyed, and again in onDestroy if it is still held.
 */
package net.telrarix.atlas.b2c.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * common logic related to a fragment is being defined over here.
 * <p>
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Null until onCreateView runs getDataFromBundle, and stays null when the fragment was given
     * no arguments.
     */
    public Bundle bundle;
    Unbinder unbinder;
    public BaseActivity contextActivity;
    public boolean isOnProcess = false;
    public boolean isOnScreen = true;

    public Bundle getDataFromBundle() {
        bundle = getArguments();
        return bundle;
    }

    public void makeInstanceWithArgs() {
    }

    public void smoothScroll() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Throws ClassCastException if the host activity is not a BaseActivity.
        contextActivity = (BaseActivity) getActivity();
        View view;
        view = inflater.inflate(getLayoutId(), container, false);
        // A binding failure is only logged, which leaves unbinder null so both unbind paths skip
        // it.
        try {
            unbinder = ButterKnife.bind(BaseFragment.this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getDataFromBundle();
        initViews(view);
        processBundle(bundle);
        return view;
    }

    public void processBundle(Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnScreen = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the field here means onDestroy does not unbind a second time.
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

}
