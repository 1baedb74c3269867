/*
 * A process-wide singleton of mutable settings: the setters change the one shared instance, and
 * readers get the same instance through getInstance. The fields are plain and unsynchronized, and
 * a value stays as set until it is set again.
 */
package eu.quamera.pia;

import android.graphics.drawable.Drawable;
import eu.quamera.pia.data.model.PiaLanguage;

/**
 * Global settings of the payment screens, shared by every payment.
 */
public final class PiaInterfaceConfiguration {
    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null.
     */
    private static final PiaInterfaceConfiguration INSTANCE = new PiaInterfaceConfiguration();

    /**
     * The booleans start false, and the drawable and language start null until their setters are
     * called.
     */
    private boolean disableSaveCardOption;
    private boolean disableCardIO;
    private boolean skipConfirmationSelected;
    private Drawable logoDrawable;
    /**
     * This is null until setPiaLanguage is called.
     */
    private PiaLanguage piaLanguage;

    public static PiaInterfaceConfiguration getInstance() {
        return INSTANCE;
    }

    public boolean getDisableSaveCardOption() {
        return disableSaveCardOption;
    }

    public void setDisableSaveCardOption(boolean disableSaveCardOption) {
        this.disableSaveCardOption = disableSaveCardOption;
    }

    public boolean getDisableCardIO() {
        return disableCardIO;
    }

    public void setDisableCardIO(boolean disableCardIO) {
        this.disableCardIO = disableCardIO;
    }

    public void setSkipConfirmationSelected(boolean skipConfirmationSelected) {
        this.skipConfirmationSelected = skipConfirmationSelected;
    }

    public void setLogoDrawable(Drawable logoDrawable) {
        this.logoDrawable = logoDrawable;
    }

    public void setPiaLanguage(PiaLanguage piaLanguage) {
        this.piaLanguage = piaLanguage;
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    public PiaLanguage getPiaLanguage() {
        return piaLanguage;
    }
}
