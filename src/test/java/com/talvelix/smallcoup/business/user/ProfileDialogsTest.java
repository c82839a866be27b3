/*
 * Opens the support, notice and dialog screens under Robolectric and checks what each tap does:
 * copying a support id to the clipboard, a screen starting without finishing, and two dialogs that
 * either run a callback or start an activity before closing. The dialogs are hosted by a
 * NoticeActivity, and their callbacks are counted with an AtomicInteger through a method
 * reference. The tests share no state.
 */
package com.talvelix.smallcoup.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.view.ActivityDialog;
import com.talvelix.smallcoup.business.view.dialog.AppAuthonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ProfileDialogsTest {

    @Test
    public void keFuCopiesTheWeChatId() {
        KeFuActivity activity = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        activity.findViewById(R.id.weixinNum1).performClick();
        // Runs anything the click posted to the main looper before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support_wx_000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noticeOpens() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void authonDialogAgreesOrShowsTheProtocol() {
        NoticeActivity host = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        AtomicInteger agreed = new AtomicInteger();
        // The callback only increments the counter, so the test can see exactly how many times the
        // agree path ran.
        AppAuthonDialog dialog = new AppAuthonDialog(host, agreed::incrementAndGet);
        dialog.show();
        // The protocol link starts ProtocolActivity from the host, which the host's shadow
        // records; the dialog stays up, so its agree button can still be clicked afterwards.
        dialog.findViewById(R.id.userPro).performClick();
        assertEquals(ProtocolActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.authon).performClick();
        assertEquals(1, agreed.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void activityDialogShowsItsContentAndItsButtons() {
        NoticeActivity host = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        AtomicInteger shown = new AtomicInteger();
        // The content is given as HTML, and the text view is expected to show it without the b
        // tags, so the dialog must render it as HTML rather than as raw text.
        ActivityDialog dialog = new ActivityDialog(host, shown::incrementAndGet, "<b>新人福利</b>");
        dialog.show();
        assertEquals("新人福利", ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        // Closing dismisses the dialog without running the callback, so the count stays 0.
        dialog.findViewById(R.id.closeTv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, shown.get());

        // The same instance is shown again after being dismissed, so that its second button can be
        // checked.
        dialog.show();
        dialog.findViewById(R.id.showActivity).performClick();
        assertEquals(1, shown.get());
        assertFalse(dialog.isShowing());
    }
}
