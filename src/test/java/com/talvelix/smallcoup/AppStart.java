/*
 * Drives a full app start under Robolectric and reads what the main screen shows. start builds the
 * boot activity and advances the main looper by three seconds of virtual time, so that anything
 * the boot screen posts in that time runs. It then builds MainActivity from the intent the boot
 * screen started. tabTexts switches the pager and walks the page's view tree with collect, keeping
 * the non-empty texts of visible views. Other tests call start and tabTexts directly, and run only
 * prints both tabs.
 */
package com.talvelix.smallcoup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.BootPageActivity;
import com.talvelix.smallcoup.business.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start (run: see README): the application from the manifest, BootPageActivity launched,
 * its 3 s let pass, the activity it starts launched, and each tab's visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static MainActivity start() {
        BootPageActivity boot = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(boot).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets work posted during setup run before callers read any views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The visible texts of tab {@code index} of the main screen. */
    public static List<String> tabTexts(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Passing false switches without the scroll animation, and the idle that follows lets the
        // pager attach the page's fragment.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The index is used on the fragment list, so the page fragments must be listed in tab
        // order with nothing before them.
        Fragment page = main.getSupportFragmentManager().getFragments().get(index);
        List<String> texts = new ArrayList<>();
        collect(page.getView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view cuts off its whole subtree, so texts inside invisible containers
        // are skipped too.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so the list holds only labels with content, in depth-first
        // layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void run() {
        MainActivity main = start();
        System.out.println("InstrumentFit started: " + main.getClass().getSimpleName());
        System.out.println("[首页] " + String.join(" | ", tabTexts(main, 0)));
        System.out.println("[发现] " + String.join(" | ", tabTexts(main, 1)));
    }
}
