/*
 * Base class that gives CreditUnacceptedFragment its Hilt injection. On attach it wraps the host
 * context, lazily builds one FragmentComponentManager per fragment, casts that manager's component
 * to CreditUnacceptedFragment_GeneratedInjector and injects the fragment once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and inflated views reach the
 * fragment's component. The default ViewModel factory goes through Hilt's fragment factory. The
 * wrapper must exist before injection, which is why every onAttach path calls ensureContextWrapper
 * first.
 */
package com.obvaza.app.ui.creditunaccepted;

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

public abstract class Hilt_CreditUnacceptedFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Created once on first attach and then reused; getContext returns it instead of the raw host
   * context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set only right after contextWrapper is assigned, so when this is true a wrapper always exists.
   */
  public boolean contextFixed;

  /**
   * Volatile so the double-checked creation in getFragmentComponentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against injecting twice, since both onAttach overloads may run for one attach.
   */
  public boolean injected = false;

  public Hilt_CreditUnacceptedFragment() {
    super(2131558480);
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the flag is set; in that case the existing
    // wrapper is returned rather than one built from a null context.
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
      CreditUnacceptedFragment_GeneratedInjector injector = (CreditUnacceptedFragment_GeneratedInjector) generatedComponent();
      CreditUnacceptedFragment fragment = (CreditUnacceptedFragment) this;
      injector.injectCreditUnacceptedFragment(fragment);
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
    // An existing wrapper must belong to the activity now attaching; a fragment reattached to
    // another activity fails here with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if(!injected) {
      injected = true;
      CreditUnacceptedFragment_GeneratedInjector injector = (CreditUnacceptedFragment_GeneratedInjector) generatedComponent();
      CreditUnacceptedFragment fragment = (CreditUnacceptedFragment) this;
      injector.injectCreditUnacceptedFragment(fragment);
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
