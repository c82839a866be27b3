/*
 * Computes a BMI value from weight and height and writes a matching label and colour into the
 * given TextView. The band limits depend on the sex flag. The numeric BMI is returned, and 0 is
 * returned for invalid input.
 */
package com.talvelix.smallcoup.business.run;

import android.widget.TextView;

import com.talvelix.instrumentfit.R;

public class BMIutil {
    public float getValue(float weightNum, float heightNum, int sex, TextView bmiLabel) {
        // Zero or negative input returns 0 before any division and leaves the label unchanged.
        if (weightNum <= 0 || heightNum <= 0) {
            return 0;
        } else {
            // Example: weight 70 and height 175 give 10000*70/30625 ≈ 22.86.
            float bmi = 10000 * weightNum / (heightNum * heightNum);
            // With sex 0 the band limits are 20/25/30/35. Any other value moves each limit down by
            // one: 19/24/29/34.
            if (sex == 0) {
                if (bmi <= 20) {
                    bmiLabel.setText("体重过轻");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.blue));

                } else if (bmi <= 25 && bmi > 20) {
                    bmiLabel.setText("正常体重");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.green));

                } else if (bmi <= 30 && bmi > 25) {
                    bmiLabel.setText("超重");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.yello));

                } else if (bmi < 35 && bmi > 30) {
                    bmiLabel.setText("重度超重");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.orangered));

                } else {
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.red));
                    bmiLabel.setText("极度超重");

                }
            } else {
                if (bmi <= 19) {
                    bmiLabel.setText("体重过轻");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.blue));

                } else if (bmi <= 24 && bmi > 19) {
                    bmiLabel.setText("正常体重");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.green));

                } else if (bmi <= 29 && bmi > 24) {
                    bmiLabel.setText("超重");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.yello));

                } else if (bmi < 34 && bmi > 29) {
                    bmiLabel.setText("重度超重");
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.orangered));

                } else {
                    bmiLabel.setTextColor(bmiLabel.getResources().getColor(R.color.red));
                    bmiLabel.setText("极度超重");

                }
            }

            return bmi;
        }

    }
}
