/*
 * Sits between BaseFragment and BlackListFragment and connects the fragment to Hilt. On the first
 * attach, it wraps the host context and lazily creates a FragmentComponentManager. It then casts
 * that manager's component to BlackListFragment_GeneratedInjector and injects the fragment exactly
 * once. Afterwards getContext hands out the same wrapper. Layout inflaters and the default view
 * model factory are also routed through Hilt, so inflated views and Hilt view models can be
 * resolved.
 */
package com.obvaza.app.ui.blacklist;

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

public abstract class Hilt_BlackListFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {

    /**
     * Built once by initContextWrapper from the first superclass context it sees and never
     * replaced, so it stays tied to that host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the instance written inside the lock is visible to threads that read it on
     * the unlocked fast path.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper after the superclass context becomes null.
     */
    public boolean needsContextFix;
    /**
     * Set before injecting in either onAttach overload, so a repeated attach, or one overload
     * forwarding to the other, does not inject twice.
     */
    public boolean injected;
    
    public Hilt_BlackListFragment() {
        super(2131558474);
        injected = false;
    }

  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's fragment factory, which keeps the original one as its
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

    public GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager getFragmentComponentManager() {
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }
    /**
     * Used only by getFragmentComponentManager; it is final so every thread synchronizes on the
     * same object.
     */
    public final Object componentManagerLock = new Object();

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper exists from an earlier attach, it must belong to the activity attaching now;
    // otherwise checkState fails rather than reusing a stale context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();

    // The component can be cast to the injector because that interface is installed in
    // FragmentComponent; casting this requires the concrete instance to be a BlackListFragment.
    if (!injected) {
      injected = true;
            BlackListFragment_GeneratedInjector blackListFragment_generatedInjector = (BlackListFragment_GeneratedInjector) generatedComponent();
      BlackListFragment fragment = (BlackListFragment) this;
      blackListFragment_generatedInjector.injectBlackListFragment(fragment);
    }
  }

  /**
   * Does nothing after the first call; that first call reads super.getContext(), so it must follow
   * the superclass attach.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public Context getContext() {
    // Example: before attach, the superclass context is null and needsContextFix is still false,
    // so null is returned; after detach with the flag true, the stored wrapper comes back.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Same once-only injection as the Activity overload but without the activity check.
    if (!injected) {
      injected = true;
            BlackListFragment_GeneratedInjector blackListFragment_generatedInjector = (BlackListFragment_GeneratedInjector) generatedComponent();
      BlackListFragment fragment = (BlackListFragment) this;
      blackListFragment_generatedInjector.injectBlackListFragment(fragment);
    }
  }
  
  /**
   * Returns a copy of the inflater whose context is wrapped with this fragment, so views
   * inflated through it can reach the fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstance);
    // A fresh wrapper is built here for each inflater instead of reusing the contextWrapper field.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
