/*
 * Abstract data-binding base for the credit terms acceptance screen. It stores the screen's views
 * plus two variables, a Person and a CreditCreateViewModel. The setters for both are abstract, so
 * a subclass decides how a new value reaches the views. The getters return the stored fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvaza.app.ui.createcredit.acceptcredit.CreditCreateViewModel;

import obvaza.domain.api.response.Person;

public abstract class FragmentAcceptTermsCreditBinding extends ViewDataBinding {

    /**
     * Written by a subclass's setViewModel and returned by getViewModel; null until that setter
     * runs.
     */
    public CreditCreateViewModel mViewModel;
    /**
     * Written by a subclass's setPerson and returned by getPerson; null until that setter runs.
     */
    public Person mPerson;
    public final Button acceptButton;
    public final TextView amountText;
    public final TextView feeText;
    public final ImageView firstIcon;
    public final TextView footerText;
    public final ImageView fourthIcon;
    public final RecyclerView infoRecycler;
    public final TextView linkText;
    public final ImageView logoImage;
    public final RecyclerView optionsRecycler;
    public final TextView rateText;
    public final ImageView secondIcon;
    public final TextView subtitleText;
    public final TextView termText;
    public final CheckBox termsCheckBox;
    public final TextView termsText;
    public final ImageView thirdIcon;
    public final TextView titleText;
    public final RecyclerView documentsRecycler;
    public final TextView totalText;
    public final TextView noteText;

    /**
     * Parameters follow a different order from the field declarations: button, check box, four
     * icons, three recyclers, logo, then text views. A subclass must pass views in exactly this
     * order. Swapping two arguments of the same type still compiles but wires the wrong view.
     */
    public FragmentAcceptTermsCreditBinding(Object _bindingComponent, View _root, Button acceptButton,
                                              CheckBox termsCheckBox, ImageView firstIcon, ImageView secondIcon,
                                              ImageView thirdIcon, ImageView fourthIcon, RecyclerView infoRecycler,
                                              RecyclerView optionsRecycler, RecyclerView documentsRecycler,
                                              ImageView logoImage, TextView amountText, TextView feeText,
                                              TextView footerText, TextView linkText, TextView rateText,
                                              TextView subtitleText, TextView termText, TextView termsText,
                                              TextView titleText, TextView totalText, TextView noteText) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        // Each if/else leaves the field equal to its argument, so a null view is stored as null
        // and callers must check before use.
        if (acceptButton != null) {
            this.acceptButton = acceptButton;
        } else {
                this.acceptButton = null;
            }
        if (amountText != null) {
            this.amountText = amountText;
        } else {
                this.amountText = null;
            }
        if (feeText != null) {
            this.feeText = feeText;
        } else {
                this.feeText = null;
            }
        if (firstIcon != null) {
            this.firstIcon = firstIcon;
        } else {
                this.firstIcon = null;
            }
        if (footerText != null) {
            this.footerText = footerText;
        } else {
                this.footerText = null;
            }
        if (fourthIcon != null) {
            this.fourthIcon = fourthIcon;
        } else {
                this.fourthIcon = null;
            }
        // The three recyclers arrive together, after the icons, as infoRecycler, optionsRecycler,
        // documentsRecycler.
        if (infoRecycler != null) {
            this.infoRecycler = infoRecycler;
        } else {
                this.infoRecycler = null;
            }
        if (linkText != null) {
            this.linkText = linkText;
        } else {
                this.linkText = null;
            }
        // logoImage is passed after the recyclers although it is declared among the text views.
        if (logoImage != null) {
            this.logoImage = logoImage;
        } else {
                this.logoImage = null;
            }
        if (optionsRecycler != null) {
            this.optionsRecycler = optionsRecycler;
        } else {
                this.optionsRecycler = null;
            }
        if (rateText != null) {
            this.rateText = rateText;
        } else {
                this.rateText = null;
            }
        if (secondIcon != null) {
            this.secondIcon = secondIcon;
        } else {
                this.secondIcon = null;
            }
        if (subtitleText != null) {
            this.subtitleText = subtitleText;
        } else {
                this.subtitleText = null;
            }
        if (termText != null) {
            this.termText = termText;
        } else {
                this.termText = null;
            }
        if (termsCheckBox != null) {
            this.termsCheckBox = termsCheckBox;
        } else {
                this.termsCheckBox = null;
            }
        if (termsText != null) {
            this.termsText = termsText;
        } else {
                this.termsText = null;
            }
        if (thirdIcon != null) {
            this.thirdIcon = thirdIcon;
        } else {
                this.thirdIcon = null;
            }
        if (titleText != null) {
            this.titleText = titleText;
        } else {
                this.titleText = null;
            }
        // documentsRecycler follows the same rule as the other views: null in, null stored.
        if (documentsRecycler != null) {
            this.documentsRecycler = documentsRecycler;
        } else {
                this.documentsRecycler = null;
            }
        if (totalText != null) {
            this.totalText = totalText;
        } else {
                this.totalText = null;
            }
        // noteText is the last constructor parameter, so new views must be appended with care to
        // keep subclass calls aligned.
        if (noteText != null) {
            this.noteText = noteText;
        } else {
                this.noteText = null;
            }
    }

    /**
     * Implementations store the Person in mPerson and schedule the views to refresh.
     */
    public abstract void setPerson(Person person);

    /**
     * Returns the Person the subclass last stored.
     */
    public Person getPerson() {
        return mPerson;
    }

    public CreditCreateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the view model in mViewModel and schedule the views to refresh.
     */
    public abstract void setViewModel(CreditCreateViewModel viewModel);
}
