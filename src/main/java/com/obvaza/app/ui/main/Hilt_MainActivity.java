/*
 * Adds Hilt wiring to MainActivity above BaseActivity. Its constructor passes a layout id up and
 * registers Hilt_MainActivity$1 to inject the activity when its context becomes available.
 * componentManager, generatedComponent and onCreate share a single lazily built
 * ActivityComponentManager guarded by componentLock. When the application is a
 * GeneratedComponentManager, onCreate stores the manager's SavedStateHandleHolder, and onDestroy
 * later clears it.
 */
package com.obvaza.app.ui.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.obvaza.app.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity<VDB extends ViewDataBinding> extends BaseActivity<VDB> implements
        GeneratedComponentManagerHolder {
  /**
   * Built lazily with double-checked locking: the volatile read skips locking once the field is
   * set, and the second check inside the lock stops two threads from each building a manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_MainActivity() {
    super(2131558431);
    addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Shared with Hilt_MainActivity$1, which reads and sets it so injection runs only once per
   * instance.
   */
  public boolean injected = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Initialize the saved state handle holder
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped setup because the application was not a
    // GeneratedComponentManager, so clear is not called in that case.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}
