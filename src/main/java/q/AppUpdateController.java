/*
 * Runs the splash's Play in-app update checks. check and resume each request update info and pass
 * a successful answer to an AppUpdateHandler with this controller, using codes 0 and 1. onNoUpdate
 * lets the splash continue by calling MainActivity.onLoaded.
 */
package q;

import androidx.activity.result.ActivityResultLauncher;

import app.greencart.android.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/** The splash's in-app update check: the splash goes on when there is no update. */
public final class AppUpdateController {

    public final ActivityResultLauncher updateLauncher = new ActivityResultLauncher() {
    };

    private final MainActivity activity;

    private final AppUpdateManager updateManager;

    public AppUpdateController(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.updateManager = AppUpdateManagerFactory.create(mainActivity);
    }

    public void check() {
        updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateHandler(updateManager, this, 0));
    }

    public void resume() {
        updateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateHandler(updateManager, this, 1));
    }

    public void onNoUpdate() {
        activity.onLoaded();
    }
}
