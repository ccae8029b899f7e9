/*
 * Adds dependency injection to a BaseFragment subclass that must be a MobileConfigurationFragment.
 * When attached, it wraps the host context, obtains the fragment-level component and injects the
 * fragment once. The component manager is created lazily under a lock, and the context wrapper is
 * built on the first attach and then reused. The layout inflater and the default view model
 * factory pass through the same component machinery, so getContext returns a wrapper only after an
 * attach has happened.
 */
package com.obvaza.app.ui.mobileconfiguration;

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

public abstract class Hilt_MobileConfigurationFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so volatile makes a manager published by one thread
   * fully visible to the others.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * Guards only the creation of fragmentComponentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Built once from the host context and never replaced; getContext returns it in place of the
   * plain host context.
   */
  public ContextWrapper fragmentContextWrapper;

  /**
   * Set before the injector call, so injection runs at most once per instance, even across
   * reattachment or when both onAttach overloads run.
   */
  public boolean injected = false;

  /**
   * Assigned only inside initContextWrapper, from the flag check on the host context at that
   * moment; it stays false until the wrapper exists.
   */
  public boolean needsContextFix;

  public Hilt_MobileConfigurationFragment() {
    // Every instance passes the same constant to BaseFragment.
    super(2131558487);
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    // The first call also creates the manager through the lazy path below.
    return getOrCreateComponentManager().generatedComponent();
  }

  /**
   * Uses double-checked locking. The unlocked null test skips the lock once the manager exists,
   * and the locked retest keeps two racing threads from each creating a manager.
   */
  public final FragmentComponentManager getOrCreateComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  public final void initContextWrapper() {
    // This is a no-op once the wrapper exists, so a later attach keeps the first wrapper and the
    // first flag value.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public Context getContext() {
    // Without a host context the wrapper is only handed out when the context fix flag is set
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    // needsContextFix only becomes true inside initContextWrapper after the wrapper is assigned.
    // With no host context, this path therefore returns the wrapper kept from an earlier attach
    // instead of creating one.
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attach runs first so that super.getContext() is available when the wrapper is
    // built from it.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The cast holds because the fragment component carries
      // MobileConfigurationFragment_GeneratedInjector as an entry point.
      MobileConfigurationFragment_GeneratedInjector injector = (MobileConfigurationFragment_GeneratedInjector) generatedComponent();
      // Throws ClassCastException unless the runtime object is a MobileConfigurationFragment.
      MobileConfigurationFragment fragment = (MobileConfigurationFragment) this;
      injector.injectMobileConfigurationFragment(fragment);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must be attached to the same activity
    ContextWrapper contextWrapper = fragmentContextWrapper;
    // The check runs before initContextWrapper, so on a first attach the wrapper is null and
    // passes. Afterwards, findActivity unwraps the stored wrapper to its activity for the identity
    // test.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      MobileConfigurationFragment_GeneratedInjector injector = (MobileConfigurationFragment_GeneratedInjector) generatedComponent();
      MobileConfigurationFragment fragment = (MobileConfigurationFragment) this;
      injector.injectMobileConfigurationFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context wrapped for this fragment rather than the
    // bare host context.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the superclass factory, which stays the fallback for
    // view models the Hilt factory does not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
