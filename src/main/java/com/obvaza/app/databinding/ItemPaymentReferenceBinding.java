/*
 * Holds the views of a payment-reference card together with the BankRef they show, and creates the
 * binding by inflating R.layout.item_payment_reference through the data binding library. The views
 * are three row layouts, five images including a barcode image, four labels and a reference-number
 * text. Writing the record to the views is left to a subclass's setBankRef. No getter is declared,
 * so the value is read back through the public bankRef field.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import obvaza.domain.api.response.BankRef;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemPaymentReferenceBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  /**
   * Backing value of the `bankRef` property.
   */
  public BankRef bankRef;

  public final ConstraintLayout firstRow;

  public final ConstraintLayout secondRow;

  public final ConstraintLayout thirdRow;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView imgBarcode;

  public final ImageView fifthIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView txtReferenceNumber;

  public ItemPaymentReferenceBinding(Object bindingComponent, View root,
      ConstraintLayout firstRow, ConstraintLayout secondRow, ConstraintLayout thirdRow,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView imgBarcode,
      ImageView fifthIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView txtReferenceNumber) {
    // defaultId is 0 and is passed as the observed-field count, so this binding does not watch
    // changes made inside a BankRef object.
    super(bindingComponent, root, defaultId);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.imgBarcode = imgBarcode;
    this.fifthIcon = fifthIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.txtReferenceNumber = txtReferenceNumber;
  }

  /**
   * Sets the property `bankRef`.
   */
  public abstract void setBankRef(BankRef bankRef);

  /**
   * inflateInternal inflates the layout with the default binding component and returns the binding
   * made for it. When attachToRoot is true, the card is added to root.
   */
  public static ItemPaymentReferenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPaymentReferenceBinding>inflateInternal(inflater, R.layout.item_payment_reference, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
