/*
 * Base class that adds Hilt field injection to ErrorMessagesFragment. Attaching builds a
 * ContextWrapper around the host context, then takes the component from a lazily created
 * FragmentComponentManager, casts it to ErrorMessagesFragment_GeneratedInjector and injects the
 * fragment, once per instance. After that, getContext returns the wrapper and inflaters are cloned
 * with a wrapper. ViewModels are created through Hilt's fragment factory, which wraps the
 * inherited default. ensureContextWrapper has to run before injection on each onAttach path.
 */
package com.obvaza.app.ui.errormessages;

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

public abstract class Hilt_ErrorMessagesFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by ensureContextWrapper and never replaced, so one fragment keeps one wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Assigned only after contextWrapper is set; getContext uses it to keep answering after the host
   * context is gone.
   */
  public boolean contextFixed;

  /**
   * Volatile because getFragmentComponentManager reads it outside the lock in its double-checked
   * creation.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second onAttach during the same attach skips injection.
   */
  public boolean injected = false;

  public Hilt_ErrorMessagesFragment() {
    super(2131558481);
  }

  @Override
  public Context getContext() {
    // With no host context and the flag unset, callers get null instead of a wrapper.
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
      ErrorMessagesFragment_GeneratedInjector injector = (ErrorMessagesFragment_GeneratedInjector) generatedComponent();
      ErrorMessagesFragment fragment = (ErrorMessagesFragment) this;
      injector.injectErrorMessagesFragment(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Cloning the inflater with a wrapper gives views inflated for this fragment a context tied to
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Checked before ensureContextWrapper, which keeps any existing wrapper. A reattach to a
    // different activity therefore throws IllegalStateException here instead of reusing a wrapper
    // bound to the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if(!injected) {
      injected = true;
      ErrorMessagesFragment_GeneratedInjector injector = (ErrorMessagesFragment_GeneratedInjector) generatedComponent();
      ErrorMessagesFragment fragment = (ErrorMessagesFragment) this;
      injector.injectErrorMessagesFragment(fragment);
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
