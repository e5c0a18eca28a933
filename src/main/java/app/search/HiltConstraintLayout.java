package app.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import cell.ProductCell2EntryPoint;
import cell.ProductCellEntryPoint;
import app.cell.ProductCellView;
import app.cell.ProductCellView2;

import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.features.store.profile.views.DeleteAccountView;
import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.views.CartTotalView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.SortingView;

import dagger.hilt.internal.GeneratedComponentManager;

import app.core2.AppComponent;
import app.core2.ServiceComponentImpl;

import coroutines.CoroutineLauncher;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import homecells.TestimonialEntryPoint;
import app.home.cells.TestimonialView;

import app.order.details.AttachmentCellView;
import orderdetails.OrderAttachmentEntryPoint;
import orderdetails.OrderProductEntryPoint;
import app.order.details.OrderProductView;

import vj.ProductGroupCell;
import productgroup.ProductGroupEntryPoint;
import vj.ProductGroupPlusCell;
import productgroup.ProductGroupPlusEntryPoint;

import productoptions.OptionsEntryPoint;

import profile.DeleteAccountEntryPoint;

import rating.StepperEntryPoint;

import storefront.CustomBackgroundEntryPoint;

import ui3.CartTotalEntryPoint;
import ui3.SendCommentEntryPoint;
import ui3.SortingEntryPoint;

/**
 * Shared Hilt base for several ConstraintLayout views; {@link #variant} selects
 * which concrete view gets injected.
 */
public abstract class HiltConstraintLayout extends ConstraintLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;
    public final int variant;

    /**
     * Both constructors set variant before calling inject, because inject switches on it.
     */
    public HiltConstraintLayout(Context context, int variant) {
        super(context);
        this.variant = variant;
        inject();
    }

    /**
     * Injection runs inside the superclass chain's constructor, so the subclass's own field
     * initialisers run afterwards and can overwrite the injected fields.
     */
    public HiltConstraintLayout(Context context, AttributeSet attributeSet, int variant) {
        super(context, attributeSet);
        this.variant = variant;
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Built on first request; inject reaches it through generatedComponent while the view is still
     * being constructed.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public final ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this);
    }

    /**
     * Maps each variant to one concrete view type; the value a subclass passes must match its
     * class or the cast throws ClassCastException. For example, variant 10 injects only
     * sessionDependency into CartTotalView.
     */
    public final void inject() {
        switch (variant) {
            case 0:
                // The flag is set before the lookup, so repeated calls do nothing, even when an
                // earlier attempt failed partway.
                if (!this.injected) {
                    this.injected = true;
                    // Only the entry point type is checked by this cast; the dependencies are read
                    // through ServiceComponentImpl's appComponent.
                    CoroutineLauncher entryPoint = (CoroutineLauncher) generatedComponent();
                    ((InjectedConstraintView) this).commonDependency = AppComponent.commonDependency(((ServiceComponentImpl) entryPoint).appComponent);
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    CustomBackgroundEntryPoint entryPoint = (CustomBackgroundEntryPoint) generatedComponent();
                    ((CustomBackgroundBottomTabsView) this).appearanceDependency = AppComponent.appearanceDependency(((ServiceComponentImpl) entryPoint).appComponent);
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    TestimonialEntryPoint entryPoint = (TestimonialEntryPoint) generatedComponent();
                    ((TestimonialView) this).testimonialDependency = ((ServiceComponentImpl) entryPoint).appComponent.testimonialDependency();
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    OrderAttachmentEntryPoint entryPoint = (OrderAttachmentEntryPoint) generatedComponent();
                    ((AttachmentCellView) this).commonDependency = AppComponent.commonDependency(((ServiceComponentImpl) entryPoint).appComponent);
                }
                return;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    OrderProductEntryPoint entryPoint = (OrderProductEntryPoint) generatedComponent();
                    OrderProductView view = (OrderProductView) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).appComponent;
                    view.commonDependency = AppComponent.commonDependency(appComponent);
                    // productDependency and sessionDependency are instance calls on appComponent,
                    // while commonDependency goes through a static helper that takes it.
                    view.productDependency = appComponent.productDependency();
                }
                return;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    ProductGroupEntryPoint entryPoint = (ProductGroupEntryPoint) generatedComponent();
                    ProductGroupCell cell = (ProductGroupCell) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).appComponent;
                    cell.commonDependency = AppComponent.commonDependency(appComponent);
                    cell.productDependency = appComponent.productDependency();
                }
                return;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    ProductGroupPlusEntryPoint entryPoint = (ProductGroupPlusEntryPoint) generatedComponent();
                    // The cast still checks that this is a ProductGroupPlusCell even though no
                    // fields are assigned.
                    ProductGroupPlusCell cell = (ProductGroupPlusCell) this;
                    // This view has nothing to inject; only the component is checked for null.
                    entryPoint.getClass();
                }
                return;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    OptionsEntryPoint entryPoint = (OptionsEntryPoint) generatedComponent();
                    OptionsView view = (OptionsView) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).appComponent;
                    view.productDependency = appComponent.productDependency();
                    // Each assignment is independent, so their order within a branch does not
                    // matter.
                    view.commonDependency = AppComponent.commonDependency(appComponent);
                }
                return;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    DeleteAccountEntryPoint entryPoint = (DeleteAccountEntryPoint) generatedComponent();
                    ((DeleteAccountView) this).commonDependency = AppComponent.commonDependency(((ServiceComponentImpl) entryPoint).appComponent);
                }
                return;
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    StepperEntryPoint entryPoint = (StepperEntryPoint) generatedComponent();
                    ((StepperView) this).commonDependency = AppComponent.commonDependency(((ServiceComponentImpl) entryPoint).appComponent);
                }
                return;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    CartTotalEntryPoint entryPoint = (CartTotalEntryPoint) generatedComponent();
                    ((CartTotalView) this).sessionDependency = ((ServiceComponentImpl) entryPoint).appComponent.sessionDependency();
                }
                return;
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    SendCommentEntryPoint entryPoint = (SendCommentEntryPoint) generatedComponent();
                    SendCommentCell cell = (SendCommentCell) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).appComponent;
                    cell.commonDependency = AppComponent.commonDependency(appComponent);
                    cell.sessionDependency = appComponent.sessionDependency();
                }
                return;
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    SortingEntryPoint entryPoint = (SortingEntryPoint) generatedComponent();
                    ((SortingView) this).commonDependency = AppComponent.commonDependency(((ServiceComponentImpl) entryPoint).appComponent);
                }
                return;
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    ProductCellEntryPoint entryPoint = (ProductCellEntryPoint) generatedComponent();
                    ProductCellView view = (ProductCellView) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).appComponent;
                    view.commonDependency = AppComponent.commonDependency(appComponent);
                    view.productDependency = appComponent.productDependency();
                    // ProductCellView is the only branch here that takes all three of common,
                    // product and session.
                    view.sessionDependency = appComponent.sessionDependency();
                }
                return;
            // Every variant above 13 falls here and is treated as ProductCellView2, so a wrong
            // value fails on the cast rather than being skipped.
            default:
                if (!this.injected) {
                    this.injected = true;
                    ProductCell2EntryPoint entryPoint = (ProductCell2EntryPoint) generatedComponent();
                    ProductCellView2 view = (ProductCellView2) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).appComponent;
                    view.commonDependency = AppComponent.commonDependency(appComponent);
                    view.sessionDependency = appComponent.sessionDependency();
                    view.productDependency = appComponent.productDependency();
                }
                return;
        }
    }
}
