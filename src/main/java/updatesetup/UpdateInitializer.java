package updatesetup;

import android.app.Application;

import updateconfig.UpdateConfig;

/** Keeps the app's {@link UpdateConfig} for every later {@code UpdateManager}. */
public final class UpdateInitializer {
    private static UpdateConfig config = UpdateConfig.create();

    private UpdateInitializer() {
    }

    public static void initialize(Application app, UpdateConfig updateConfig) {
        config = updateConfig;
    }

    public static UpdateConfig getConfig() {
        return config;
    }
}
