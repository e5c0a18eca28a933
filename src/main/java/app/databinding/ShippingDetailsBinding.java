/*
 * Abstract binding base for a shipping details form. It stores a submit button, two
 * ConstraintLayouts, seven plain text views and five text views with icons as public final fields,
 * plus a settable mWords for localized text. A subclass passes the views in parameter order and
 * this class stores each one. Nothing here reads mWords or schedules a rebind.
 */
package app.databinding;

public abstract class ShippingDetailsBinding extends androidx.databinding.ViewDataBinding {

  public ShippingDetailsBinding(Object _bindingComponent, android.view.View _root
    ,com.elmerio.views.widgets.ElmerioButtonView submitButton
    ,com.elmerio.views.widgets.ElmerioTextView titleView
    ,com.elmerio.views.widgets.ElmerioTextView subtitleView
    ,com.elmerio.views.widgets.ElmerioTextView firstView
    ,com.elmerio.views.widgets.ElmerioTextView secondView
    ,androidx.constraintlayout.widget.ConstraintLayout firstLayout
    ,androidx.constraintlayout.widget.ConstraintLayout secondLayout
    ,com.elmerio.views.widgets.ElmerioTextWithIconView firstIcon
    ,com.elmerio.views.widgets.ElmerioTextWithIconView secondIcon
    ,com.elmerio.views.widgets.ElmerioTextView thirdView
    ,com.elmerio.views.widgets.ElmerioTextView fourthView
    ,com.elmerio.views.widgets.ElmerioTextView fifthView
    ,com.elmerio.views.widgets.ElmerioTextWithIconView firstIconView
    ,com.elmerio.views.widgets.ElmerioTextWithIconView secondIconView
    ,com.elmerio.views.widgets.ElmerioTextWithIconView thirdIconView
  ) {
    // The 0 observable field count means that assigning mWords alone does not update any view.
    super(_bindingComponent, _root, 0);
    // The runs of same-typed parameters mean a misordered call still compiles and puts views into
    // the wrong fields.
    this.mSubmitButton = submitButton;
    this.mTitleView = titleView;
    this.mSubtitleView = subtitleView;
    this.mFirstView = firstView;
    this.mSecondView = secondView;
    this.mFirstLayout = firstLayout;
    this.mSecondLayout = secondLayout;
    // mFirstIcon and mSecondIcon are separate from mFirstIconView and mSecondIconView; each field
    // holds its own constructor argument.
    this.mFirstIcon = firstIcon;
    this.mSecondIcon = secondIcon;
    this.mThirdView = thirdView;
    this.mFourthView = fourthView;
    this.mFifthView = fifthView;
    this.mFirstIconView = firstIconView;
    this.mSecondIconView = secondIconView;
    this.mThirdIconView = thirdIconView;
  }
    public static final int sNoFlags = 0;
  public final com.elmerio.views.widgets.ElmerioButtonView mSubmitButton;
  public final com.elmerio.views.widgets.ElmerioTextView mTitleView;
  public final com.elmerio.views.widgets.ElmerioTextView mSubtitleView;
  public final com.elmerio.views.widgets.ElmerioTextView mFirstView;
  public final com.elmerio.views.widgets.ElmerioTextView mSecondView;
  public final androidx.constraintlayout.widget.ConstraintLayout mFirstLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout mSecondLayout;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mFirstIcon;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mSecondIcon;
  public final com.elmerio.views.widgets.ElmerioTextView mThirdView;
  public final com.elmerio.views.widgets.ElmerioTextView mFourthView;
  public final com.elmerio.views.widgets.ElmerioTextView mFifthView;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mFirstIconView;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mSecondIconView;
  public final com.elmerio.views.widgets.ElmerioTextWithIconView mThirdIconView;
  /**
   * Not final and not set by the constructor, so it is null until a caller assigns it.
   */
  public com.elmerio.models.LanguageWords mWords;
}
