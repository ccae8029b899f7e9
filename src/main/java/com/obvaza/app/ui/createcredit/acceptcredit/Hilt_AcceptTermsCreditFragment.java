/*
 * Bridges BaseFragment and AcceptTermsCreditFragment into Hilt. At the first attach, it wraps the
 * host context and lazily creates a FragmentComponentManager. It then casts that manager's
 * component to AcceptTermsCreditFragment_GeneratedInjector and injects the fragment exactly once.
 * From then on getContext returns the same wrapper. Layout inflaters and the default view model
 * factory are also passed through Hilt, so inflated views and Hilt view models can be resolved.
 */
package com.obvaza.app.ui.createcredit.acceptcredit;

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

public abstract class Hilt_AcceptTermsCreditFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {

    /**
     * Assigned once by initContextWrapper from the first superclass context it sees; it is never
     * reassigned, so it stays tied to that host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager written under the lock is visible to threads that skip the lock
     * on the fast path.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Records the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the superclass context is null.
     */
    public boolean needsContextFix;
    /**
     * Set before injection in each onAttach overload, so repeated attaches, or one overload
     * forwarding to the other, inject only once.
     */
    public boolean injected;
    
    public Hilt_AcceptTermsCreditFragment() {
        super(2131558471);
        injected = false;
    }

  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the superclass factory, which it keeps as its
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
     * Monitor used only by getFragmentComponentManager; it is final so every thread locks the same
     * object.
     */
    public final Object componentManagerLock = new Object();

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must point at the activity attaching now; if it does not, checkState
    // fails rather than carrying over an outdated context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();

    // The injector cast works because that interface is installed in FragmentComponent; casting
    // this requires the concrete instance to be an AcceptTermsCreditFragment.
    if (!injected) {
      injected = true;
            AcceptTermsCreditFragment_GeneratedInjector acceptTermsCreditFragment_generatedInjector = (AcceptTermsCreditFragment_GeneratedInjector) generatedComponent();
      AcceptTermsCreditFragment fragment = (AcceptTermsCreditFragment) this;
      acceptTermsCreditFragment_generatedInjector.injectAcceptTermsCreditFragment(fragment);
    }
  }

  /**
   * Later calls are no-ops; the first reads super.getContext(), so it must come after the
   * superclass attach.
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
    // Example: before attach, the superclass context is null and needsContextFix is false, so null
    // is returned; after detach with the flag set, the stored wrapper is returned.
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
    // Repeats the once-only injection of the Activity overload, without checking the activity.
    if (!injected) {
      injected = true;
            AcceptTermsCreditFragment_GeneratedInjector acceptTermsCreditFragment_generatedInjector = (AcceptTermsCreditFragment_GeneratedInjector) generatedComponent();
      AcceptTermsCreditFragment fragment = (AcceptTermsCreditFragment) this;
      acceptTermsCreditFragment_generatedInjector.injectAcceptTermsCreditFragment(fragment);
    }
  }
  
  /**
   * Returns a copy of the inflater whose context is wrapped with this fragment, so views
   * inflated through it can reach the fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstance);
    // Builds a new wrapper around the inflater on every call instead of reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
