/*
 * Handles injection and context wrapping for AddressFragment on top of BaseFragment. A
 * FragmentComponentManager is created on demand under a lock, and its component is cast to the
 * AddressFragment entry point to inject the fragment on the first attach. Both attach overloads
 * set up the context wrapper that getContext returns. The layout inflater is cloned into its own
 * wrapper, and default view models are created through DefaultViewModelFactories.
 */
package com.obvaza.app.ui.survey.address;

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

public abstract class Hilt_AddressFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
    /**
     * Set on first attach or the first non-null getContext call, and compared with the activity on
     * any later onAttach(Activity).
     */
    public ContextWrapper contextWrapper;

    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext
     * returns the wrapper even without an inherited context.
     */
    public boolean contextWrapperFixApplied;

    /**
     * Volatile so that the first, unlocked null check sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set ahead of injection, so that a second attach, through either overload, does not inject
     * again.
     */
    public boolean injected = false;

    public Hilt_AddressFragment() {
        // Passes BaseFragment a fixed integer, which differs between the fragment bases here.
        super(2131558473);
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
            // Double-checked creation: with two concurrent first callers, the later one finds the
            // manager already set inside the lock.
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
        // If a wrapper already exists, its activity must be the one attaching now; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Requires the fragment component to implement AddressFragment_GeneratedInjector, as
            // declared by that interface's FragmentComponent install.
            AddressFragment_GeneratedInjector injector = (AddressFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless the runtime type is AddressFragment.
            AddressFragment fragment = (AddressFragment) this;
            injector.injectAddressFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AddressFragment_GeneratedInjector injector = (AddressFragment_GeneratedInjector) generatedComponent();
            AddressFragment fragment = (AddressFragment) this;
            injector.injectAddressFragment(fragment);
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
        // Returns null while the fragment is detached, which is when the inherited context is
        // null, unless the fix flag is set.
        if (super.getContext() == null && !contextWrapperFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapper built from the original inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in, so DefaultViewModelFactories can build the
        // fragment's default on top of it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
