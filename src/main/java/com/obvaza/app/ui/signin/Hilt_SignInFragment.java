/*
 * Supplies Hilt field injection and a Hilt-aware context to a BaseFragment subclass; the attach
 * code casts this to SignInFragment, so only a SignInFragment instance can complete attach. On
 * attach it builds the context wrapper once, then, once per instance, takes the fragment component
 * from a lazily created FragmentComponentManager and injects through
 * SignInFragment_GeneratedInjector. getContext returns that wrapper, inflation runs through a
 * clone bound to a wrapper of its own, and ViewModel creation goes through Hilt's fragment
 * factory.
 */
package com.obvaza.app.ui.signin;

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

public abstract class Hilt_SignInFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Context wrapper returned from getContext().
   */
  public ContextWrapper contextWrapper;

  /**
   * Set once, together with contextWrapper, from isFragmentGetContextFixDisabled; when true,
   * getContext keeps returning the wrapper even after the base context becomes null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so a thread that reads it non-null without the lock also sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so neither onAttach overload injects the same instance twice.
   */
  public boolean injected = false;

  public Hilt_SignInFragment() {
    super(2131558499);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false it answers null, as a detached fragment would;
    // otherwise it returns the kept wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextInitialized();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextInitialized();
    // Inject only on the first attach.
    if (!injected) {
      injected = true;
      // The cast holds because the injector interface is installed in FragmentComponent, which is
      // the component this manager supplies.
      SignInFragment_GeneratedInjector generatedInjector = ((SignInFragment_GeneratedInjector) generatedComponent());
      SignInFragment signInFragment = (SignInFragment) this;
      generatedInjector.injectSignInFragment(signInFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a wrapper built from the inflater and this
    // fragment, not the bare base context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextInitialized() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check stops two threads from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper)
            == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Runs after the check: on first attach contextWrapper is still null so the check passes, and
    // on a later attach the comparison uses the wrapper kept from before.
    ensureContextInitialized();
    if (!injected) {
      injected = true;
      SignInFragment_GeneratedInjector generatedInjector = ((SignInFragment_GeneratedInjector) generatedComponent());
      SignInFragment signInFragment = (SignInFragment) this;
      generatedInjector.injectSignInFragment(signInFragment);
    }
  }
}
