/*
 * Robolectric tests of the update flow: the version check, the prompt it raises and the APK
 * download. One StandInServer per class, started through AppHost, serves the check and the files.
 * answer() builds check bodies that point at that server. Tests feed these bodies to
 * VersionCheckManager.ResponseListener, or parse them with Gson and pass them to
 * AppUpdateDialogController's callback. They then poll the main looper with AppHost.idleUntil
 * until a dialog, toast or started intent appears.
 */
package com.ralmeza.common.tools.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.app.AppUpdateDialogController;
import com.google.gson.Gson;
import com.ralmeza.common.BuildStrings;

import cn.pedant.SweetAlert.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The version check, its prompt, and the APK download with progress. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.startServer(null);
    }

    /** Screens of earlier tests leave the app's bus, so they don't reload the shared lists under this one. */
    @Before
    public void leaveEarlierScreens() {
        AppHost.leaveEarlierScreens();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The server's answer for a version (the app installed is versionCode 1). */
    private static String answer(int versionCode, int minSdk, int maxSdk, int mustUpdate) {
        // For example, answer(2, 16, 99, 0) offers versionCode 2 for SDK 16 to 99 with no forced
        // update, downloading /files/missing.apk from the server. versionName is "1.1" whatever
        // code is passed.
        return "{\"errorCode\": 0, \"data\": {\"versionCode\": " + versionCode + ", \"versionName\": \"1.1\", \"minSystemVersionCode\": "
                + minSdk + ", \"maxSystemVersionCode\": " + maxSdk + ", \"mustUpdate\": " + mustUpdate
                + ", \"downloadUrl\": \"" + server.url() + "/files/missing.apk\"}}";
    }

    private static SweetAlertDialog shownDialog() {
        SweetAlertDialog[] dialog = new SweetAlertDialog[1];
        // The one-element array lets the lambda keep the dialog it saw. The result of idleUntil is
        // ignored, so if polling gives up this can return null or a hidden dialog.
        AppHost.idleUntil(() -> (dialog[0] = (SweetAlertDialog) ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        return dialog[0];
    }

    @Test
    public void aNewerVersionPromptsAtLaunchAndUpdateDownloadsItWithProgress() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.next(AppHost.launch());
        SweetAlertDialog prompt = shownDialog();
        assertTrue(prompt.getContentText().contains("1.1"));

        // Confirming turns the same prompt into a progress dialog instead of opening a new one.
        prompt.findViewById(R.id.confirm_button).performClick();
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, prompt.getAlerType());
        assertTrue(AppHost.idleUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.idleUntil(() -> prompt.getProgressHelper().getProgress() == 1f);
        // 3000 bytes / 1024 = 2.9297, shown with two decimals as 2.93 kb for both the received and
        // the total size.
        assertEquals("2.93 kb/2.93 kb", prompt.getContentText());
        // The saved file is named after the package plus "_" and the offered versionCode (2 here),
        // and must hold all 3000 bytes.
        assertEquals(3000, new File(BuildStrings.getDownloadDir(), app.getPackageName() + "_2.apk").length());
        Intent[] install = new Intent[1];
        // The install view intent is started on the application, not on an activity, and may
        // arrive after the toast, so it is polled for as well.
        assertTrue(AppHost.idleUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void onlyANewerVersionForThisSystemIsOffered() {
        Application app = RuntimeEnvironment.getApplication();
        List<AppVersion> offered = new ArrayList<>();
        // Each version the manager offers is appended here, so the list size counts the offers.
        VersionCheckManager.VersionCheckCallback callback = offered::add;
        VersionCheckManager manager = VersionCheckManager.getInstance();
        manager.setListener(callback);
        // The listener is built directly and given raw response bodies, so no request goes to the
        // server.
        VersionCheckManager.ResponseListener listener =
                new VersionCheckManager.ResponseListener(manager, new VersionCheckManager.BusEvent_RequestVersion(app));
        int sdk = Build.VERSION.SDK_INT;

        // Only a code above the installed 1 counts as newer. The later answer with min and max
        // both equal to the running SDK is accepted, which shows both bounds are inclusive.
        listener.handleResponse(answer(1, 16, 99, 0)); // the installed version
        listener.handleResponse(answer(2, sdk + 1, 99, 0)); // needs a newer system
        listener.handleResponse(answer(2, 16, sdk - 1, 0)); // needs an older one
        assertTrue(offered.isEmpty());
        listener.handleResponse(answer(2, sdk, sdk, 0));
        assertEquals(1, offered.size());
        // A nonzero errorCode gives the failure toast instead of an offer.
        listener.handleResponse("{\"errorCode\": 1}");
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMustUpdatePromptSaysItCannotBeSkippedAndNotNowDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialogController controller = new AppUpdateDialogController(activity);
        // mustUpdate is 1 here; the parsed data goes straight to the controller's callback,
        // skipping the network check.
        controller.versionCallback.onVersionChecked(new Gson().fromJson(answer(2, 16, 99, 1), AppVersionResponse.class).data);
        SweetAlertDialog prompt = shownDialog();
        assertTrue(prompt.getContentText().contains("无法跳过"));

        // Cancel closes the prompt even when the update is forced.
        prompt.findViewById(R.id.cancel_button).performClick();
        assertTrue(AppHost.idleUntil(() -> !prompt.isShowing()));
    }

    @Test
    public void aCheckResultAfterDismissOrOnAFinishingScreenShowsNoPrompt() {
        AppVersion version = new Gson().fromJson(answer(2, 16, 99, 0), AppVersionResponse.class).data;
        UpdateDialogController dismissed = new AppUpdateDialogController(Robolectric.buildActivity(Activity.class).setup().get());
        dismissed.versionCallback.onVersionChecked(version);
        // dismiss comes before the main looper is idled below, so anything the callback posted
        // meets a dismissed controller.
        dismissed.dismiss();
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        UpdateDialogController onFinishing = new AppUpdateDialogController(finishing);
        onFinishing.versionCallback.onVersionChecked(version);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric resets dialog state between tests, so null means neither controller created
        // any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedDownloadReportsAnErrorAndLeavesNoFile() {
        Application app = RuntimeEnvironment.getApplication();
        // versionCode 3 keeps the file name apart from the other tests; the URL's path is one the
        // server does not have, so opening it throws.
        AppVersion version = new Gson().fromJson(answer(3, 16, 99, 0), AppVersionResponse.class).data;
        List<String> errors = new ArrayList<>();
        DownloadThread thread = new DownloadThread(version, app, false);
        thread.setListener(new DownloadThread.DownloadListener2() {
            public void onProgress(long length, long current) {
            }

            public void onComplete(String message) {
                errors.add("complete");
            }

            public void onError(String message) {
                errors.add(message);
            }
        });
        // run() is called instead of start(), so the download and its callbacks finish on the test
        // thread before the assertions.
        thread.run();
        // Exactly one callback arrived, and it was onError, not onComplete.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("FileNotFoundException"));
        // A failed download leaves no partial APK behind.
        assertFalse(new File(BuildStrings.getDownloadDir(), app.getPackageName() + "_3.apk").exists());
    }
}
