/*
 * Abstract base for the phone update screen binding. It holds the confirm and resend buttons, the
 * OtpEditText, an ImageView, a LinearLayoutCompat container and six TextViews as final non-null
 * fields. It has no binding variables and registers no observed local fields.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.obvaza.app.utils.OtpEditText;

public abstract class FragmentUpdatePhoneBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final OtpEditText etOtp;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;

    /**
     * The text parameters are positional and are stored under other names: textView goes to
     * textFive, textView2 to textFour, textView3 to textOne, textView4 to textSix, textView5 to
     * textThree, and textTwo keeps its name. Callers must pass them in exactly this order.
     */
    public FragmentUpdatePhoneBinding(Object _bindingComponent, View _root, Button confirmButton ,
             Button resendButton ,
             OtpEditText etOtp , ImageView imageView ,
             LinearLayoutCompat container , TextView textView ,
             TextView textView2 , TextView textView3 , TextView textView4 ,
             TextView textView5, TextView textTwo) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.etOtp = etOtp;
        this.imageView = imageView;
        this.container = container;
        this.textFive = textView;
        this.textFour = textView2;
        this.textOne = textView3;
        this.textSix = textView4;
        this.textThree = textView5;
        this.textTwo = textTwo;
    }

}
