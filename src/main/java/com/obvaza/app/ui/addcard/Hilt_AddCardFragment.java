/*
 * Base for AddCardFragment that wires in Hilt: it creates the fragment component lazily, injects
 * the fragment once on attach, and replaces its context and inflater with Hilt wrappers.
 * fragmentComponentManager builds the manager under componentManagerLock, and generatedComponent
 * and componentManager both go through it. Each onAttach overload calls ensureContextWrapper and
 * then injects, guarded by the injected flag so a second attach does not inject again. getContext
 * and onGetLayoutInflater hand out the wrapped context, and getDefaultViewModelProviderFactory
 * wraps the default factory with Hilt's.
 */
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

public abstract class Hilt_AddCardFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and returned by getContext from then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper after the base context is gone.
   */
  public boolean fragmentContextFixed;

  /**
   * volatile so the unlocked null check in fragmentComponentManager sees a fully published
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection, so injection runs at most once per instance, even if both onAttach
   * overloads run.
   */
  public boolean injected = false;

  public Hilt_AddCardFragment() {
    // The layout id is passed to BaseFragment unchanged.
    super(2131558472);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper from an earlier attach must belong to the same activity, otherwise checkState
    // fails with this message; the first attach passes because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AddCardFragment_GeneratedInjector) this.generatedComponent()).injectAddCardFragment((AddCardFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AddCardFragment_GeneratedInjector) this.generatedComponent()).injectAddCardFragment((AddCardFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a Hilt context wrapper, so views it inflates get the wrapped
    // context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Later calls keep the first wrapper, even if the base context has changed since.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // detached fragment: no context unless the get-context fix is disabled
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    // Reached when the base context exists or fragmentContextFixed is true; in the latter case a
    // wrapper created earlier is returned even after detach.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default factory supplied by the superclass.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
