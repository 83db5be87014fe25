package q;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import k.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 checks for a new update and starts one if allowed; any other kind resumes an update flow
 * that is already running.
 */
public final class AppUpdateHandler implements Function1 {

    // selects which of the merged lambda bodies runs
    public final int kind;

    public final AppUpdateManager updateManager;

    public final AppUpdateController controller;

    public AppUpdateHandler(AppUpdateManager appUpdateManager, AppUpdateController appUpdateController, int i) {
        this.kind = i;
        this.updateManager = appUpdateManager;
        this.controller = appUpdateController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                AppUpdateInfo info = (AppUpdateInfo) p1;
                String logTag = AppLog.TAG;
                AppLog.log("Update " + info.updateAvailability());
                AppLog.log("Update code " + info.availableVersionCode());
                AppLog.log("Update Allowed " + info.isUpdateTypeAllowed(1));
                // Availability 2 with update type 1 allowed is the only case that starts the flow;
                // every other result reports that no update is available.
                if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
                    AppLog.log("Update available");
                    // Asset packs may be deleted to make room during the update.
                    this.updateManager.startUpdateFlowForResult(info, this.controller.updateLauncher, AppUpdateOptions.newBuilder(1).setAllowAssetPackDeletion(true).build());
                } else {
                    AppLog.log("No Update available");
                    this.controller.onNoUpdate();
                }
                return Unit.INSTANCE;
            default:
                AppUpdateInfo info2 = (AppUpdateInfo) p1;
                // Availability 3 restarts the flow when an update is already in progress, for
                // example after the app comes back to the foreground.
                if (info2.updateAvailability() == 3) {
                    this.updateManager.startUpdateFlowForResult(info2, this.controller.updateLauncher, AppUpdateOptions.newBuilder(1).build());
                }
                return Unit.INSTANCE;
        }
    }
}
