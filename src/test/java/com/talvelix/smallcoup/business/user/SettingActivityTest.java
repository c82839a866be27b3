/*
 * Exercises the settings screen against an AccountBackend: the update check with and without a
 * newer published version, downloading the APK and handing it to the package installer, logging
 * out, and deleting the account. A new backend is created before each test and stopped after it,
 * and open() builds the screen through its full lifecycle. Network work runs off the main thread,
 * so the tests block with waitFor on a dialog, a toast or the cached user before they assert.
 */
package com.talvelix.smallcoup.business.user;

import static com.talvelix.smallcoup.business.login.AccountBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.login.AccountBackend;
import com.talvelix.smallcoup.business.BootPageActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;
import com.talvelix.smallcoup.business.view.dialog.VersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private AccountBackend backend;

    @Before
    public void setUp() {
        backend = new AccountBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void newerVersionIsShownDownloadedAndHandedToTheInstaller() {
        // Only this test publishes a version, so in currentVersionSaysSo the server has nothing
        // newer and the app answers "最新版本".
        backend.server.publishVersion("1.0.2", "修复已知问题", false);
        // The APK is expected under the external files directory, so external storage is marked as
        // mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        open().findViewById(R.id.checkUpdate).performClick();
        // The update check is asynchronous, so the test waits until a VersionDialog is the latest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本: 1.0.2", ((TextView) dialog.findViewById(R.id.versionNumTv)).getText().toString());

        dialog.findViewById(R.id.update).performClick();
        // The dialog closes once the download ends, so the install intent is only looked for after
        // that.
        waitFor(() -> !dialog.isShowing());
        // The installer intent is read from the application's shadow, not from the activity's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file sits in the DCIM external files directory under VersionChecker, and the
        // published version appears in its name.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM),
                "VersionChecker/InstrumentFit_1.0.2.apk");
        // The whole download must have been written: 1024 bytes.
        assertEquals(1024, apk.length());
    }

    @Test
    public void currentVersionSaysSo() {
        open().findViewById(R.id.checkUpdate).performClick();
        waitFor(() -> "最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
    }

    @Test
    public void logOutClearsTheUserAndRestarts() {
        CacheDeful.saveUser(backend.registerAndLogin("13800000011", "pw"));
        SettingActivity activity = open();
        // The user is saved before open(), so the logout button is shown.
        assertEquals(View.VISIBLE, activity.loginOut.getVisibility());
        activity.loginOut.performClick();
        // Runs pending main-looper work before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertNull(CacheDeful.getUser());
        // After the logout is confirmed, the boot page is started and the process kill is recorded
        // by ShadowProcess instead of actually ending the test.
        assertEquals(BootPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void deleteAccountRemovesItOnTheServer() {
        User me = backend.registerAndLogin("13800000012", "pw");
        CacheDeful.saveUser(me);
        open().findViewById(R.id.delUser).performClick();
        ((CoupDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm).performClick();
        // The delete request is asynchronous; clearing the cached user marks its end, and only
        // then is the server checked.
        waitFor(() -> CacheDeful.getUser() == null);
        // Logging in to the deleted account on the backend returns null.
        assertNull(backend.login("13800000012", "pw"));
    }
}
