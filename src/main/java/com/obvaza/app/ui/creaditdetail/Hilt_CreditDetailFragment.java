/*
 * Sits between BaseFragment and CreditDetailFragment and hooks the fragment into Hilt. When it
 * first attaches, it wraps the host context, lazily builds a FragmentComponentManager, and casts
 * that manager's component to CreditDetailFragment_GeneratedInjector. It then injects the fragment
 * a single time. getContext later returns that same wrapper. Inflaters and the default view model
 * factory go through Hilt as well, so views and Hilt view models can be resolved.
 */
package com.obvaza.app.ui.creaditdetail;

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

public abstract class Hilt_CreditDetailFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {

    /**
     * Created once by initContextWrapper from the first superclass context available, then kept
     * unchanged so it remains bound to that host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that threads reading it without the lock still see the instance published inside
     * the synchronized block.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Stores whether isFragmentGetContextFixDisabled returned true; if so, getContext still
     * returns the wrapper after the superclass context has gone null.
     */
    public boolean needsContextFix;
    /**
     * Flipped to true before injection in both onAttach overloads, so neither a second attach nor
     * one overload calling the other injects again.
     */
    public boolean injected;
    
    public Hilt_CreditDetailFragment() {
        super(2131558477);
        injected = false;
    }

  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory and keeps it as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

    public GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }
    /**
     * Only getFragmentComponentManager synchronizes on this; being final guarantees all threads
     * share the same monitor.
     */
    public final Object componentManagerLock = new Object();

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, its activity must match the one attaching now; a mismatch
    // makes checkState fail instead of silently keeping an old context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();

    // The cast to the injector succeeds because that interface is installed in FragmentComponent;
    // casting this needs the runtime instance to be a CreditDetailFragment.
    if (!injected) {
      injected = true;
            CreditDetailFragment_GeneratedInjector creditDetailFragment_generatedInjector = (CreditDetailFragment_GeneratedInjector) generatedComponent();
      CreditDetailFragment fragment = (CreditDetailFragment) this;
      creditDetailFragment_generatedInjector.injectCreditDetailFragment(fragment);
    }
  }

  /**
   * Only the first call does anything, and it reads super.getContext(), so it has to run after the
   * superclass attach.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public Context getContext() {
    // Example: before attach, the superclass context is null and needsContextFix is false, giving
    // null; after detach with the flag true, the saved wrapper is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The same once-only injection as the Activity overload, minus the activity check.
    if (!injected) {
      injected = true;
            CreditDetailFragment_GeneratedInjector creditDetailFragment_generatedInjector = (CreditDetailFragment_GeneratedInjector) generatedComponent();
      CreditDetailFragment fragment = (CreditDetailFragment) this;
      creditDetailFragment_generatedInjector.injectCreditDetailFragment(fragment);
    }
  }
  
  /**
   * Returns a copy of the inflater whose context is wrapped with this fragment, so views
   * inflated through it can reach the fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstance);
    // Each call builds a new wrapper for the inflater rather than using contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
