/*
 * Shows a full-width, bottom-anchored dialog listing RepEntity rows in a swipeable RecyclerView,
 * where the user can add or delete rows. The list lives in CustomWorkDialogAdapter and is filled
 * from the reps given to the constructor. The add button appends a blank row and the swipe menu
 * removes one. The optional CustomWorkDialogCall gets the adapter's list after each add and again
 * on dismiss, so deletions reach it only when the dialog closes.
 */
package com.talvelix.smallcoup.business.fit.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.entity.RepEntity;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkDialog extends Dialog {

    private Activity context;
    private TextView addTv;
    private SwipeRecyclerView rvBaseRecycler;
    private List<String> stringList = new ArrayList<>();
    private CustomWorkDialogAdapter customWorkDialogAdapter;
    /**
     * Optional listener; while it is null, addData and dismiss report nothing.
     */
    private CustomWorkDialogCall customWorkDialogCall;
    private List<RepEntity> reps;

    public CustomWorkDialog(Activity context, List<RepEntity> reps) {
        super(context, R.style.collectDialog);
        this.context = context;
        this.reps = reps;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_work_dialog, null);

        setContentView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // The window attributes are set to the whole display width with zero margins, so the
        // dialog spans the screen from edge to edge.
        params.width = display.getWidth();
        params.horizontalMargin = 0;
        params.verticalMargin = 0;

        // initView must follow setContentView, because its findViewById lookups search the layout
        // that was just set.
        initView();
    }

    private void initView() {
        // Width of the swipe-out delete button, read once and captured by the menu creator below.
        int mMenuWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_70);

        rvBaseRecycler = findViewById(R.id.rvBaseRecycler);

        addTv = findViewById(R.id.addTv);
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData();
            }
        });

        // Each row gets exactly one right-side item, so the menu index reported on click is 0 for
        // delete.
        rvBaseRecycler.setSwipeMenuCreator((SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) -> {
            // MATCH_PARENT 自适应高度，保持和内容一样高。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // 添加菜单到右侧。
            SwipeMenuItem rightItem = new SwipeMenuItem(context);
            rightItem.setBackgroundColorResource(R.color.red);

            rightItem.setText("删除");
            rightItem.setTextColorResource(R.color.white);
            // 指定宽高。
            rightItem.setWidth(mMenuWidth);
            rightItem.setHeight(height);
            // 把新的菜单添加到右侧。
            rightMenu.addMenuItem(rightItem);
        });

        // Closes the open menu before removing the swiped row, and the size check stops a remove
        // on an empty list. The listener is not told here; it sees the shorter list on the next
        // add or on dismiss.
        rvBaseRecycler.setOnItemMenuClickListener((SwipeMenuBridge menuBridge, int adapterPosition) -> {
            menuBridge.closeMenu();
            // 菜单的索引。
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == 0 && customWorkDialogAdapter.getList().size() > 0) {
                customWorkDialogAdapter.getList().remove(adapterPosition);
                customWorkDialogAdapter.notifyDataSetChanged();
            }
        });

        // The adapter is created only here, so addData and dismiss depend on onCreate having run
        // first.
        customWorkDialogAdapter = new CustomWorkDialogAdapter(context);
        rvBaseRecycler.setAdapter(customWorkDialogAdapter);
        rvBaseRecycler.setLayoutManager(new LinearLayoutManager(context));

        customWorkDialogAdapter.refresh(reps);
    }

    /**
     * Appends an empty RepEntity at the end and passes the whole list to the listener, not just
     * the new row; with three rows, the listener gets four.
     */
    public void addData() {
        customWorkDialogAdapter.getList().add(new RepEntity());
        customWorkDialogAdapter.notifyListDataSetChanged();
        if (customWorkDialogCall != null) {
            customWorkDialogCall.callData(customWorkDialogAdapter.getList());
        }
    }

    public void setCustomWorkDialogCall(CustomWorkDialogCall customWorkDialogCall) {
        this.customWorkDialogCall = customWorkDialogCall;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window closes, using the Activity's decor view token,
        // and then the final list is reported.
        hideSoftInput(context);
        if (customWorkDialogCall != null) {
            customWorkDialogCall.callData(customWorkDialogAdapter.getList());
        }
        super.dismiss();
    }

    /**
     * 隐藏软键盘
     */

    public void hideSoftInput(Activity activity) {

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);

    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.drinking_dilog_animation);
    }

    public interface CustomWorkDialogCall {
        public void callData(List<RepEntity> list);
    }

}
