package com.obvaza.app.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The field the SMS code screens type their one-time code into. It tells its listener the code
 * typed so far and whether every box is filled (the layout's maxLength, or {@link #DEFAULT_LENGTH}).
 */
public class OtpEditText extends AppCompatEditText {

    /** Boxes of a code when the layout gives no maxLength: the four digits the SMS carries. */
    public static final int DEFAULT_LENGTH = 4;

    @Nullable
    private View.OnClickListener onClickListener;

    public OtpEditText(Context context) {
        super(context);
    }

    public OtpEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OtpEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The code typed so far, or null before the field has text. */
    @Nullable
    public String getOtpValue() {
        Editable text = getText();
        return text == null ? null : text.toString();
    }

    /** Number of boxes: the layout's maxLength filter if it has one. */
    public int getOtpLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return DEFAULT_LENGTH;
    }

    /** Calls the listener after each change with the code and whether every box is filled. */
    public void setOnChangeListener(final Function2<? super String, ? super Boolean, Unit> listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                listener.invoke(value, value.length() >= getOtpLength());
            }
        });
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        onClickListener = listener;
        super.setOnClickListener(listener);
    }

    /** The listener last given to {@link #setOnClickListener}, for callers that forward a click. */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
