/*
 * A compound row that inflates its own layout and forwards the numbers typed into its weight and
 * count fields to a CallData listener. Each text change is parsed as an int and sent at once, so
 * the listener sees every intermediate value. setIndexTv shows the row's number.
 */
package com.talvelix.smallcoup.business.fit.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;

public class CustomWorkGroupItemView extends LinearLayout {
    private View mMainView;
    private TextView indexTv;
    private EditText weightEdi;
    private EditText numEdi;
    private CallData callData;

    public CustomWorkGroupItemView(Context context) {
        super(context);
        initView();
    }

    public CustomWorkGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomWorkGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as root attaches the inflated layout to this LinearLayout, so the lookups
        // below can go through mMainView.
        mMainView = LayoutInflater.from(getContext()).inflate(R.layout.custom_work_group_item_view, this);
        indexTv = mMainView.findViewById(R.id.indexTv);
        weightEdi = mMainView.findViewById(R.id.weightEdi);
        numEdi = mMainView.findViewById(R.id.numEdi);

        weightEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, so typing 12 calls callWeight(1) and then
                // callWeight(12). Empty text is skipped, so clearing the field leaves the listener
                // holding the last value. The whole text must parse as a decimal int.
                if (callData != null && s.length() > 0)
                    callData.callWeight(Integer.parseInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        numEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the weight field, reported through callNum.
                if (callData != null && s.length() > 0) {
                    callData.callNum(Integer.parseInt(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Edits made before this is set are dropped, not queued.
     */
    public void setCallData(CallData callData) {
        this.callData = callData;
    }

    public void setIndexTv(int index) {
        // Appending an empty string selects the CharSequence overload; setText(int) would read the
        // number as a string resource id.
        this.indexTv.setText(index + "");
    }


    public interface CallData {
        public void callWeight(int weight);

        public void callNum(int num);
    }

}
