/*
 * Holds the three views of a camera preview screen (the preview surface, a pull-to-refresh
 * container and a text view) as final fields, which a concrete subclass fills through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CameraPreviewBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final PreviewView previewView;
    public final SwipeRefreshLayout refreshLayout;
    public final ElmerioTextView textView;

    public CameraPreviewBinding2(Object _bindingComponent, View _root
            , PreviewView cameraPreview, SwipeRefreshLayout swipeRefreshLayout, ElmerioTextView textView) {
        // Zero matches LOCAL_FIELD_COUNT, so no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.previewView = cameraPreview;
        this.refreshLayout = swipeRefreshLayout;
        this.textView = textView;
    }
}
