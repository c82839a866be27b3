/*
 * Maps each workout icon kind to an asset name built around a suffix; the stored type code, not
 * the constant name, picks the pattern.
 */
package com.talvelix.smallcoup.business.fit;

public enum WorkoutIconType {
    /**
     * Button large assets resource
     */
    BUTTON_LARGE(1),

    /**
     * Button small assets resource
     */

    BUTTON_SMALL(2),

    /**
     * Icon list assets resource
     */
    ICON_LIST(3),


    ICON_REGULAR(4),


    ICON_WHITE(5);

    private int mType;

    WorkoutIconType(int type) {
        mType = type;
    }

    /**
     * For example, ICON_REGULAR with suffix "run" gives "icon_workout_run_regulardark". A code
     * outside 1 to 5 returns an empty string.
     */
    public String getResourceName(String iconSuffixName) {
        if (mType == 1)
            return "btn_workout_large_" + iconSuffixName;
        else if (mType == 2)
            return "btn_workout_smal_" + iconSuffixName;
        else if (mType == 3)
            return "icon_workout_list_" + iconSuffixName;
        else if (mType == 4)
            return "icon_workout_" + iconSuffixName + "_regulardark";

        else if (mType == 5)
            return "icon_workout_white_" + iconSuffixName;


        return "";
    }
}
