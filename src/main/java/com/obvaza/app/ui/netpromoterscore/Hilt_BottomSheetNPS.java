/*
 * Connects Hilt to a Material bottom-sheet dialog fragment whose concrete type must be
 * BottomSheetNPS, because both onAttach overloads cast this to it. Attaching wraps the host
 * context in a component-aware ContextWrapper. Then, on the first attach only, the lazily built
 * fragment component is cast to BottomSheetNPS_GeneratedInjector to inject the subclass.
 * getContext and onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach
 * this fragment's component, and the default ViewModel factory is routed through Hilt's fragment
 * factory.
 */
package com.obvaza.app.ui.netpromoterscore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BottomSheetNPS extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first ensureContextWrapper call, and then kept; onAttach(Activity) checks
   * that any later attach targets the same activity it wraps.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when false, getContext returns null after
   * detach instead of the old wrapper.
   */
  public boolean contextFixed;

  /**
   * volatile so the double-checked locking in getFragmentComponentManager publishes a fully
   * constructed manager to other threads.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes injection run once even though both onAttach overloads can fire and the fragment may be
   * attached again later.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return getFragmentComponentManager();
  }

  @Override
  public Context getContext() {
    // While detached, null is returned unless contextFixed is true, in which case the wrapper
    // built earlier is still handed back.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set together with the wrapper from the same host context, so the flag is meaningful only
      // after this first call.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The flag is raised before injecting, so a second onAttach overload running afterwards
      // skips injection.
      injected = true;
      BottomSheetNPS_GeneratedInjector injector = (BottomSheetNPS_GeneratedInjector) generatedComponent();
      BottomSheetNPS bottomSheet = (BottomSheetNPS) this;
      injector.injectBottomSheetNPS(bottomSheet);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getFragmentComponentManager() {
    // The unlocked read skips the monitor once the manager exists; the second check inside the
    // lock stops two racing threads from each creating one.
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
    // Fails when an earlier attach built a wrapper for a different activity; a first attach, or a
    // repeat attach to the same activity, passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      BottomSheetNPS_GeneratedInjector injector = (BottomSheetNPS_GeneratedInjector) generatedComponent();
      BottomSheetNPS bottomSheet = (BottomSheetNPS) this;
      injector.injectBottomSheetNPS(bottomSheet);
    }
  }
}
