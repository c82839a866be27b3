package com.talvelix.smallcoup.business.motion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.login.AccountBackend;

import org.robolectric.Robolectric;

import java.io.File;

/** Plan and custom-workout tests: the backend stand-in, a user logged in on it, and small UI steps. */
public class PlanTestKit extends AccountBackend {

    public PlanTestKit() {
        // Each test builds its own kit, so this constructor is where static state from the
        // previous test is cleared.
        try {   // statics outlive a test: ButterKnife's click debounce flag, and EventBus subscribers of earlier tests' screens
            resetClickDebounce();
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the default instance cleared, the next EventBus.getDefault() builds a new bus,
            // so screens from finished tests get no events.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** ButterKnife's click debounce is a static flag, re-enabled by a post that a finished test may never run. */
    public static void resetClickDebounce() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Forced back on so this test's first tap is not swallowed by the previous test's
        // debounce.
        enabled.setBoolean(null, true);
    }

    /** A tap on a view bound by ButterKnife (its debounce re-arms on the next main-looper turn). */
    public static void click(View view) {
        view.performClick();
        // Idling runs the posted re-enable; without it a second click in the same test would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers {@code phone} on the stand-in (code from its SMS log) and logs in. */
    public User login(String phone) {
        return registerAndLogin(phone, "pw");
    }

    /** Waits until the start-up work has unpacked the step images into {@code filesDir}/extraExercises. */
    public static void waitForStepImages(File filesDir) {
        File steps = new File(filesDir, "extraExercises");
        // The directory alone is not enough; the zip must also be gone.
        waitFor(() -> steps.isDirectory() && !new File(filesDir, "extraExercises.zip").exists());
    }

    /** Launches the activity that {@code from} started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If nothing was started, the failure names the expected screen instead of breaking inside
        // buildActivity.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) fail("expected " + type.getSimpleName() + ", got " + next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The row view at {@code position}, after a layout pass. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView binds holders only during layout. Only rows that fit in this fixed
        // 1080x4000 px box get a holder; for any other position the lookup below has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps tab {@code index} of a VerticalTabLayout. */
    public static void tab(ViewGroup tabLayout, int index) {
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
