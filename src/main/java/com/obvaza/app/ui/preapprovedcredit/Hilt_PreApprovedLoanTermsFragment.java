/*
 * Connects a data-bound fragment to Hilt and injects the concrete PreApprovedLoanTermsFragment
 * once when it is attached. It lazily creates a single FragmentComponentManager and caches a
 * context wrapper around the host context. That same wrapper is returned by getContext, and a
 * fresh one is given to the layout inflater. Both onAttach overloads set up the wrapper and inject
 * behind the shared injected flag. ViewModels are created through Hilt's fragment factory, which
 * delegates to the superclass factory.
 */
package com.obvaza.app.ui.preapprovedcredit;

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

public abstract class Hilt_PreApprovedLoanTermsFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach. After that it is reused, and onAttach(Activity) checks it
     * against each new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper from the get-context fix flag. When true, getContext returns
     * the cached wrapper even once the base context is null.
     */
    public boolean contextWrapperIsFixed;
    /**
     * Volatile so the double-checked locking in getComponentManager gives other threads a
     * completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads and set before injecting, so members are injected a single
     * time per instance.
     */
    public boolean injected = false;

    public Hilt_PreApprovedLoanTermsFragment() {

        super(2131558495);

    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Builds the wrapper on the first call only, reading the fix flag from the same base context
     * at that moment.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperIsFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, the base context is null. With the flag false this returns null,
        // and with the flag true it returns the wrapper created during the earlier attach.
        if (super.getContext() == null && !contextWrapperIsFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PreApprovedLoanTermsFragment_GeneratedInjector injector = (PreApprovedLoanTermsFragment_GeneratedInjector) generatedComponent();
            PreApprovedLoanTermsFragment fragment = (PreApprovedLoanTermsFragment) this;
            injector.injectPreApprovedLoanTermsFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is created for every inflater request, so views inflated for this fragment
        // resolve the Hilt context instead of the bare host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when no wrapper exists yet, or when the cached wrapper's activity is the one now
        // attaching. Re-attaching to a different activity makes checkState fail rather than keep
        // the stale wrapper.
        boolean isCreated =
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                isCreated,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PreApprovedLoanTermsFragment_GeneratedInjector injector = (PreApprovedLoanTermsFragment_GeneratedInjector) generatedComponent();
            PreApprovedLoanTermsFragment fragment = (PreApprovedLoanTermsFragment) this;
            injector.injectPreApprovedLoanTermsFragment(fragment);
        }
    }
}
