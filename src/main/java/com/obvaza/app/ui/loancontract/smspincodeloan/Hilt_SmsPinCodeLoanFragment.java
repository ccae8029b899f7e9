package com.obvaza.app.ui.loancontract.smspincodeloan;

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
import com.obvaza.app.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base class giving Hilt injection to a data-binding fragment with the
 * fragment_sms_pin_code_firma_contrato layout; SmsPinCodeLoanFragment extends it. The first attach
 * builds a ContextWrapper bound to this fragment. It also lazily builds a
 * FragmentComponentManager, whose component is cast to SmsPinCodeLoanFragment_GeneratedInjector
 * and injects the fragment once. getContext hands out that wrapper and the layout inflater is
 * cloned around a matching one, so dependency lookups from the fragment or its views reach the
 * fragment component.
 */
public abstract class Hilt_SmsPinCodeLoanFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {

    /**
     * Cached across attaches; onAttach(Activity) uses its activity to reject a host change.
     */
    public ContextWrapper contextWrapper;

    public boolean getContextFixDisabled;

    /**
     * Read without locking on the fast path, so it must be volatile for the lazy initialisation to
     * be visible across threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * One-time guard, because both onAttach overloads can run during a single attach.
     */
    public boolean injected = false;

    public Hilt_SmsPinCodeLoanFragment() {
        super(R.layout.fragment_sms_pin_code_firma_contrato);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles ViewModels with injected dependencies, and the default
        // factory is passed in as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper before injection so anything injected through the component sees the
        // fragment-scoped context.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SmsPinCodeLoanFragment_GeneratedInjector injector = (SmsPinCodeLoanFragment_GeneratedInjector) generatedComponent();
            // Fails with ClassCastException unless the instance is a SmsPinCodeLoanFragment.
            SmsPinCodeLoanFragment fragment = (SmsPinCodeLoanFragment) this;
            injector.injectSmsPinCodeLoanFragment(fragment);
        }
    }

    @Override // androidx.fragment.app.Fragment

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only the first call, while the wrapper is null, creates it and reads the fix flag; later
     * calls keep both values.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        if (this.fragmentComponentManager == null) {
            // The lock is a dedicated final object, and the repeated null check inside it makes
            // sure only one manager is ever stored.
            synchronized (this.componentManagerLock) {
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
        // When a wrapper already exists it must resolve to this activity, otherwise checkState
        // throws an IllegalStateException; a first attach passes because the wrapper is null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SmsPinCodeLoanFragment_GeneratedInjector injector = (SmsPinCodeLoanFragment_GeneratedInjector) generatedComponent();
            SmsPinCodeLoanFragment fragment = (SmsPinCodeLoanFragment) this;
            injector.injectSmsPinCodeLoanFragment(fragment);
        }
    }
}
