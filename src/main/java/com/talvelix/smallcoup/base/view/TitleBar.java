/*
 * Builds a title bar by inflating a layout into this LinearLayout and wiring a back control, a
 * centre title and a right-hand text. XML attributes give the first title and whether the back
 * control shows. The chainable setters then change text, colours, sizes and backgrounds, skipping
 * empty text and non-positive ids or sizes. A back tap finishes the hosting Activity unless a
 * BackOnClickListener replaces that; the right text has no click handling until
 * setRightBtnOnClickListen is called.
 */
package com.talvelix.smallcoup.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;

public class TitleBar extends LinearLayout {

    /**
     * Context used for the back control's default action; onDestroy clears it.
     */
    private Context mContext;

    private TextView mTitle;
    private TextView mRightText;
    private RelativeLayout backBtn;
    /**
     * Because inflate attaches to this bar, this holds the TitleBar itself rather than a separate
     * child.
     */
    private View mMainView;

    /**
     * Last title applied, returned by getTitleStr.
     */
    private String mTitleStr;
    private BackOnClickListener mBackOnClickListen;
    private RightBtnOnClickListener mRightBtnOnClickListen;
    private boolean isShowBack;

    public TitleBar(Context context) {
        this(context, null);
        mContext = context;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * The other two constructors delegate here, and mContext is assigned before initView because
     * initView reads it.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // titleText may be absent, giving null; showBack defaults to true. The TypedArray is
        // recycled right after these reads.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        mTitleStr = ta.getString(R.styleable.TitleBar_titleText);
        isShowBack = ta.getBoolean(R.styleable.TitleBar_showBack, true);
        ta.recycle();

        // Passing this as root attaches the inflated children directly to the bar, and inflate
        // then returns the root.
        mMainView = LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this);
        backBtn = mMainView.findViewById(R.id.backBtn);
        mTitle = mMainView.findViewById(R.id.title);
        mRightText = mMainView.findViewById(R.id.rightBtn);

        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener, a tap finishes the Activity the bar was created in; if the
                // context is not an Activity, or onDestroy cleared it, the tap does nothing.
                if (mBackOnClickListen == null) {
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                } else {
                    mBackOnClickListen.backOnClick();
                }
            }
        });

        // Calls the int overload below, which sets this colour resource as the background of the
        // inflated root.
        setBackground(R.color.white);

        // A null or empty attribute title is skipped, so the layout's own title text stays.
        setTitle(mTitleStr);

        // INVISIBLE rather than GONE keeps the back control's space in the row.
        if (!isShowBack) backBtn.setVisibility(INVISIBLE);
    }


    /**
     * @param title 设置标题文字
     * @return this
     */
    public TitleBar setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleStr = title;
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * @param resTitle 设置标题文字
     * @return this
     */
    public TitleBar setTitle(int resTitle) {
        // Ids of 0 or below are skipped, so passing 0 leaves the current title and mTitleStr
        // unchanged.
        if (resTitle > 0) {
            mTitle.setText(getContext().getText(resTitle));
            mTitleStr = getContext().getText(resTitle).toString();
        }
        return this;
    }

    /**
     * @param title 设置右标题文字
     * @return this
     */
    public TitleBar setRightText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mRightText.setText(title);
        }
        return this;
    }

    public String getTitleStr() {
        return mTitleStr;
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    public View getRightView() {
        return mRightText;
    }

    /**
     * @param resTitle 设置右文字
     * @return this
     */
    public TitleBar setRightText(int resTitle) {
        if (resTitle > 0) {
            mRightText.setText(getContext().getResources().getText(resTitle));
        }
        return this;
    }

    /**
     * @param backClick 设置后退点击事件
     * @return this
     */
    public TitleBar setBackOnClickListen(BackOnClickListener backClick) {
        mBackOnClickListen = backClick;
        return this;
    }

    /**
     * @param rightBtnOnClickListen 设置右点击事件
     * @return this
     */
    public TitleBar setRightBtnOnClickListen(RightBtnOnClickListener rightBtnOnClickListen) {
        mRightBtnOnClickListen = rightBtnOnClickListen;
        // The handler reads the field at click time, so setting null later makes taps do nothing
        // without removing the handler.
        mRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightBtnOnClickListen != null) {
                    mRightBtnOnClickListen.rightBtnOnClick();
                }
            }

        });
        return this;
    }

    /**
     * @param colorId 设置标题颜色值
     * @return this
     */
    public TitleBar setTitleColor(int colorId) {
        if (colorId > 0) {
            mTitle.setTextColor(getContext().getResources().getColor(colorId));
        }
        return this;
    }

    /**
     * @param size 设置标题大小
     * @return this
     */
    public TitleBar setTitleTextSize(int size) {
        if (size > 0) {
            // size is taken in dp, converted with DensityUtil.dip2px and applied as pixels through
            // COMPLEX_UNIT_PX.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(size));
        }
        return this;
    }

    /**
     * @param colorId 设置右文字颜色值
     * @return this
     */
    public TitleBar setRightTextColor(int colorId) {
        if (colorId > 0) {
            mRightText.setTextColor(getContext().getResources().getColor(colorId));
        }
        return this;
    }

    /**
     * @param size 设置右文字大小
     * @return this
     */
    public TitleBar setRightTextSize(int size) {
        if (size > 0) {
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(size));
        }
        return this;
    }

    /**
     * @param resId 右点击背景按钮
     * @return this
     */
    public TitleBar setRightBg(int resId) {
        if (resId > 0) {
            mRightText.setBackgroundResource(resId);
        }
        return this;
    }

    /**
     * @param colorId 主界面的背景色
     * @return this
     */
    public TitleBar setBackground(int colorId) {
        if (colorId > 0) {
            mMainView.setBackgroundResource(colorId);
        }
        return this;
    }

    public void onDestroy() {
        // After this, a back tap with no listener finishes nothing, because the instanceof check
        // fails on null.
        mContext = null;
        mMainView = null;
    }

    public void setBackBtnViseble() {
        // Shows the back control again after the showBack attribute hid it.
        backBtn.setVisibility(View.VISIBLE);
    }

    /*后退点击事件监听*/
    public interface BackOnClickListener {
        /**
         * Called instead of finishing the Activity when the back control is tapped.
         */
        void backOnClick();
    }

    public interface RightBtnOnClickListener {
        /**
         * Called on each tap of the right text once registered through setRightBtnOnClickListen.
         */
        void rightBtnOnClick();
    }

}
