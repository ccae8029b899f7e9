/*
 * Adds Hilt injection to SmsPinCodeFragment on top of BaseFragment. On attach it builds one
 * context wrapper, checks that a repeat attach uses the same activity, and injects the fragment
 * through the component's injector only the first time. The component comes from a
 * FragmentComponentManager that is created lazily. getContext(), the layout inflater and the
 * default view-model factory are all routed through Hilt.
 */
package com.obvaza.app.ui.createcredit.smspincode;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that injects the fragment when it is attached and wraps its context.
 */
public abstract class Hilt_SmsPinCodeFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements
        GeneratedComponentManagerHolder {
  /** Lazily created component manager. */
  public volatile FragmentComponentManager componentManager;

  /** Lock used to guard the componentManager. */
  public final Object componentManagerLock = new Object();

  /** True once the fragment has been injected. */
  public boolean injected = false;

  /** Creates a new instance which inflates the fragment's layout. */
  public Hilt_SmsPinCodeFragment() {
    super(2131558501);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * This is double-checked locking. The volatile read skips the lock once the manager exists, and
   * the second null check inside the lock makes sure that two threads racing here still create
   * only one manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * This returns null while the fragment has no base context, unless disableGetContextFix is set.
   * With the flag set, a detached fragment keeps returning the wrapper from its last attach.
   * initContext sets the flag only after a wrapper exists, so this path never builds a wrapper
   * from a null context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the context wrapper on first use.
  public final void initContext() {
    // Both calls use super.getContext(). Calling the overridden getContext() here would re-enter
    // initContext while contextWrapper is still null.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This throws if a wrapper from an earlier attach resolves to a different activity, as when
    // one fragment instance is attached to a new activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    // The flag keeps member injection to one run per instance, even across a detach and reattach
    // or when both onAttach overloads run.
    if (!injected) {
      injected = true;
      SmsPinCodeFragment_GeneratedInjector injector = (SmsPinCodeFragment_GeneratedInjector) generatedComponent();
      // The cast fails if this base class backs a different fragment.
      SmsPinCodeFragment fragment = (SmsPinCodeFragment) this;
      injector.injectSmsPinCodeFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around each inflater instead of reusing contextWrapper, so views
    // inflated with the clone get Hilt's wrapped context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /** Set from {@link FragmentGetContextFix} when the context wrapper is created. */
  public boolean disableGetContextFix;

  public ContextWrapper contextWrapper;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      SmsPinCodeFragment_GeneratedInjector injector = (SmsPinCodeFragment_GeneratedInjector) generatedComponent();
      SmsPinCodeFragment fragment = (SmsPinCodeFragment) this;
      injector.injectSmsPinCodeFragment(fragment);
    }
  }
}
