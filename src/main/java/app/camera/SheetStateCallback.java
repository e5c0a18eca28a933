/*
 * A multi-purpose holder whose meaning depends on state. States 1 and 2 post a callback runnable
 * for a bottom or side sheet, state 0 holds a parsed camera id, state 4 holds a model source with
 * an offset and owner, and state 3 is the bare default. onSlide serves the two sheet forms: it
 * records the latest value in offset and posts the callback to the sheet's view, using attached to
 * avoid posting again.
 */
package app.camera;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.HashMap;

public final class SheetStateCallback {
    public int state;
    public boolean attached;
    public Object callback;
    public int offset;
    public Object owner;

    public SheetStateCallback() {
        this.state = 3;
        this.offset = 0;
    }

    public SheetStateCallback(int offset, models.ModelSource modelSource, owners.ScopeOwner scopeOwner) {
        this.state = 4;
        this.offset = offset;
        this.callback = modelSource;
        this.owner = scopeOwner;
        this.attached = false;
    }

    public SheetStateCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.state = 1;
        this.owner = bottomSheetBehavior;
        this.callback = new com.google.android.material.bottomsheet.e_2(this);
    }

    public SheetStateCallback(BottomSheetBehavior bottomSheetBehavior, int flags) {
        // The flags argument is not used, so the result matches the one-argument bottom sheet
        // constructor.
        this(bottomSheetBehavior);
        this.state = 1;
    }

    public SheetStateCallback(SideSheetBehavior sideSheetBehavior) {
        this.state = 2;
        this.owner = sideSheetBehavior;
        this.callback = new com.akexorcist.roundcornerprogressbar.common.f_2(this, 15);
    }

    public SheetStateCallback(String cameraId) {
        this.state = 0;
        this.owner = new HashMap();
        this.callback = cameraId;
        boolean parsed = false;
        int id = -1;
        try {
            id = Integer.parseInt(cameraId);
            parsed = true;
        } catch (NumberFormatException unused) {
            logging.LogWriter.warn("Camera2EncoderProfilesProvider", "Camera id is not an integer: " + cameraId + ", unable to create Camera2EncoderProfilesProvider");
        }
        // Example: "2" gives offset 2 and attached true. "back" logs a warning and leaves offset
        // -1 and attached false.
        this.attached = parsed;
        this.offset = id;
    }

    /**
     * Every state other than 1 takes the side-sheet branch, so owner must be a SideSheetBehavior
     * there or the cast throws.
     */
    public final void onSlide(int value) {
        int kind = this.state;
        Object action = this.callback;
        Object host = this.owner;
        switch (kind) {
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) host;
                Reference reference = bottomSheetBehavior.U;
                // With no view reference, or a cleared one, the call is dropped and offset keeps
                // its old value.
                if (reference != null && reference.get() != null) {
                    this.offset = value;
                    // While attached stays true, later calls only update offset, so repeated calls
                    // post the runnable once until attached is cleared.
                    if (!this.attached) {
                        views.ViewPoster.postOnAnimation((View) bottomSheetBehavior.U.get(), (Runnable) action);
                        this.attached = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) host;
                Reference reference2 = sideSheetBehavior.o;
                if (reference2 != null && reference2.get() != null) {
                    this.offset = value;
                    if (!this.attached) {
                        views.ViewPoster.postOnAnimation((View) sideSheetBehavior.o.get(), (Runnable) action);
                        this.attached = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
