/*
 * Gives TermsAndConditionFragment its injection and context handling on top of BaseFragment. The
 * first attach creates the wrapper context and injects the fragment through the
 * TermsAndConditionFragment entry point, which is read from a lazily created
 * FragmentComponentManager. Later calls to getContext and onGetLayoutInflater reuse or create
 * wrappers from that manager, and default view model creation is routed through
 * DefaultViewModelFactories. Injection happens at most once per instance, guarded by the injected
 * flag.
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

public abstract class Hilt_TermsAndConditionFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
    /**
     * Lazily created wrapper around the attached context; onAttach(Activity) compares its activity
     * with the incoming one.
     */
    public ContextWrapper contextWrapper;

    /**
     * True when FragmentGetContextFix reports the fix disabled, in which case getContext keeps
     * returning the wrapper after the inherited context becomes null.
     */
    public boolean contextWrapperFixApplied;

    /**
     * Written once inside the lock and read without it; volatile makes that unlocked read see the
     * finished object.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the injection so that it runs only once, even if both attach overloads or repeated
     * attaches reach it.
     */
    public boolean injected = false;

    public Hilt_TermsAndConditionFragment() {
        // BaseFragment receives a fixed integer; the sibling fragment bases each pass a different
        // one.
        super(2131558509);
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
            // The lock is entered only while the manager is still null, and the inner check keeps
            // creation to a single instance.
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
        // Throws IllegalStateException if the fragment was already wrapped for one activity and is
        // now attaching to another.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Works only when the fragment component implements
            // TermsAndConditionFragment_GeneratedInjector, as that interface's FragmentComponent
            // install provides.
            TermsAndConditionFragment_GeneratedInjector injector = (TermsAndConditionFragment_GeneratedInjector) generatedComponent();
            // Requires the runtime object to be a TermsAndConditionFragment; any other subclass
            // fails this cast.
            TermsAndConditionFragment fragment = (TermsAndConditionFragment) this;
            injector.injectTermsAndConditionFragment(fragment);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TermsAndConditionFragment_GeneratedInjector injector = (TermsAndConditionFragment_GeneratedInjector) generatedComponent();
            TermsAndConditionFragment fragment = (TermsAndConditionFragment) this;
            injector.injectTermsAndConditionFragment(fragment);
        }
    }

    public final void ensureContextWrapper() {
        // Both values are fixed on first use; later calls keep the wrapper built from the context
        // seen at that time.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The inherited context is null when the fragment is not attached; null is returned then
        // unless the fix flag was set.
        if (super.getContext() == null && !contextWrapperFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper built from the original inflater and this
        // fragment, so inflated views resolve against it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory with DefaultViewModelFactories for view models
        // requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
