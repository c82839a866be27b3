// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry. show() opens a plain list dialog
// for the first level, then one for the chosen item's second and third levels (when it has any), and hands the chosen
// indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String[] labels;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String[] labels) {
        this.context = context;
        this.listener = listener;
        this.labels = labels;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /**
     * The library shows every level at once as wheels in one panel. Here each level is a separate
     * list dialog, opened only after the level before it is chosen.
     */
    public void show() {
        choose(0, options1Items, new int[3]);
    }

    private void choose(int level, List<?> items, int[] picked) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            names[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item))
                    + labels[level];
        }
        new AlertDialog.Builder(context).setItems(names, (dialog, which) -> {
            picked[level] = which;
            List<?> next = level == 0 ? at(options2Items, which) : level == 1 ? at(at(options3Items, picked[0]), which) : null;
            if (next != null && !next.isEmpty()) {
                choose(level + 1, next, picked);
            } else {
                listener.onOptionsSelect(picked[0], picked[1], picked[2], null);
            }
        }).show();
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }
}
