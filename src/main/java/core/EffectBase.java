package core;

import android.view.View;
import android.view.ViewGroup;

import app.main.MainController;

/**
 * One control of the settings panel: builds its view and talks to the service through the
 * effects client.
 */
public abstract class EffectBase {
    /**
     * The caller adds the returned view to parent itself.
     */
    public abstract View createView(MainController controller, ViewGroup parent, EffectsClient effectsClient);
}
