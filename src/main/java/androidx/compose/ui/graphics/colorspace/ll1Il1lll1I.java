/*
 * Routes several callback interfaces to one stored target: color transfer evaluation, album list
 * clicks and activity results each cast that target to the type they need. The int passed to the
 * constructor matters only to onActivityResult, where it picks the handler.
 */
package androidx.compose.ui.graphics.colorspace;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cs.bd.album.AlbumActivity;
import com.cs.bd.album.AlbumContractKt;
import com.cs.bd.album.data.AlbumResult;
import com.cs.bd.youngFace.YoungFaceActivity;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.EventFlags;
import util.ListenerList;

// Shared callback; the int selects the activity result handler, the object is the handler's target.
public final class ll1Il1lll1I implements DoubleFunction, OnItemClickListener, ActivityResultCallback, ListenerList.Dispatcher {
    public final int I1IlI1Ill11;
    public final Object ll1l1ll1I1lIl;

    public ll1Il1lll1I(Object target, int kind) {
        this.I1IlI1Ill11 = kind;
        this.ll1l1ll1I1lIl = target;
    }

    @Override
    public final void dispatch(Object listener, EventFlags eventFlags) {
        // Nothing to do for this event.
    }

    @Override
    public final double invoke(double x) {
        // Hands x and the seven transfer parameters to ColorSpaceKt.rcpResponse, so the target
        // must be a TransferParameters.
        TransferParameters p = (TransferParameters) this.ll1l1ll1I1lIl;
        return ColorSpaceKt.rcpResponse(x, p.getA(), p.getB(), p.getC(), p.getD(), p.getE(), p.getF(), p.getGamma());
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AlbumActivity.onAlbumListItemClick((AlbumActivity) this.ll1l1ll1I1lIl, baseQuickAdapter, view, position);
    }

    @Override
    public final void onActivityResult(Object result) {
        Object target = this.ll1l1ll1I1lIl;
        // Kind 2 delivers an AlbumResult to a stored Function1. Any other kind treats the target
        // as a YoungFaceActivity and the result as a Boolean, so a mismatched pair fails with
        // ClassCastException.
        switch (this.I1IlI1Ill11) {
            case 2:
                AlbumContractKt.deliverResult((Function1) target, (AlbumResult) result);
                return;
            default:
                YoungFaceActivity.handleActivityResult((YoungFaceActivity) target, (Boolean) result);
                return;
        }
    }
}
