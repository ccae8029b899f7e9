/*
 * Base class that gives HomeActivity its Hilt injection and saved-state support. The constructor
 * registers a listener that injects the activity once its context is available. componentManager
 * and generatedComponent lazily create one ActivityComponentManager under componentLock. onCreate
 * fetches the manager's SavedStateHandleHolder and supplies creation extras when it has none, and
 * onDestroy clears it, so the holder's lifetime follows this activity.
 */
package com.obvaza.app.ui.home;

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

public abstract class Hilt_HomeActivity<VDB extends ViewDataBinding> extends BaseActivity<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in all three places hands other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HomeActivity() {
    super(2131558429);
    // The cast requires the running instance to be a HomeActivity; any other subclass fails during
    // construction with ClassCastException.
    addOnContextAvailableListener(new Hilt_HomeActivity$1((HomeActivity) this));
  }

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
   * Stays null when onCreate skips the holder setup, which onDestroy checks before clearing.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Holder setup runs only when the application is a Hilt component manager; otherwise no
    // ActivityComponentManager is created here.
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
      // Hand this activity's creation extras to the holder if it has none yet.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Release the creation extras kept by the holder.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}
