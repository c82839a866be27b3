// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry. A dialog holding a DatePicker;
// 确定 hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final ViewGroup container;
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        DatePicker datePicker = new DatePicker(context);
        container = new FrameLayout(context);
        container.addView(datePicker);
        // Unlike the library's wheel picker, this is always a platform date dialog; the builder's
        // isDialog and setType change nothing.
        dialog = new AlertDialog.Builder(context)
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onTimeSelect(calendar.getTime(), datePicker);
                })
                .create();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }
}
