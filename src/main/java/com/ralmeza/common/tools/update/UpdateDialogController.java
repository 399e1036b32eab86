/*
 * Drives the in-app update prompt. showDialog() calls onCheckStart() and asks UpdateController for
 * a check, and the result comes back through VersionListener. All callbacks are posted to a
 * Handler bound to the constructing thread, and dismiss() drops whatever is still queued. A
 * confirm on the prompt turns it into a progress dialog and passes a DownloadListenerImpl to the
 * subclass's startUpdate(), whose progress, completion and error callbacks are posted back through
 * that same Handler. The activity is held weakly and checked before the prompt is shown.
 */
package com.ralmeza.common.tools.update;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ali.fixHelper;

import java.lang.ref.WeakReference;
import java.util.Locale;

public abstract class UpdateDialogController {
    /**
     * Weak so that a queued callback does not keep a closed activity alive; readers must expect
     * null.
     */
    private WeakReference<Activity> activityRef;

    private VersionCheckManager versionManager;

    private Handler handler;

    private int progress;

    /**
     * This strong reference keeps the listener alive; VersionCheckManager stores it only in a
     * WeakReference, so without this field it could be collected and the check result lost.
     */
    VersionCheckManager.VersionCheckCallback versionCallback;

    static {
        fixHelper.fixfunc(new int[]{4095, 4096, 4097, 4098, 4099});
    }

    public UpdateDialogController(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.versionCallback = new VersionListener(this);
        // The manager is a process-wide singleton with a single listener slot, so a newer
        // controller replaces this one's callback.
        this.versionManager = VersionCheckManager.getInstance();
        this.versionManager.register(this);
        this.versionManager.setListener(versionCallback);

        // Handler() binds to the Looper of the constructing thread and throws if that thread has
        // none; all dialog and toast work posted here runs on that thread.
        this.handler = new Handler();
    }


    public void showDialog() {
        onCheckStart();
        UpdateController.getInstance().checkVersion();
    }

    public void dismiss() {
        // A null token removes all queued callbacks and messages, so pending prompts and download
        // updates are dropped without running.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Integer division picks the unit: 3,500,000 bytes prints 3.34 mb, 2,048 prints 2.00 kb, and
     * 500 prints 500 b.
     */
    private String formatSize(long length) {
        StringBuilder sb = new StringBuilder();
        if (length / (1024 * 1024) > 0) {
            // 如果大于MB
            sb.append(String.format(Locale.US, "%.2f", length / (1024f * 1024))).append(" mb");
        } else if (length / 1024 > 0) {
            sb.append(String.format(Locale.US, "%.2f", length / 1024f)).append(" kb");
        } else {
            sb.append(length).append(" b");
        }
        return sb.toString();
    }



    public abstract void onCheckStart();

    public abstract void onProgress(int progress);

    /**
     * Called from the confirm button with mustUpdate false. The listener reposts every callback to
     * the handler, so a download thread can drive it.
     */
    public abstract void startUpdate(AppVersion version, boolean mustUpdate, DownloadThread.DownloadListener2 listener);


    private native void showUpdate(AppVersion version);


    static class VersionListener implements VersionCheckManager.VersionCheckCallback {
        UpdateDialogController controller;

        static {
            fixHelper.fixfunc(new int[]{227, 228});
        }

        VersionListener(UpdateDialogController controller) {
            this.controller = controller;
        }

        @Override
        public void onVersionChecked(AppVersion version) {
            // Posting defers the prompt to the handler's thread and lets dismiss() cancel it
            // before it runs.
            controller.handler.post(new ShowUpdateRunnable(this, version));

        }
    }



    static class ShowUpdateRunnable implements Runnable {

        AppVersion version;
        VersionListener listener;

        static {
            fixHelper.fixfunc(new int[]{8256, 8257});
        }

        ShowUpdateRunnable(VersionListener listener, AppVersion version) {
            this.version = version;
            this.listener = listener;
        }

        @Override
        public void run() {
            final UpdateDialogController controller = listener.controller;
            // The activity is held weakly. If it has been collected or is finishing, no dialog is
            // shown.
            Activity activity = controller.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                try {

                    // A NumberFormatException from these conversions is caught below and only
                    // logged, so no prompt appears. The range is inclusive: with bounds 21 and 30,
                    // SDK 21 and SDK 30 both pass and SDK 20 does not.
                    int maxCode = Integer.valueOf(version.maxSystemVersionCode);
                    int minCode = Integer.valueOf(version.minSystemVersionCode);
                    int sdk = Build.VERSION.SDK_INT;
                    boolean mustUpdate = false;
                    // Only the value 1 marks a mandatory update; any other value is treated as
                    // optional.
                    if (version.mustUpdate == 1)
                        mustUpdate = true;
                    if (sdk <= maxCode && sdk >= minCode) {
                        // 如果在升级范围内
                        if (mustUpdate) {
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("软件更新")
                                    .setContentText("有新版本，是否现在更新？（您当前版本无法跳过此版本）")
                                    .setConfirmText("更新")
                                    .setCancelText("暂不")
                                    .setConfirmClickListener(new PositiveClickListener(this))
                                    .showCancelButton(true)
                                    .setCancelClickListener(new NegativeClickListener(this))
                                    .show();
                        } else {
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("软件更新")
                                    .setContentText("有新版本，是否现在更新？（版本：" + version.versionName + "）")
                                    .setConfirmText("更新")
                                    .setCancelText("暂不")
                                    .setConfirmClickListener(new PositiveClickListener(this))
                                    .showCancelButton(true)
                                    .setCancelClickListener(new NegativeClickListener(this))
                                    .show();
                        }
                    }
                } catch (NumberFormatException e) {
                    LogUtils.e("versionCode String --- > int parse error");
                }
            }
        }
    }



    static class PositiveClickListener implements SweetAlertDialog.OnSweetClickListener {
        ShowUpdateRunnable parent;

        static {
            fixHelper.fixfunc(new int[]{1381, 1382});
        }

        PositiveClickListener(ShowUpdateRunnable parent1) {
            this.parent = parent1;
        }

        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
            UpdateDialogController controller = parent.listener.controller;
            if (controller != null) {
                // The prompt turns into the download's progress dialog.
                sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                // The activity is read from the weak reference at click time, so the listener may
                // receive null.
                controller.startUpdate(parent.version, false, new DownloadListenerImpl(controller, sweetAlertDialog, controller.activityRef.get()));
            }
        }
    }

    static class NegativeClickListener implements SweetAlertDialog.OnSweetClickListener {
        ShowUpdateRunnable parent;

        static {
            fixHelper.fixfunc(new int[]{1242, 1243});
        }

        NegativeClickListener(ShowUpdateRunnable parent1) {
            this.parent = parent1;
        }

        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
            // Declining just closes the prompt and records nothing, so a later check can prompt
            // again.
            sweetAlertDialog.dismiss();
        }
    }


    static class ProgressRunnable implements Runnable {
        long total, current;
        DownloadListenerImpl parent;

        static {
            fixHelper.fixfunc(new int[]{12287, 12288});
        }

        ProgressRunnable(DownloadListenerImpl parent1, long total, long current) {
            this.parent = parent1;
            this.total = total;
            this.current = current;
        }


        @Override
        public void run() {
            // Example: current 524,288 and total 2,097,152 show 512.00 kb/2.00 mb and set the
            // progress to 0.25.
            parent.dialog.setContentText(parent.controller.formatSize(current) + "/" + parent.controller.formatSize(total));
            parent.dialog.getProgressHelper().setProgress(current * 1f / total);
        }
    }

    static class MessageRunnable implements Runnable {
        String message;
        DownloadListenerImpl parent;

        static {
            fixHelper.fixfunc(new int[]{12292, 12293});
        }

        MessageRunnable(DownloadListenerImpl parent1, String message) {
            this.parent = parent1;
            this.message = message;
        }

        @Override
        public void run() {
            Activity activity = parent.activity;
            // While UpdateController reports a lock, a non-cancelable dialog asks for a restart
            // instead of showing a toast. Otherwise the message is toasted with the application
            // context, which does not need a live activity.
            if (UpdateController.getInstance().isLocked()) {
                if (activity != null && !activity.isFinishing()) {
                    SweetAlertDialog tipDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                    tipDialog.setTitleText("更新完成，请重新启动").setCancelable(false);
                    tipDialog.show();
                }
            } else {
                Toast.makeText(AppFramework.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }


    static class ErrorMessageRunnable implements Runnable {
        String message;
        DownloadListenerImpl parent;

        static {
            fixHelper.fixfunc(new int[]{12348, 12349});
        }

        ErrorMessageRunnable(DownloadListenerImpl parent1, String message) {
            this.parent = parent1;
            this.message = message;
        }
        @Override
        public void run() {
            Activity activity = parent.activity;
            SweetAlertDialog confirmDialog = parent.dialog;
            // The progress dialog becomes cancelable again, but it is dismissed only when a live
            // activity can show the error dialog; otherwise it stays on screen.
            confirmDialog.setCancelable(true);
            if (activity != null && !activity.isFinishing()) {
                SweetAlertDialog tipDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                tipDialog.setTitleText("更新出错，过一会儿再试试吧").setCancelable(true);
                tipDialog.show();
                confirmDialog.dismiss();
            }
        }
    }


    /**
     * Captures the controller, the progress dialog and the activity at confirm time. Each of its
     * three callbacks posts a runnable, so DownloadThread can call them from its worker thread.
     */
    static class DownloadListenerImpl implements DownloadThread.DownloadListener2 {
        UpdateDialogController controller;
        SweetAlertDialog dialog;
        Activity activity;

        static {
            fixHelper.fixfunc(new int[]{385, 386, 387, 388});
        }

        DownloadListenerImpl(UpdateDialogController parent, SweetAlertDialog sweetAlertDialog, Activity activity) {
            this.controller = parent;
            this.dialog = sweetAlertDialog;
            this.activity = activity;
        }

        @Override
        public void onProgress(long total, long current) {
            controller.handler.post(new ProgressRunnable(this, total, current));
        }

        @Override
        public void onComplete(String message) {
            controller.handler.post(new MessageRunnable(this, message));
        }

        @Override
        public void onError(String message) {

            controller.handler.post(new ErrorMessageRunnable(this, message));
        }
    }
}
