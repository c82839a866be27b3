/*
 * Holds twelve round background drawable ids in a static list that is filled once when the class
 * loads. getBgid returns one of them, chosen at random, so repeated calls can return the same id.
 */
package com.talvelix.smallcoup.business.run.adapter;

import com.talvelix.instrumentfit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BgUtils {
    private static List<Integer> bgIds = new ArrayList<>();

    static {
        bgIds.add(R.drawable.fit_run_item_round_bg1);
        bgIds.add(R.drawable.fit_run_item_round_bg2);
        bgIds.add(R.drawable.fit_run_item_round_bg3);
        bgIds.add(R.drawable.fit_run_item_round_bg4);
        bgIds.add(R.drawable.fit_run_item_round_bg5);
        bgIds.add(R.drawable.fit_run_item_round_bg6);
        bgIds.add(R.drawable.fit_run_item_round_bg7);
        bgIds.add(R.drawable.fit_run_item_round_bg8);
        bgIds.add(R.drawable.fit_run_item_round_bg9);
        bgIds.add(R.drawable.fit_run_item_round_bg10);
        bgIds.add(R.drawable.fit_run_item_round_bg11);
        bgIds.add(R.drawable.fit_run_item_round_bg12);
    }

    public static int getBgid() {
        // nextInt(size) yields 0 to 11 for the twelve entries, which is always a valid index; each
        // call builds a new Random.
        return bgIds.get(new Random().nextInt(bgIds.size()));
    }
}
