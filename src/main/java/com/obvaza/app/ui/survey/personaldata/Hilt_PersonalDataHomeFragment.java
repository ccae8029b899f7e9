/*
 * Connects the personal data home fragment to Hilt. The first onAttach wraps the host context in a
 * wrapper bound to this fragment and injects the PersonalDataHomeFragment subclass through its
 * generated fragment component, obtained from a manager that is created once under a lock. After
 * that, getContext and onGetLayoutInflater return that wrapper, and ViewModels come from Hilt's
 * default factory. Because the wrapper and the injected flag persist, later attaches skip
 * injection, and the Activity overload refuses a different activity.
 */
package com.obvaza.app.ui.survey.personaldata;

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

public abstract class Hilt_PersonalDataHomeFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the fast-path read in getComponentManager never sees a manager that is only
     * partly constructed.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Created at construction, before any thread can reach getComponentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Flipped to true just before injection, so injection runs only on the first attach.
     */
    public boolean injected = false;
    /**
     * Captured together with the wrapper; when true, getContext returns the wrapper even after the
     * host context is gone.
     */
    public boolean needsContextFix;
    public ContextWrapper contextWrapper;

    public Hilt_PersonalDataHomeFragment() {
        // layout resource of the personal data home screen
        super(2131558494);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Without a host and with the fix enabled, the result is null; otherwise the wrapper built
        // on an earlier attach is returned.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates its own ViewModels from the injected graph and hands other
        // classes to the framework's default factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        // Calling super first ensures the host context exists before it is wrapped.
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The generated component implements this entry point, so the cast succeeds for the
        // fragment component.
        PersonalDataHomeFragment_GeneratedInjector injector = (PersonalDataHomeFragment_GeneratedInjector) generatedComponent();
        PersonalDataHomeFragment fragment = (PersonalDataHomeFragment) this;
        injector.injectPersonalDataHomeFragment(fragment);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see a context tied to its component rather than only the
        // activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once; later calls keep the wrapper for the first host.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null; a reattach to another
        // activity fails because the wrapper still refers to the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        PersonalDataHomeFragment_GeneratedInjector injector = (PersonalDataHomeFragment_GeneratedInjector) generatedComponent();
        PersonalDataHomeFragment fragment = (PersonalDataHomeFragment) this;
        injector.injectPersonalDataHomeFragment(fragment);
    }
}
