package updatesetup;

import android.app.Application;

import updateconfig.UpdateConfig;

/** Keeps the application and its {@link UpdateConfig} for every later {@code UpdateManager}. */
public final class UpdateInitializer {
    private static Application application;
    private static UpdateConfig config = UpdateConfig.create();

    private UpdateInitializer() {
    }

    public static void initialize(Application app, UpdateConfig updateConfig) {
        application = app;
        config = updateConfig;
    }

    public static Application getApplication() {
        return application;
    }

    public static UpdateConfig getConfig() {
        return config;
    }
}
