/*
 * Abstract binding base that holds a rounded-corner progress bar and two label views. Its inflate
 * always builds the delivery progress layout without a parent.
 */
package app.databinding;

public abstract class ProgressBarBinding extends androidx.databinding.ViewDataBinding {

  public ProgressBarBinding(Object _bindingComponent, android.view.View _root
    ,com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar
    ,com.elmerio.views.widgets.ElmerioTextView leftLabel
    ,com.elmerio.views.widgets.ElmerioTextView rightLabel
  ) {
    super(_bindingComponent, _root, 0);
    this.mProgressBar = progressBar;
    this.mLeftLabel = leftLabel;
    this.mRightLabel = rightLabel;
  }
    public static final int sNoFlags = 0;
  public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar mProgressBar;
  public final com.elmerio.views.widgets.ElmerioTextView mLeftLabel;
  public final com.elmerio.views.widgets.ElmerioTextView mRightLabel;

    public static ProgressBarBinding inflate(android.view.LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout parameters. The caller
        // must add the returned root to a view hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.section_delivary_progress, null, false);
    }
}
