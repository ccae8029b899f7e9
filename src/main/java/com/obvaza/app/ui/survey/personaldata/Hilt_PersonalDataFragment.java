/*
 * Hooks the personal data fragment into Hilt injection. On attach it builds one context wrapper
 * tied to this fragment, then injects the concrete subclass through the component returned by a
 * component manager that is created lazily and under a lock. getContext and the layout inflater
 * hand out wrapped contexts, and the default ViewModel factory is replaced by Hilt's. The injected
 * flag and the stored wrapper make repeated attaches harmless, and the Activity overload rejects
 * attaching to a second activity.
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

public abstract class Hilt_PersonalDataFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock;
    /**
     * Set before injecting in both onAttach overloads, so members are injected at most once per
     * instance.
     */
    public boolean injected;
    /**
     * Only ever true after ensureContextWrapper has built the wrapper, so getContext can keep
     * returning that wrapper while detached.
     */
    public boolean needsContextFix;
    public ContextWrapper contextWrapper;

    public Hilt_PersonalDataFragment() {
        // layout resource of the personal data screen
        super(2131558493);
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
        // When detached with the fix enabled this returns null, as Fragment does; with the fix
        // disabled the earlier wrapper is returned instead.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // A second attach, or the other overload after this one, stops here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast holds because the generated component implements this entry point, which is
        // installed in the fragment component.
        PersonalDataFragment_GeneratedInjector injector = (PersonalDataFragment_GeneratedInjector) generatedComponent();
        PersonalDataFragment fragment = (PersonalDataFragment) this;
        injector.injectPersonalDataFragment(fragment);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater's context, so they resolve bindings
        // from this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host's own context, not from the wrapper.
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the outer test skips the lock once the manager exists, and the inner
        // test keeps two threads from creating two managers.
        if (this.fragmentComponentManager == null) {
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
        // A first attach passes because no wrapper exists yet; a later attach whose activity
        // differs from the one behind the wrapper fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        PersonalDataFragment_GeneratedInjector injector = (PersonalDataFragment_GeneratedInjector) generatedComponent();
        PersonalDataFragment fragment = (PersonalDataFragment) this;
        injector.injectPersonalDataFragment(fragment);
    }
}
