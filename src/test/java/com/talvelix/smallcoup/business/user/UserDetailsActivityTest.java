/*
 * Opens another user's details screen, with that user passed under "data", and checks the name,
 * description and fan count against an AccountBackend. Follow and unfollow use the same button.
 * Each change is first awaited on the screen and then confirmed on the server through
 * backend.details. The second test sets up the server state directly with backend.call before it
 * opens the screen without saving a user.
 */
package com.talvelix.smallcoup.business.user;

import static com.talvelix.smallcoup.business.login.AccountBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talvelix.smallcoup.business.login.AccountBackend;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    private AccountBackend backend;

    @Before
    public void setUp() {
        backend = new AccountBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void followAndUnfollowChangeTheFanCount() {
        User me = backend.registerAndLogin("13800000031", "pw");
        // Two accounts: me follows other, so the fan count belongs to other.
        User other = backend.registerAndLogin("13800000032", "pw");
        CacheDeful.saveUser(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("data", other);
        UserDetailsActivity activity = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
        assertEquals(other.getName(), activity.userName.getText().toString());

        activity.focusBtn.performClick();
        // The wait covers both the button label and the count, so the server check below runs only
        // after the follow response has reached the screen.
        waitFor(() -> "已关注".contentEquals(activity.focusBtn.getText()) && "1".contentEquals(activity.fensNumTv.getText()));
        assertEquals(1, backend.details(me, other.getId()).getFensNum());

        // A second tap on the same button unfollows, and the count goes back to 0.
        activity.focusBtn.performClick();
        waitFor(() -> "+关注".contentEquals(activity.focusBtn.getText()) && "0".contentEquals(activity.fensNumTv.getText()));
        assertEquals(0, backend.details(me, other.getId()).getFensNum());
    }

    @Test
    public void loggedOutShowsTheDescriptionAndCounts() {
        User me = backend.registerAndLogin("13800000033", "pw");
        User other = backend.registerAndLogin("13800000034", "pw");
        // The description is set on the server as recommend with other's own token; the screen
        // shows this value in desc.
        backend.call("user/updateAccout?id=" + other.getId() + "&recommend=run5k", other.getToken());
        // me follows other on the server before the screen opens, so the fan count is already 1.
        backend.call("focus/user?uid=" + me.getId() + "&focusUserId=" + other.getId(), me.getToken());
        // logged out: no user is saved
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("data", other);
        UserDetailsActivity activity = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
        // The details load asynchronously, so the description is awaited before the count is read.
        waitFor(() -> "run5k".contentEquals(activity.desc.getText()));
        assertEquals("1", activity.fensNumTv.getText().toString());
    }
}
