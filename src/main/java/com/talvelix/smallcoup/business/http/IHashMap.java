/*
 * Parameter map that starts with the cached user's token under x-access-token, if CacheDeful had a
 * user when it was built.
 */
package com.talvelix.smallcoup.business.http;

import com.talvelix.smallcoup.business.CacheDeful;

import java.util.HashMap;

public class IHashMap<K, V> extends HashMap {

    public IHashMap() {
        init();
    }

    private void init() {
        if (CacheDeful.getUser() != null) {
            put("x-access-token", CacheDeful.getUser().getToken());
        }
    }
}
