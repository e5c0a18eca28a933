/*
 * Abstract data-binding base for the QR-code camera screen. It holds final references to a status
 * text, a container, a camera PreviewView and a SwipeRefreshLayout. It declares no variables, and
 * its static inflate builds the concrete binding through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CameraScanBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observed local fields, so this binding tracks no
     * observables.
     */
    public static final int noId = 0;

    public final ElmerioTextView statusText;

    public final ConstraintLayout container;

    public final PreviewView cameraPreview;

    public final SwipeRefreshLayout refreshLayout;
    public CameraScanBinding(Object buff, View root, ElmerioTextView statusText, ConstraintLayout container, PreviewView cameraPreview, SwipeRefreshLayout refreshLayout) {
        super(buff, root, noId);
        this.statusText = statusText;
        this.container = container;
        this.cameraPreview = cameraPreview;
        this.refreshLayout = refreshLayout;
    }

    public static CameraScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to CameraScanBinding at the call site, so a layout mapped to
        // an unrelated binding class fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_app_preview_qr_code, root, attachToRoot);
    }
}
