package updateconfig;

import com.drabenix.live.util.update.CustomUpdatePrompter;

/** App-wide update settings, handed to {@code UpdateInitializer.initialize} once at start. */
public class UpdateConfig {
    private boolean autoCheckEnabled;
    private boolean wifiOnly;
    private boolean silentInstall;
    private CustomUpdatePrompter updatePrompter;

    public static UpdateConfig create() {
        return new UpdateConfig();
    }

    public UpdateConfig setAutoCheckEnabled(boolean autoCheckEnabled) {
        this.autoCheckEnabled = autoCheckEnabled;
        return this;
    }

    public UpdateConfig setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public UpdateConfig setSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public UpdateConfig setUpdatePrompter(CustomUpdatePrompter updatePrompter) {
        this.updatePrompter = updatePrompter;
        return this;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public CustomUpdatePrompter getUpdatePrompter() {
        return updatePrompter;
    }
}
