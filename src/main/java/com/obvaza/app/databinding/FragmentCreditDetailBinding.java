/*
 * Abstract binding for a credit detail layout. It holds twenty-two views and one data variable, a
 * Credit. A concrete subclass supplies the views through the constructor, stores the credit
 * through setCredit, and uses it to fill the total text when it rebinds. The remaining fields are
 * handles for callers, and this binding does not set them.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import obvaza.domain.api.response.Credit;

public abstract class FragmentCreditDetailBinding extends ViewDataBinding {

  /**
   * Holds the value last passed to setCredit, which may be null. The implementation reads it
   * during each binding pass.
   */
  public Credit mCredit;

  public final ImageView image;

  public final Button button;

  public final ConstraintLayout clBody;

  public final ConstraintLayout clHolderPayment;

  public final ConstraintLayout clPaymentMethod;

  public final ShimmerFrameLayout shimmerLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  public final TextView seventhText;

  public final TextView eighthText;

  public final TextView ninthText;

  public final TextView tenthText;

  public final TextView eleventhText;

  /**
   * The only view whose text the implementation sets, built from mCredit.
   */
  public final TextView total;

  public final TextView tvTitle;

  public final TextView textChat;

  /**
   * Parameter order must match the order of the casts in the implementation; twenty-two views are
   * passed, and swapping two of one type compiles but binds the wrong view.
   */
  public FragmentCreditDetailBinding(Object _bindingComponent, View _root, ImageView image,
      Button button, ConstraintLayout clBody, ConstraintLayout clHolderPayment,
      ConstraintLayout clPaymentMethod, ShimmerFrameLayout shimmerLayout, ProgressBar progressBar,
      RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText,
      TextView total, TextView tvTitle, TextView textChat) {
    // Passes zero observable-field slots, so changes made inside a Credit object are not observed;
    // only a new setCredit call triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.button = button;
    this.clBody = clBody;
    this.clHolderPayment = clHolderPayment;
    this.clPaymentMethod = clPaymentMethod;
    this.shimmerLayout = shimmerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.total = total;
    this.tvTitle = tvTitle;
    this.textChat = textChat;
  }

  /**
   * The implementation stores the credit, flags it dirty and requests a rebind.
   */
  public abstract void setCredit(Credit credit);
}
