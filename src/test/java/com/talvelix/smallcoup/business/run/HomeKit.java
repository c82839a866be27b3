/*
 * Static helpers shared by the run tests. reset empties six entity tables and puts
 * WorkSettingConfig's statics back to fixed values. open and started build activities through
 * Robolectric and then idle the main looper. text finds a TextView under an activity, a dialog or
 * a plain view. pick and drag move a ruler in the newest dialog with made-up touch events until
 * its label shows the wanted number, then confirm.
 */
package com.talvelix.smallcoup.business.run;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WaterEntity;
import com.talvelix.smallcoup.business.entity.WeightEntity;
import com.talvelix.smallcoup.business.entity.WorkSettingConfigEntity;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Helpers for the home-tab tests: an empty store, screens opened as the app opens them, rulers dragged by touch. */
public class HomeKit {

    public static void reset() {
        for (Class<?> c : new Class<?>[]{ConfigEntity.class, WaterEntity.class, WeightEntity.class, WorkTimeEntity.class,
                WorkSettingConfigEntity.class, User.class}) {
            DbCache.getDbCache().delAll(c);
        }
        // These statics outlive a test, so they are set back each time. WeightTest's BMI label
        // expectation relies on sex "F".
        WorkSettingConfig.sex = "F";
        WorkSettingConfig.showWater = 1;
        WorkSettingConfig.showWeight = 1;
        WorkSettingConfig.runTime = 30;
        WorkSettingConfig.taktTime = 10;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, then lets the click debounces (ButterKnife's post, AntiShakeUtils' 1 s) pass. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    /** The screen {@code from} started, which must be {@code cls}. */
    public static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the next started intent targets cls; its extras then go to the built
        // activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static String text(Object screen, int id) {
        // An Activity or Dialog is searched from its window's decor view, and any other object is
        // searched as a View itself.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : (View) screen;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View home(MainActivity main) {
        // The home view is taken as the view of the first fragment in the support fragment
        // manager's list.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Picks a value on the ruler of the dialog on top, then confirms. */
    public static void pick(int ruler, int shown, float value) {
        Dialog d = dialog();
        drag(d.findViewById(ruler), d.findViewById(shown), value);
        tap(d.findViewById(R.id.confirm));
    }

    public static Dialog dialog() {
        // The dialog shown most recently. pick relies on the ruler dialog being the newest when it
        // is called.
        return ShadowDialog.getLatestDialog();
    }

    /** Drags a scale ruler with the finger until the number it shows reads {@code want}, then lets go. */
    public static void drag(View ruler, TextView shown, float want) {
        // The finger starts at x 0. Each step reads the label with everything but digits and dots
        // removed, for example "68.2 kg" becomes 68.2, and stops once it is within 0.05 of want.
        // Otherwise x moves one pixel: left when the value is too small and right when it is too
        // large. After 20000 moves the finger is released wherever it is.
        float x = 0;
        ruler.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x));
        for (int i = 0; i < 20000; i++) {
            float now = Float.parseFloat(shown.getText().toString().replaceAll("[^0-9.]", ""));
            if (Math.abs(now - want) < 0.05) break;
            x += now < want ? -1 : 1;
            ruler.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x));
        }
        ruler.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x));
    }

    private static MotionEvent event(int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same uptime, y is fixed at 10, and there is no meta
        // state.
        return MotionEvent.obtain(t, t, action, x, 10, 0);
    }
}
