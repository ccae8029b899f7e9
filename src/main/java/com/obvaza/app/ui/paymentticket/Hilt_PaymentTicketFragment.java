/*
 * Connects a data-bound fragment to Hilt and injects the concrete PaymentTicketFragment once when
 * it is attached. It lazily creates a single FragmentComponentManager and wraps the host context
 * so the fragment's component can be reached from it. Both onAttach overloads build that wrapper
 * and share one injected flag. getContext and onGetLayoutInflater hand out wrapped contexts
 * instead of the raw host context. ViewModel creation goes through Hilt's fragment factory, which
 * falls back to the superclass factory.
 */
package com.obvaza.app.ui.paymentticket;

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

public abstract class Hilt_PaymentTicketFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and then reused for later attaches. It stays null until
     * the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds whether Hilt's get-context fix is disabled. When true, getContext keeps returning the
     * cached wrapper even after the base context has gone null.
     */
    public boolean contextWrapperIsFixed;
    /**
     * Volatile so that the double-checked creation in getComponentManager shows other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;

    public Hilt_PaymentTicketFragment() {

        super(2131558492);

    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Only the first call with a null wrapper builds anything. Later attaches reuse the wrapper,
     * which is why onAttach(Activity) checks that the activity is unchanged.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperIsFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach, the wrapper is null and the flag is false, so null is
        // returned. After detach, the base context is null, so null is returned unless the fix is
        // disabled.
        if (super.getContext() == null && !contextWrapperIsFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PaymentTicketFragment_GeneratedInjector injector = (PaymentTicketFragment_GeneratedInjector) generatedComponent();
            PaymentTicketFragment fragment = (PaymentTicketFragment) this;
            injector.injectPaymentTicketFragment(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater on every call, so views inflated for this
        // fragment see the Hilt context rather than the plain host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when re-attaching to the same activity the cached wrapper
        // already points at. A different activity fails the check, because the reused wrapper
        // would still refer to the old one.
        boolean isCreated =
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                isCreated,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PaymentTicketFragment_GeneratedInjector injector = (PaymentTicketFragment_GeneratedInjector) generatedComponent();
            PaymentTicketFragment fragment = (PaymentTicketFragment) this;
            injector.injectPaymentTicketFragment(fragment);
        }
    }
}
