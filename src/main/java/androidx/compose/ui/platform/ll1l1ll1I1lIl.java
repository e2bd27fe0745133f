/*
 * A Runnable that performs one of four view actions chosen by the int given at construction,
 * casting the stored View to the type that action needs.
 */
package androidx.compose.ui.platform;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

public final class ll1l1ll1I1lIl implements Runnable {
    public final int I1IlI1Ill11;
    public final View ll1l1ll1I1lIl;

    public ll1l1ll1I1lIl(View view, int action) {
        this.I1IlI1Ill11 = action;
        this.ll1l1ll1I1lIl = view;
    }

    @Override
    public final void run() {
        View view = this.ll1l1ll1I1lIl;
        // Action 0 runs a compose view's hover-exit task, 1 hides a loading progress bar, 2 starts
        // a search bar's load animation, and any other value may show a search view's keyboard.
        switch (this.I1IlI1Ill11) {
            case 0:
                // javac cannot read AndroidComposeView's class file, so its private hover-exit Runnable
                // is reached by reflection.
                try {
                    java.lang.reflect.Field field = Class.forName("androidx.compose.ui.platform.AndroidComposeView").getDeclaredField("sendHoverExitEvent");
                    // The field is private, so access must be enabled before reading it.
                    field.setAccessible(true);
                    ((Runnable) field.get(view)).run();
                } catch (ReflectiveOperationException e) {
                    // Reflection failures become unchecked because run() cannot throw checked
                    // exceptions.
                    throw new IllegalStateException(e);
                }
                return;
            case 1:
                ((ContentLoadingProgressBar) view).hide();
                return;
            case 2:
                ((SearchBar) view).startOnLoadAnimation();
                return;
            default:
                if (((SearchView) view).isAutoShowKeyboard()) {
                    ((SearchView) view).requestFocusAndShowKeyboard();
                }
                return;
        }
    }
}
