/*
 * Connects a data-bound activity to Hilt by lazily creating one ActivityComponentManager. The
 * activity is injected through a context-available listener registered in the constructor.
 * ViewModel creation is routed through Hilt's activity factory. onCreate takes the manager's
 * SavedStateHandleHolder and fills in creation extras when the holder is invalid, and onDestroy
 * clears that holder.
 */
package com.obvaza.app.ui.preapprovedcredit;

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

public abstract class Hilt_PreApprovedLoanActivity<VDB extends ViewDataBinding> extends BaseActivity<VDB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile and created under componentManagerLock. componentManager, generatedComponent and
     * onCreate each repeat the same double-checked creation, so whichever runs first builds the
     * single shared manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Read and set by PreApprovedLoanActivityContextListener, so the activity is injected only
     * once.
     */
    public boolean injected = false;

    public Hilt_PreApprovedLoanActivity() {

        super(2131558432);
        // Injection does not happen in the constructor. It runs later, when the listener is told
        // the activity's context is available.
        addOnContextAvailableListener(new PreApprovedLoanActivityContextListener((PreApprovedLoanActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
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
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder step is skipped when the application is not a Hilt component holder.
        // savedStateHandleHolder then stays null, and onDestroy does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // An invalid holder has no creation extras yet, so it receives the activity's default
            // ViewModel creation extras.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
