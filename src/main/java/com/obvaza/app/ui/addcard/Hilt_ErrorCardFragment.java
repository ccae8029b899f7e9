package com.obvaza.app.ui.addcard;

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

/**
 * Base class for ErrorCardFragment that owns its component manager, context wrapper and
 * one-time injection. Because of the cast in onAttach, no other class may extend it.
 */
public abstract class Hilt_ErrorCardFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread reading outside the lock never sees a partly constructed manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper fragmentContextWrapper;

  public boolean injected = false;

  public boolean needsContextFix;

  public Hilt_ErrorCardFragment() {
    super(com.obvaza.app.R.layout.error_card_fragment);
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops a racing thread from replacing a manager that
        // another thread has already created.
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Only the first call does anything. The wrapper and the flag are fixed from then on.
   */
  public final void initContextWrapper() {
    if (fragmentContextWrapper == null) {
      // Uses super.getContext() to avoid recursing into the getContext override.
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
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // onAttach(Context) and onAttach(Activity) may both run on one attach. This flag keeps
    // injection to a single run per instance, and it is set before inject(), so a throwing inject
    // is not repeated.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component implements
      // ErrorCardFragment_GeneratedInjector.
      ErrorCardFragment_GeneratedInjector injector = (ErrorCardFragment_GeneratedInjector) generatedComponent();
      ErrorCardFragment fragment = (ErrorCardFragment) this;
      injector.injectErrorCardFragment(fragment);
    }
  }

  /**
   * The wrapper is read before initContextWrapper; a null value means this is the first attach,
   * and the check is skipped.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment attached again must be attached to the same activity
    ContextWrapper contextWrapper = fragmentContextWrapper;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ErrorCardFragment_GeneratedInjector injector = (ErrorCardFragment_GeneratedInjector) generatedComponent();
      ErrorCardFragment fragment = (ErrorCardFragment) this;
      injector.injectErrorCardFragment(fragment);
    }
  }

  /**
   * A new wrapper is created per call, separate from fragmentContextWrapper, so inflated views see
   * this fragment through their context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  /**
   * The superclass default factory is passed in rather than discarded.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
