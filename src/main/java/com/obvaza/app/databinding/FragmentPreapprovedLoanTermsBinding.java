/*
 * Base binding for the preapproved loan terms layout. It keeps one final reference per view and
 * the Credit last given to the subclass's setCredit, which getCredit returns.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import obvaza.domain.api.response.Credit;

/**
 * Holds the views of the loan terms screen and the Credit bound to them. setCredit marks it dirty
 * and requests a rebind.
 */
public abstract class FragmentPreapprovedLoanTermsBinding extends ViewDataBinding {
    public final Button button;
    public final TextView amountView;
    public final TextView daysView;
    public final TextView frequencyView;
    public final ImageView icon;
    public final RecyclerView paymentList;
    public final TextView titleView;
    public final TextView detalleDel;
    /**
     * Set by the subclass's setCredit and returned unchanged by getCredit; it may be null.
     */
    public Credit mCredit;

    /**
     * Passes 0 local field slots to ViewDataBinding, so no observable properties are tracked. The
     * parameter order differs from the order of the field declarations, so callers must follow the
     * parameter list.
     */
    public FragmentPreapprovedLoanTermsBinding(Object bindingComponent, View rootView, Button button, ImageView icon, TextView titleView, TextView detalleDel, RecyclerView paymentList, TextView frequencyView, TextView daysView, TextView amountView) {
        super(bindingComponent, rootView, 0);
        this.button = button;
        this.icon = icon;
        this.titleView = titleView;
        this.detalleDel = detalleDel;
        this.paymentList = paymentList;
        this.frequencyView = frequencyView;
        this.daysView = daysView;
        this.amountView = amountView;
    }

    public abstract void setCredit(Credit credit);

    public Credit getCredit() {
        return mCredit;
    }
}
