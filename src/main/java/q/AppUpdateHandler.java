package q;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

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

    public AppUpdateHandler(AppUpdateManager appUpdateManager, AppUpdateController appUpdateController, int kind) {
        this.kind = kind;
        this.updateManager = appUpdateManager;
        this.controller = appUpdateController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                AppUpdateInfo info = (AppUpdateInfo) p1;
                AppLog.log("Update " + info.updateAvailability());
                AppLog.log("Update code " + info.availableVersionCode());
                AppLog.log("Update Allowed " + info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
                // Only an available update with the immediate type allowed starts the flow;
                // every other result reports that no update is available.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    AppLog.log("Update available");
                    // Asset packs may be deleted to make room during the update.
                    this.updateManager.startUpdateFlowForResult(info, this.controller.updateLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build());
                } else {
                    AppLog.log("No Update available");
                    this.controller.onNoUpdate();
                }
                return Unit.INSTANCE;
            default:
                AppUpdateInfo info2 = (AppUpdateInfo) p1;
                // An update already in progress restarts the flow, for
                // example after the app comes back to the foreground.
                if (info2.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    this.updateManager.startUpdateFlowForResult(info2, this.controller.updateLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                }
                return Unit.INSTANCE;
        }
    }
}
