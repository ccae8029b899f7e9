/*
 * Holds the views of a notification row, which are an icon, a Lottie animation view and title,
 * body and action texts, together with the Message they show. It creates the binding by inflating
 * R.layout.item_message_notification through the data binding library. Writing the message to the
 * views is left to a subclass's setMessage. No getter is declared, so the value is read back
 * through the public message field.
 */
package com.obvaza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import obvaza.domain.api.response.Message;
import androidx.databinding.DataBindingUtil;
import com.obvaza.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ItemMessageNotificationBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  /**
   * Backing value of the `message` property.
   */
  public Message message;

  public final ImageView iconView;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView actionText;

  public ItemMessageNotificationBinding(Object bindingComponent, View root, ImageView iconView,
      LottieAnimationView animationView, TextView titleText, TextView bodyText,
      TextView actionText) {
    // defaultId is 0 and is passed as the observed-field count, so this binding watches no
    // observable field inside a Message.
    super(bindingComponent, root, defaultId);
    this.iconView = iconView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.actionText = actionText;
  }

  /**
   * Sets the property `message`.
   */
  public abstract void setMessage(Message message);

  public static ItemMessageNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMessageNotificationBinding>inflateInternal(inflater, R.layout.item_message_notification, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
