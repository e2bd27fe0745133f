package androidx.compose.ui.platform;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

/**
 * The int picks which view action runs, and the view must be the matching type.
 */
public final class ll1l1ll1I1lIl implements Runnable {
    public final int I1IlI1Ill11;
    public final View ll1l1ll1I1lIl;

    public ll1l1ll1I1lIl(View view, int i) {
        this.I1IlI1Ill11 = i;
        this.ll1l1ll1I1lIl = view;
    }

    @Override
    public final void run() {
        View view = this.ll1l1ll1I1lIl;
        // Cases 0 to 2 are explicit. Any other value treats the view as a SearchView.
        switch (this.I1IlI1Ill11) {
            case 0:
                AndroidComposeView.l1IIIIlllIII((AndroidComposeView) view);
                return;
            case 1:
                ContentLoadingProgressBar.l1ll11lI1Il((ContentLoadingProgressBar) view);
                return;
            case 2:
                SearchBar.l1IIIIlllIII((SearchBar) view);
                return;
            default:
                ((SearchView) view).requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
