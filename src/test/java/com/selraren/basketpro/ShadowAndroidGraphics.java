package com.selraren.basketpro;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM has no EGL, so the GL 2.0 check answers yes; the GL stand-in is installed by GameHost.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    /**
     * Answers true without asking a display, so startup never stops on this check.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
