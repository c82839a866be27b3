package com.talvelix.smallcoup.business.run;

import android.widget.TextView;

import com.talvelix.instrumentfit.R;

public class BMIutil {
    public float getValue(float weightNum, float heightNum, int sex, TextView Txt_bmi_lab) {
        if (weightNum <= 0 || heightNum <= 0) {
            return 0;
        } else {
            float i = 10000 * weightNum / (heightNum * heightNum);
            if (sex == 0) {
                if (i <= 20) {
                    Txt_bmi_lab.setText("体重过轻");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.blue));

                } else if (i <= 25 && i > 20) {
                    Txt_bmi_lab.setText("正常体重");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.green));

                } else if (i <= 30 && i > 25) {
                    Txt_bmi_lab.setText("超重");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.yello));

                } else if (i < 35 && i > 30) {
                    Txt_bmi_lab.setText("重度超重");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.orangered));

                } else {
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.red));
                    Txt_bmi_lab.setText("极度超重");

                }
            } else {
                if (i <= 19) {
                    Txt_bmi_lab.setText("体重过轻");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.blue));

                } else if (i <= 24 && i > 19) {
                    Txt_bmi_lab.setText("正常体重");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.green));

                } else if (i <= 29 && i > 24) {
                    Txt_bmi_lab.setText("超重");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.yello));

                } else if (i < 34 && i > 29) {
                    Txt_bmi_lab.setText("重度超重");
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.orangered));

                } else {
                    Txt_bmi_lab.setTextColor(Txt_bmi_lab.getResources().getColor(R.color.red));
                    Txt_bmi_lab.setText("极度超重");

                }
            }

            return i;
        }

    }
}
