package com.selraren.basketpro;

import android.compat.Compatibility;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * A text toast with its view, as a device below SDK 30 makes it: the real makeText with text
 * toasts kept in the app (change 147798919 off), its view handed to the shadow.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // Change 147798919 is disabled for this call only. The finally clears the override even if
        // makeText throws, so later code sees the defaults.
        Compatibility.setOverrides(new Compatibility.ChangeConfig(
                Collections.<Long>emptySet(), Collections.singleton(147798919L)));
        try {
            Toast toast = Toast.makeText(context, null, text, duration);
            // The view makeText built is set on the toast, so the shadow can read its text.
            toast.setView(GameHost.<View>field(toast, "mNextView"));
            return toast;
        } finally {
            Compatibility.clearOverrides();
        }
    }
}
