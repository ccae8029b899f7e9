/*
 * Wires the update phone fragment into Hilt. On first attach it wraps the host context in a
 * wrapper tied to this fragment, then casts the generated component to the update phone entry
 * point and injects UpdatePhoneFragment. The component manager is created lazily with
 * double-checked locking, and getContext, the layout inflater and the default ViewModel factory
 * all route through Hilt. The stored wrapper and injected flag keep later attaches from injecting
 * twice, and the Activity overload rejects a different activity.
 */
package com.obvaza.app.ui.updatephone;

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

public abstract class Hilt_UpdatePhoneFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread skipping the lock still reads a completely built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock;
    /**
     * Set before injection runs, so repeated or mixed onAttach calls inject only once.
     */
    public boolean injected;
    /**
     * Becomes true only after the wrapper has been built, which lets getContext return that
     * wrapper after detach.
     */
    public boolean needsContextFix;
    public ContextWrapper contextWrapper;

    public Hilt_UpdatePhoneFragment() {
        // layout resource of the update phone screen
        super(2131558510);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached with the fix enabled gives null, matching plain Fragment behaviour; with the
        // fix disabled the stored wrapper is still returned.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels are created through the injected graph; other classes fall back to the
        // framework factory passed here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection already happened on an earlier attach, so only the wrapper check above runs.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Valid because the generated fragment component implements this entry point interface.
        UpdatePhoneFragment_GeneratedInjector injector = (UpdatePhoneFragment_GeneratedInjector) generatedComponent();
        UpdatePhoneFragment fragment = (UpdatePhoneFragment) this;
        injector.injectUpdatePhoneFragment(fragment);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapped for this fragment, so they can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Both values come from the unwrapped host context and are fixed from then on.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.fragmentComponentManager == null) {
            // The lock is taken only while the manager is still null; the inner check makes sure
            // exactly one manager is stored.
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on the first attach since no wrapper exists; later attaches must come from the
        // same activity the wrapper already refers to.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        UpdatePhoneFragment_GeneratedInjector injector = (UpdatePhoneFragment_GeneratedInjector) generatedComponent();
        UpdatePhoneFragment fragment = (UpdatePhoneFragment) this;
        injector.injectUpdatePhoneFragment(fragment);
    }
}
