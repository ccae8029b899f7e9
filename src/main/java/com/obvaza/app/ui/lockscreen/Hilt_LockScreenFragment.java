/*
 * Gives LockScreenFragment its Hilt wiring on top of BaseFragment. A FragmentComponentManager is
 * built lazily under double-checked locking and backs generatedComponent. On attach, the fragment
 * wraps its host context once through ensureContextWrapper and then injects itself once, guarded
 * by injected. getContext returns that wrapper. The layout inflater is cloned into a
 * component-aware wrapper so inflated views can reach the fragment's component. The constructor
 * passes a layout id to BaseFragment.
 */
package com.obvaza.app.ui.lockscreen;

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

public abstract class Hilt_LockScreenFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Created from the host context on the first attach and returned by getContext afterwards.
   * Nothing in this class ever resets it to null.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context. When true,
   * getContext keeps returning the wrapper even after super.getContext() becomes null.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final FragmentComponentManager getComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag false, a fragment whose superclass context is null reports null instead of the
    // earlier wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, because a wrapper built around one activity
    // must not be reused with another.
    Preconditions
        .checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      LockScreenFragment_GeneratedInjector injector = (LockScreenFragment_GeneratedInjector) generatedComponent();
      LockScreenFragment fragment = (LockScreenFragment) this;
      injector.injectLockScreenFragment(fragment);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads inject, and the shared injected flag limits this to a single
    // injection whichever overload runs first.
    if (!injected) {
      injected = true;
      LockScreenFragment_GeneratedInjector injector = (LockScreenFragment_GeneratedInjector) generatedComponent();
      LockScreenFragment fragment = (LockScreenFragment) this;
      injector.injectLockScreenFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater rather than changing it, wrapping it with this fragment so views
    // inflated here can resolve the fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean injected = false;

  public Hilt_LockScreenFragment() {
    super(2131558486);
  }
}
