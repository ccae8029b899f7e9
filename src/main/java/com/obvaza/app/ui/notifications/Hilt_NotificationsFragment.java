/*
 * Connects Hilt to a BaseFragment subclass whose concrete type must be NotificationsFragment,
 * because both onAttach overloads cast this to it. Attaching wraps the host context in a
 * component-aware ContextWrapper. Then, on the first attach only, the lazily created fragment
 * component is cast to NotificationsFragment_GeneratedInjector to inject the subclass. Later,
 * getContext returns that wrapper, onGetLayoutInflater clones the inflater around a wrapped
 * context, and getDefaultViewModelProviderFactory wraps the parent factory with Hilt's fragment
 * factory.
 */
package com.obvaza.app.ui.notifications;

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

public abstract class Hilt_NotificationsFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by ensureContextWrapper and kept afterwards; onAttach(Activity) checks each
   * later attach against the activity behind it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Copy of isFragmentGetContextFixDisabled for the first host context; when true, getContext
   * still returns the wrapper after detach.
   */
  public boolean contextFixed;

  /**
   * volatile so the double-checked locking in getFragmentComponentManager never exposes a
   * half-built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Ensures the injector runs once per instance, even across both onAttach overloads and
   * reattachment.
   */
  public boolean injected = false;

  public Hilt_NotificationsFragment() {
    super(2131558489);
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getFragmentComponentManager();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null only when the fix is not disabled; otherwise the wrapper
    // from the first attach is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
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
    ensureContextWrapper();
    if (!injected) {
      // Raised before injecting, so whichever onAttach overload runs second skips injection.
      injected = true;
      NotificationsFragment_GeneratedInjector injector = (NotificationsFragment_GeneratedInjector) generatedComponent();
      NotificationsFragment fragment = (NotificationsFragment) this;
      injector.injectNotificationsFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this cloned inflater see a wrapped context and can therefore find
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper and contextFixed are both derived from the same super.getContext(), and
      // neither changes once the wrapper exists.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getFragmentComponentManager() {
    // Double-checked locking: the outer test avoids locking once the manager exists, and the inner
    // one keeps two threads from each constructing one.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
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
    // Throws if the existing wrapper belongs to a different activity, since the wrapper and
    // component already built must not follow the fragment to a new host; a first attach always
    // passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      NotificationsFragment_GeneratedInjector injector = (NotificationsFragment_GeneratedInjector) generatedComponent();
      NotificationsFragment fragment = (NotificationsFragment) this;
      injector.injectNotificationsFragment(fragment);
    }
  }
}
