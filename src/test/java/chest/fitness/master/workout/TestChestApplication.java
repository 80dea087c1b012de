package chest.fitness.master.workout;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import backend.BackendStandIn;

import java.io.File;
import java.io.IOException;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * The Application of every test and run: they begin behind ChestApplication's signature check, which
 * stays in force. Robolectric's package record has no signatures, so it is taken away while the check
 * runs (the check's own "package not found" branch lets start-up go on) and put back right after. The
 * app talks to the backend stand-in on this machine.
 */
public class TestChestApplication extends ChestApplication {

    static {
        if (System.getProperty("chest.backend") == null) {
            try {
                System.setProperty("chest.backend", new BackendStandIn(new File("stubs/backend/data")).url());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onCreate() {
        ShadowPackageManager packageManager = shadowOf(getPackageManager());
        PackageInfo info = packageManager.getInternalMutablePackageInfo(getPackageName());
        packageManager.removePackage(getPackageName());
        super.onCreate();
        packageManager.installPackage(info);
    }
}
