/*
 * Checks the profile edit screen end to end: editing text fields, the pickers for sex, address,
 * birthday, job and avatar, saving through the title bar's right button to an AccountBackend, and
 * reopening the screen to see the saved values. Each test registers and saves a user first, and
 * the backend is stopped afterwards. A picker started for a result is driven by hand: the test
 * builds the picker activity from the captured intent, clicks a list row and, through pick, feeds
 * the picker's result back into the profile screen. find walks the view tree to reach a ListView
 * or DatePicker by its type.
 */
package com.talvelix.smallcoup.business.user;

import static com.talvelix.smallcoup.business.login.AccountBackend.settle;
import static com.talvelix.smallcoup.business.login.AccountBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import com.lcw.library.imagepicker.ImagePickerActivity;
import com.talvelix.smallcoup.business.login.AccountBackend;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private AccountBackend backend;
    private User me;

    @Before
    public void setUp() {
        backend = new AccountBackend();
        me = backend.registerAndLogin("13800000021", "pw");
        CacheDeful.saveUser(me);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private UserInfoActivity open() {
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /**
     * Clicks the item at this index in the latest AlertDialog's list.
     */
    private static void chooseItem(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
    }

    /**
     * Searches depth first: it returns the view itself when it matches, otherwise the first match
     * among the children in order, and null when there is none; a view that is not a ViewGroup
     * ends the loop at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The picked screen's answer goes back to the profile screen. */
    private static void pick(UserInfoActivity profile, IntentForResult started, Activity picker, int position) {
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // No row view is passed, and the position also serves as the row id.
        list.performItemClick(null, position, position);
        // The picker must finish itself after the click, otherwise no final result is set.
        assertTrue(picker.isFinishing());
        // The two activities are built separately, so the result is not delivered on its own;
        // receiveResult passes the picker's code and intent to the profile screen, matched by the
        // intent that started the picker.
        shadowOf(profile).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void editsAreSavedOnTheServerAndShownAgain() {
        UserInfoActivity activity = open();
        activity.userName.setText("小明");
        activity.recommend.setText("每天跑步");
        activity.sex.performClick();
        // Item 1 in the sex list is saved as sex 1 and shown as "女" when the screen is reopened.
        chooseItem(1);
        // The address picker shows three list dialogs one after another, and item 1 is chosen in
        // each; the result joins the three names with commas.
        activity.addr.performClick();
        chooseItem(1);
        chooseItem(1);
        chooseItem(1);
        activity.birthday.performClick();
        AlertDialog dateDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May, which is saved as "1990-05-20".
        find(dateDialog.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 4, 20);
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.job.performClick();
        IntentForResult jobStart = shadowOf(activity).getNextStartedActivityForResult();
        // 11 is the request code the screen uses for the job picker.
        assertEquals(11, jobStart.requestCode);
        // Row 2 is saved as job 3 and shown as "自由职业", so the stored value is the row plus one.
        pick(activity, jobStart, Robolectric.buildActivity(JobActivity.class, jobStart.intent).setup().get(), 2);
        assertEquals("广东省,深圳市,南山区", activity.addr.getText().toString());

        // The title bar's right view is the save button.
        activity.titleBar.getRightView().performClick();
        // The cached user's name changes once the server has accepted the save, so it marks the
        // end of the request.
        waitFor(() -> "小明".equals(CacheDeful.getUser().getName()));
        User saved = backend.details(me, me.getId());
        assertEquals("小明", saved.getName());
        assertEquals("每天跑步", saved.getRecommend());
        assertEquals(1, saved.getSex());
        assertEquals("1990-05-20", saved.getBirthday());
        assertEquals(3, saved.getJob());
        assertEquals("广东省,深圳市,南山区", saved.getAddr());

        // A new instance has to show the saved values.
        UserInfoActivity again = open();
        assertEquals("小明", again.userName.getText().toString());
        assertEquals("女", again.sex.getText().toString());
        assertEquals("自由职业", again.job.getText().toString());
        assertEquals("广东省,深圳市,南山区", again.addr.getText().toString());
    }

    @Test
    public void emptiedNameKeepsTheOldOneAndBackingOutOfJobsChangesNothing() {
        String oldName = me.getName();
        UserInfoActivity activity = open();
        activity.job.performClick();
        IntentForResult jobStart = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with no intent must leave the job unchanged, so it is still 0 on the
        // server.
        shadowOf(activity).receiveResult(jobStart.intent, Activity.RESULT_CANCELED, null);
        // An empty name is not sent as a change; the old name remains, as the asserts below show.
        activity.userName.setText("");
        activity.recommend.setText("新的简介");
        activity.titleBar.getRightView().performClick();
        // The name does not change here, so the test waits on the description instead.
        waitFor(() -> "新的简介".equals(CacheDeful.getUser().getRecommend()));
        User saved = backend.details(me, me.getId());
        assertEquals(oldName, saved.getName());
        assertEquals(0, saved.getJob());
    }

    @Test
    public void aRefusedSaveKeepsTheScreenAndTheEdits() {
        // It is saved before the screen opens so the save request carries this token.
        me.setToken("expired");   // the server no longer knows this session
        CacheDeful.saveUser(me);
        UserInfoActivity activity = open();
        activity.userName.setText("小红");
        activity.titleBar.getRightView().performClick();
        waitFor(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));
        // settle() runs before the checks so that work still pending after the toast is not
        // missed.
        settle();
        assertFalse(activity.isFinishing());
        assertEquals("小红", activity.userName.getText().toString());
    }

    @Test
    public void avatarIsPickedUploadedAndKept() throws Exception {
        // The picker is expected to list this file as row 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picked = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 2×2 PNG is enough for the upload check.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfoActivity activity = open();
        activity.photo.performClick();
        IntentForResult pickerStart = shadowOf(activity).getNextStartedActivityForResult();
        // 1 is the request code for the image picker.
        assertEquals(1, pickerStart.requestCode);
        pick(activity, pickerStart, Robolectric.buildActivity(ImagePickerActivity.class, pickerStart.intent).setup().get(), 0);

        // After the upload, the screen closes itself, so the test waits for that.
        waitFor(activity::isFinishing);
        String photo = backend.details(me, me.getId()).getPhoto();
        // The server keeps the photo under an "upload/" path, and the same path is saved into the
        // cached user.
        assertTrue(photo.startsWith("upload/"));
        assertEquals(photo, CacheDeful.getUser().getPhoto());
        assertTrue(backend.call(photo, null).startsWith("\uFFFDPNG"));   // the picked image, as sent
    }
}
