/*
 * Represents a plan tag as a name and value pair, shown in a picker through getPickerViewText and
 * passed between Android components as a Parcelable.
 */
package com.talvelix.smallcoup.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.talvelix.smallcoup.base.model.BaseModel;

public class PlanTag extends BaseModel implements Parcelable, IPickerViewData {
    private String tagName;
    private String tagValue;
    //对话框是否选中该标签
    public boolean isChekc;

    public PlanTag() {
    }

    public PlanTag(String tagName, String tagValue) {
        this.tagName = tagName;
        this.tagValue = tagValue;
    }

    /**
     * Reads tagName, then a presence byte: 0 means tagValue was null, anything else means a string
     * follows. isChekc is not in the parcel, so a rebuilt tag has it false.
     */
    protected PlanTag(Parcel in) {
        tagName = in.readString();
        if (in.readByte() == 0) {
            tagValue = null;
        } else {
            tagValue = in.readString();
        }
    }

    public static final Creator<PlanTag> CREATOR = new Creator<PlanTag>() {
        @Override
        public PlanTag createFromParcel(Parcel in) {
            return new PlanTag(in);
        }

        @Override
        public PlanTag[] newArray(int size) {
            return new PlanTag[size];
        }
    };

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a 0 or 1 marker before tagValue so a null value can be told apart on read; this
     * layout must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        if (tagValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(tagValue);
        }
    }

    /**
     * The picker displays tagName, not tagValue.
     */
    @Override
    public String getPickerViewText() {
        return tagName;
    }

    @Override
    protected boolean isCorrect() {
        return true;
    }
}
