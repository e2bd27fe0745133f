/*
 * Stores one target object and an int, and each callback casts the target to its own type: an Rgb
 * color space's OETF, buy-channel tracker completion, activity results, an animator restart,
 * toolbar inset padding for a SearchView, and cancellation of a fragment special-effects
 * operation. The int is read only by onActivityResult.
 */
package androidx.compose.ui.graphics.colorspace;

import android.animation.Animator;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.SpecialEffectsController;

import com.cs.bd.album.AlbumActivity;
import com.cs.bd.beanimal.BeAnimalActivity;
import com.cs.bd.buychannel.BuyChannelApi;
import com.cs.bd.buychannel.BuySdkInitParams;
import com.cs.bd.buytracker.TrackerCallback;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

import java.util.Map;

// Shared callback; the int selects the activity result handler, the object is the handler's target.
public final class ll1lI1l11ll11 implements DoubleFunction, CancellationSignal.OnCancelListener, ActivityResultCallback, TrackerCallback, AnimatableView.Listener, ViewUtils.OnApplyWindowInsetsListener {
    public final int I1IlI1Ill11;
    public final Object ll1l1ll1I1lIl;

    public ll1lI1l11ll11(Object target, int kind) {
        this.I1IlI1Ill11 = kind;
        this.ll1l1ll1I1lIl = target;
    }

    @Override
    public final double invoke(double x) {
        return ((Rgb) this.ll1l1ll1I1lIl).getOetf().invoke(x);
    }

    @Override
    public final void onComplete() {
        BuyChannelApi.onTrackerComplete((BuySdkInitParams) this.ll1l1ll1I1lIl);
    }

    @Override
    public final void onActivityResult(Object result) {
        Object target = this.ll1l1ll1I1lIl;
        // Kind 2 expects an AlbumActivity target and a Map result. Any other kind expects a
        // BeAnimalActivity and a Boolean.
        switch (this.I1IlI1Ill11) {
            case 2:
                AlbumActivity.handleActivityResult((AlbumActivity) target, (Map) result);
                return;
            default:
                BeAnimalActivity.handleActivityResult((BeAnimalActivity) target, (Boolean) result);
                return;
        }
    }

    /**
     * Starting the same animator when the view's animation ends makes it run again after each
     * finish.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.ll1l1ll1I1lIl).start();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        // The toolbar gets its relative padding plus the system window insets on its left and right.
        View toolbar = ((SearchView) this.ll1l1ll1I1lIl).getToolbar();
        // In right-to-left layout the relative end is the left edge, so start and end swap. For
        // start 16, end 8 and a left inset of 24, RTL gives a left padding of 8 + 24 = 32.
        boolean rtl = ViewUtils.isLayoutRtl(toolbar);
        toolbar.setPadding((rtl ? relativePadding.end : relativePadding.start) + windowInsetsCompat.getSystemWindowInsetLeft(), relativePadding.top,
                (rtl ? relativePadding.start : relativePadding.end) + windowInsetsCompat.getSystemWindowInsetRight(), relativePadding.bottom);
        // The insets are returned unchanged, not consumed.
        return windowInsetsCompat;
    }

    @Override
    public final void onCancel() {
        ((SpecialEffectsController.Operation) this.ll1l1ll1I1lIl).cancel();
    }
}
