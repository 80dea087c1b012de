package chest.fitness.master.workout;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import backend.BackendStandIn;

import chest.fitness.master.workout.util.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * The Application of every test and run: they begin behind ChestApplication's signature check, which
 * stays in force. Robolectric's package record has no signatures, so it is taken away while the check
 * runs (the check's own "package not found" branch lets start-up go on) and put back right after. The
 * app talks to the backend stand-in on this machine, which answers from a copy of stubs/backend/data
 * that tests may change. The server is kept in the system properties, as every sandbox shares it.
 */
public class TestChestApplication extends ChestApplication {

    static {
        // Only the first loading of this class starts the server and sets the properties; a later
        // loading finds "chest.backend" set and reuses the running server.
        if (System.getProperty("chest.backend") == null) {
            try {
                File data = Files.createTempDirectory("backend").toFile();
                // This is set before resetBackendData, which finds the folder through
                // backendData().
                System.setProperty("chest.backend.data", data.getPath());
                resetBackendData();
                BackendStandIn backend = new BackendStandIn(data);
                // The server is stored as an object and not a string. setBackendUp calls its stop
                // method reflectively, with no cast to this loader's BackendStandIn.
                System.getProperties().put("chest.backend.server", backend);
                System.setProperty("chest.backend", backend.url());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The folder the backend stand-in answers from. */
    public static File backendData() {
        return new File(System.getProperty("chest.backend.data"));
    }

    /** Puts the plain answers of stubs/backend/data back. */
    public static void resetBackendData() throws IOException {
        // The path is relative, so tests must run from the project folder. Every stub file is
        // copied over whatever a test wrote.
        for (File file : new File("stubs/backend/data").listFiles()) {
            Files.copy(file.toPath(), new File(backendData(), file.getName()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Stops the backend stand-in (a server that is down), or starts it again at the same address. */
    public static void setBackendUp(boolean up) throws Exception {
        // This relies on the static block having put the server here.
        Object server = System.getProperties().get("chest.backend.server");
        if (!up) {
            server.getClass().getMethod("stop").invoke(server);
        } else {
            // The new server takes the old port, so the URL in "chest.backend" that the app uses
            // stays valid.
            int port = URI.create(System.getProperty("chest.backend")).getPort();
            System.getProperties().put("chest.backend.server", new BackendStandIn(backendData(), port));
        }
    }

    @Override
    public void onCreate() {
        // Each test has a fresh Application; the app's process-wide caches start afresh with it.
        try {
            Field preferences = PreferenceHelper.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            preferences.set(PreferenceHelper.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        adConfig = null;
        setParticipated(false);
        ShadowPackageManager packageManager = shadowOf(getPackageManager());
        // The record is kept so the same package can be installed again once the check has run.
        PackageInfo info = packageManager.getInternalMutablePackageInfo(getPackageName());
        packageManager.removePackage(getPackageName());
        super.onCreate();
        packageManager.installPackage(info);
    }
}
