/*
 * Adds dependency injection to a BaseFragment subclass. On first attach it creates a
 * FragmentComponentManager, casts that manager's component to the SupportFragment entry point and
 * injects the concrete SupportFragment. getContext and the layout inflater both return contexts
 * wrapped by FragmentComponentManager, and view models requested without an explicit factory go
 * through DefaultViewModelFactories. The component manager is built lazily under a lock, while the
 * wrapper and the injected flag are set from the attach callbacks, so injected fields are only
 * filled after attach.
 */
package com.obvaza.app.ui.support;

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

public abstract class Hilt_SupportFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and then reused; onAttach(Activity) also reads it to
     * confirm that a later attach targets the same activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext returns the wrapper even while the inherited context is null.
     */
    public boolean contextWrapperFixApplied;

    /**
     * Volatile so that the unlocked first null check in fragmentComponentManager sees a manager
     * fully published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so whichever onAttach overload runs first performs the injection and
     * any later attach skips it.
     */
    public boolean injected = false;

    public Hilt_SupportFragment() {
        // Passes a fixed integer to BaseFragment; each fragment base in this package passes its
        // own value.
        super(2131558506);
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
        // Double-checked locking: the second null test inside the lock stops two racing callers
        // from both creating a manager.
        if (componentManager == null) {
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
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is the one now attaching; reattaching to a different activity throws
        // IllegalStateException here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // This cast holds only if the fragment component implements
            // SupportFragment_GeneratedInjector, which that interface's FragmentComponent install
            // declares.
            SupportFragment_GeneratedInjector injector = (SupportFragment_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless the runtime object is a SupportFragment.
            SupportFragment fragment = (SupportFragment) this;
            injector.injectSupportFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SupportFragment_GeneratedInjector injector = (SupportFragment_GeneratedInjector) generatedComponent();
            SupportFragment fragment = (SupportFragment) this;
            injector.injectSupportFragment(fragment);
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
        // Before attach or after detach the inherited context is null, so null is returned unless
        // the fix flag is true.
        if (super.getContext() == null && !contextWrapperFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper context so that views inflated for this fragment see
        // a context built around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed to DefaultViewModelFactories, which builds the
        // fragment's default factory on top of it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
