package event;

/** Asks the hosting activity for light ({@code true}) or dark system bars. */
public class SystemUiEvent {

    private final boolean lightSystemUi;

    public SystemUiEvent(boolean lightSystemUi) {
        this.lightSystemUi = lightSystemUi;
    }

    public boolean isLightSystemUi() {
        return lightSystemUi;
    }
}
