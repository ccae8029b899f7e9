/*
 * Base class giving HomeFragment Hilt field injection. The first onAttach wraps the host context,
 * creates the FragmentComponentManager on demand, casts its component to
 * HomeFragment_GeneratedInjector and injects the fragment; the injected flag stops any repeat.
 * Later, getContext and onGetLayoutInflater expose wrapped contexts tied to this fragment's
 * component. getDefaultViewModelProviderFactory lets Hilt supply ViewModels on top of the
 * inherited factory.
 */
package com.obvaza.app.ui.home;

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

public abstract class Hilt_HomeFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Reused for the fragment's lifetime once created; its activity is compared on every
   * onAttach(Activity).
   */
  public ContextWrapper contextWrapper;

  /**
   * Becomes true only together with a wrapper, so getContext never builds a wrapper from a null
   * context on that path.
   */
  public boolean contextFixed;

  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * Lock object for the one-time creation of fragmentComponentManager.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HomeFragment() {
    super(2131558483);
  }

  @Override
  public Context getContext() {
    if(super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if(!injected) {
      injected = true;
      // generatedComponent creates the manager if needed; the cast fails with ClassCastException
      // unless the component implements HomeFragment_GeneratedInjector.
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.injectHomeFragment(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A retained fragment attaching to a new activity fails this check, because its old wrapper
    // points at the previous activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if(!injected) {
      injected = true;
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.injectHomeFragment(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getFragmentComponentManager();
  }

  public final FragmentComponentManager getFragmentComponentManager() {
    // Double-checked locking: the unlocked null test keeps later calls cheap, and the second test
    // inside the lock stops two threads from each building a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }
}
