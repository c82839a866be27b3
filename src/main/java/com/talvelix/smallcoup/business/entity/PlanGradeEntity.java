/*
 * Pairs a plan grade name with an integer priority and maps priorities 1 to 4 to color resources
 * and fixed labels; any other value falls back to c_333333 and a default label.
 */
package com.talvelix.smallcoup.business.entity;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.model.BaseModel;

public class PlanGradeEntity extends BaseModel {
    private String name;
    private Integer priority;

    public PlanGradeEntity(String name, Integer priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Unboxes priority for each comparison, so a null priority throws NullPointerException;
     * priority 2 gives important_no_urgent_text_color and priority 7 gives c_333333.
     */
    public int getColor() {
        if (getPriority() == 1) {
            return R.color.c_urgent_color;
        } else if (getPriority() == 2) {
            return R.color.important_no_urgent_text_color;
        } else if (getPriority() == 3) {
            return R.color.no_important_urgent_text_color;
        } else if (getPriority() == 4) {
            return R.color.no_important_no_urgent_text_color;
        } else {
            return R.color.c_333333;
        }
    }

    /**
     * Same mapping as the instance getColor but for a raw grade; the two chains must be changed
     * together to stay in step.
     */
    public static int getColor(int grade) {
        if (grade == 1) {
            return R.color.c_urgent_color;
        } else if (grade == 2) {
            return R.color.important_no_urgent_text_color;
        } else if (grade == 3) {
            return R.color.no_important_urgent_text_color;
        } else if (grade == 4) {
            return R.color.no_important_no_urgent_text_color;
        } else {
            return R.color.c_333333;
        }
    }

    /**
     * Returns the label for grades 1 to 4 in the same order as the colors, and the fallback label
     * for 0, negative or larger values.
     */
    public static String getEmptyName(int grade) {
        if (grade == 1) {
            return "重要紧急";
        } else if (grade == 2) {
            return "重要不紧急";
        } else if (grade == 3) {
            return "不重要紧急";
        } else if (grade == 4) {
            return "不重要不紧急";
        } else {
            return "无";
        }
    }

    @Override
    protected boolean isCorrect() {
        return false;
    }
}
