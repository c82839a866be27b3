/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: shows guide pages (a layout over
 * the activity with its highlighted views left undimmed); the page's dismiss ids go to the next page, and after
 * the last one the guide is removed and onRemoved is called. Only the members the app calls.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
