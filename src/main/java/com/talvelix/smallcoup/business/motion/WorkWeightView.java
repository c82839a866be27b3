/*
 * Shows one numbered set row with a rep count, a weight and a done checkbox, inflated from a
 * layout into this LinearLayout. Setters fill the widgets. Listeners on the checkbox and both text
 * fields report changes through the Checked callback once setChecked has supplied one, converting
 * non-empty text with Integer.parseInt.
 */
package com.talvelix.smallcoup.business.motion;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;

public class WorkWeightView extends LinearLayout {
    private View mMainView;
    /**
     * repTv holds the editable rep count and ediView the editable weight.
     */
    private EditText repTv;
    private EditText ediView;
    private TextView indexTv;
    private CheckBox checbox;
    /**
     * One-based position as passed by startVideo; it is only shown and returned, not used in the
     * callbacks.
     */
    private int index;
    /**
     * Null until setChecked is called, which keeps the setters from reporting values they write
     * before a listener is attached.
     */
    private Checked checked;

    public WorkWeightView(Context context) {
        super(context);
        initView();
    }

    public WorkWeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WorkWeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as root attaches the inflated layout directly to this view, so the child
        // lookups below search it.
        mMainView = LayoutInflater.from(getContext()).inflate(R.layout.work_weight_view, this);
        repTv = mMainView.findViewById(R.id.repTv);
        indexTv = mMainView.findViewById(R.id.indexTv);
        ediView = mMainView.findViewById(R.id.ediView);
        checbox = mMainView.findViewById(R.id.checbox);
        checbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Changes made before setChecked, such as setChecValue during setup, are dropped
                // here.
                if (checked != null) {
                    checked.check(b);
                }
            }
        });
        ediView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field leaves the last reported weight in
                // place. Typing "25" reports 2 and then 25.
                if (checked != null && !TextUtils.isEmpty(s)) {
                    checked.weight(Integer.parseInt(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        repTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same empty-text rule to the rep count.
                if (checked != null && !TextUtils.isEmpty(s)) {
                    checked.number(Integer.parseInt(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setRepTv(String rep) {
        repTv.setText(rep);
    }

    /**
     * The weight is shown as text, for example 20 becomes "20", which the weight watcher parses
     * back once a callback is set.
     */
    public void setweightTv(int weight) {
        ediView.setText("" + weight);
    }

    public void setIndex(int index) {
        this.index = index;
        indexTv.setText(index + "");
    }

    public void setChecValue(boolean checked) {
        checbox.setChecked(checked);
    }

    public void setChecked(Checked checked) {
        this.checked = checked;
    }

    public int getIndex() {
        return index;
    }


    public EditText getEdiView() {
        return ediView;
    }

    /**
     * Receives the row's checkbox state, weight and rep count; StartWorkActivity writes each into
     * the matching rep entry of the current motion.
     */
    public interface Checked {
        void check(boolean check);

        void weight(int weight);

        void number(int num);
    }

}
