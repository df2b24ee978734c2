/*
 * Hides the soft keyboard for whichever view holds focus inside a given view tree, or inside a
 * screen's content view.
 */
package com.v.mobile.ui.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.v.mobile.ui.Screen;

public class KeyboardHelper{

    /**
     * When nothing in the tree has focus, findFocus returns null and the keyboard is left as it
     * is.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentView = view.findFocus();
        if(currentView != null){
            inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(),
                    0);
        }
    }

    public static void hideKeyboard(Screen screen) {
        hideKeyboard(screen.getContentView());
    }
}
