/*
 * Static view helpers; the private constructor blocks instantiation.
 */
package com.github.norvorio.presentationlayer.utils;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public class UIUtils {

    private UIUtils() {
    }

    public static void changeVisibility(View view, boolean show) {
        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A null field or null text both yield an empty string.
     */
    public static String asString(EditText editText) {
        if (editText == null) {
            return "";
        }
        Editable text = editText.getText();
        return text != null ? text.toString() : "";
    }
}
