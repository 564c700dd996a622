/*
 * Opens MainActivity until it is visible, then prints its class name and title. It walks the
 * window's view tree depth-first and prints every visible TextView with non-empty text, indented
 * by how deeply it is nested.
 */
package com.eltefen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher in its host, Robolectric, and prints what the screen shows (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        System.out.println("== " + activity.getClass().getName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so hidden children are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so a child of the decor view's child prints four
                // spaces in.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
