/*
 * Injects SurveyFragment and supplies its wrapped context on top of BaseFragment. Either attach
 * callback creates the context wrapper and, on its first run, casts the lazily built
 * FragmentComponentManager's component to the SurveyFragment entry point to inject the fragment.
 * getContext hands out the same wrapper, the layout inflater is cloned into a fresh wrapper, and
 * default view model creation goes through DefaultViewModelFactories. The component manager is
 * created under a lock and stored in a volatile field.
 */
package com.obvaza.app.ui.survey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obvaza.app.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SurveyFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
    /**
     * Created on first need by ensureContextWrapper and kept; it is also checked to ensure a
     * repeat attach uses the same activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext
     * skips the null return for a detached fragment.
     */
    public boolean contextWrapperFixApplied;

    /**
     * Volatile so that a manager created by one thread is seen complete by another thread's
     * unlocked check.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector call, so only the first attach injects.
     */
    public boolean injected = false;

    public Hilt_SurveyFragment() {
        // Gives BaseFragment a fixed integer; every fragment base here passes a distinct value.
        super(2131558507);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            // Only entered while the manager is still null; the repeated test inside prevents a
            // second instance.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a later attach the existing wrapper must belong to the same activity, otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement SurveyFragment_GeneratedInjector, which that
            // interface's FragmentComponent install arranges.
            SurveyFragment_GeneratedInjector injector = (SurveyFragment_GeneratedInjector) generatedComponent();
            // Succeeds only when this instance is actually a SurveyFragment.
            SurveyFragment fragment = (SurveyFragment) this;
            injector.injectSurveyFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SurveyFragment_GeneratedInjector injector = (SurveyFragment_GeneratedInjector) generatedComponent();
            SurveyFragment fragment = (SurveyFragment) this;
            injector.injectSurveyFragment(fragment);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null inherited context means the fragment is not attached; null is returned then
        // unless the fix flag is true.
        if (super.getContext() == null && !contextWrapperFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a wrapper made from the original
        // inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories receives this fragment and the inherited factory and returns
        // the factory that is actually used.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
