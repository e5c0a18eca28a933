/*
 * Performs one-time Hilt field injection for a family of ConstraintLayout-based views that share
 * this base, where an integer variant supplied by each subclass decides which concrete view class
 * the base casts itself to and which fields it fills. Each constructor stores the variant and then
 * calls inject. inject fetches the generated component through a lazily created
 * ViewComponentManager and reads that component's AppComponent to supply language words, currency,
 * user-shared, app data or language source values. The injected flag limits injection to once per
 * instance, and the cached manager serves every later generatedComponent call.
 */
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
    /**
     * Created on first use by getComponentManager and reused afterwards, so every
     * generatedComponent call on this view goes through the same manager.
     */
    public ViewComponentManager componentManager;
    /**
     * Set to true as the first step of whichever inject branch runs, before the component is
     * fetched. A second inject call finds it true and does nothing, and if fetching or casting
     * throws, the flag stays true and later calls also skip.
     */
    public boolean injected;
    /**
     * Chosen by the subclass and fixed for the view's life. Values 0 to 13 pick a named branch in
     * inject, and any other value, negative ones included, falls to the default ProductCellView2
     * branch.
     */
    public final int variant;

    /**
     * Programmatic constructor: variant is assigned after super returns and before inject, since
     * inject switches on it and would otherwise read the default 0.
     */
    public HiltConstraintLayout(Context context, int variant) {
        super(context);
        this.variant = variant;
        inject();
    }

    /**
     * Layout-inflation form with the same order as the other constructor, so injection finishes
     * before any subclass constructor body runs.
     */
    public HiltConstraintLayout(Context context, AttributeSet attributeSet, int variant) {
        super(context, attributeSet);
        this.variant = variant;
        inject();
    }

    /**
     * Delegates to the lazily created manager; each inject branch calls this once and casts the
     * result.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Creates the manager on the first call and returns the cached one after that, so repeated
     * calls yield the same instance.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    /**
     * Passes this view and false; the false flag tells Hilt's ViewComponentManager not to use
     * fragment bindings for this view's component.
     */
    public final ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * Maps each variant to one concrete view type; the value a subclass passes must match its
     * class or the cast throws ClassCastException. For example, variant 10 injects only
     * userShared into CartTotalView.
     */
    public final void inject() {
        // Every branch has one shape: cast the component to that view's entry point interface,
        // cast it again to ServiceComponentImpl, read its singletonComponentBuilder AppComponent,
        // and assign fields through a static AppComponent.provideX helper or an instance method on
        // that AppComponent. The branch then returns, so exactly one case runs per call.
        switch (variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Only the entry point type is checked by this cast; the dependencies are read
                    // through ServiceComponentImpl's app component.
                    CoroutineLauncher entryPoint = (CoroutineLauncher) generatedComponent();
                    ((LoadMoreView) this).languageWords = AppComponent.provideLanguageWords(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    CustomBackgroundEntryPoint entryPoint = (CustomBackgroundEntryPoint) generatedComponent();
                    ((CustomBackgroundBottomTabsView) this).appData = AppComponent.provideAppData(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            // This is the only branch that reads a language source rather than words:
            // TestimonialView's currentLang comes from an instance call on the app component.
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    TestimonialEntryPoint entryPoint = (TestimonialEntryPoint) generatedComponent();
                    ((TestimonialView) this).currentLang = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder.provideLanguageStoreSource();
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    OrderAttachmentEntryPoint entryPoint = (OrderAttachmentEntryPoint) generatedComponent();
                    ((AttachmentCellView) this).languageWords = AppComponent.provideLanguageWords(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            // Worked case: a view built with variant 4 must be an OrderProductView. It receives
            // languageWords from the static helper and userCurrency from provideCurrencyStore, and
            // nothing else.
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    // If a subclass passing 4 were some other class, the cast on the next line
                    // would throw before any field is set, with injected already true.
                    OrderProductEntryPoint entryPoint = (OrderProductEntryPoint) generatedComponent();
                    OrderProductView view = (OrderProductView) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder;
                    view.languageWords = AppComponent.provideLanguageWords(appComponent);
                    // The currency and session stores are instance calls on appComponent, while
                    // languageWords goes through a static helper that takes it.
                    view.userCurrency = appComponent.provideCurrencyStore();
                }
                return;
            // Fills the same two fields as variant 4, but on ProductGroupCell.
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    ProductGroupEntryPoint entryPoint = (ProductGroupEntryPoint) generatedComponent();
                    ProductGroupCell cell = (ProductGroupCell) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder;
                    cell.languageWords = AppComponent.provideLanguageWords(appComponent);
                    cell.userCurrency = appComponent.provideCurrencyStore();
                }
                return;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    ProductGroupPlusEntryPoint entryPoint = (ProductGroupPlusEntryPoint) generatedComponent();
                    // The cast result is unused but still enforces the variant-to-class rule,
                    // throwing ClassCastException if the view is not a ProductGroupPlusCell.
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
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder;
                    view.currencyShared = appComponent.provideCurrencyStore();
                    view.languageWords = AppComponent.provideLanguageWords(appComponent);
                }
                return;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    DeleteAccountEntryPoint entryPoint = (DeleteAccountEntryPoint) generatedComponent();
                    ((DeleteAccountView) this).languageWords = AppComponent.provideLanguageWords(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    StepperEntryPoint entryPoint = (StepperEntryPoint) generatedComponent();
                    ((StepperView) this).languageWords = AppComponent.provideLanguageWords(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    CartTotalEntryPoint entryPoint = (CartTotalEntryPoint) generatedComponent();
                    ((CartTotalView) this).userShared = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder.provideUserSharedStore();
                }
                return;
            // Pairs languageWords with the user-shared store instead of currency; it is the only
            // two-field branch here to do so.
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    SendCommentEntryPoint entryPoint = (SendCommentEntryPoint) generatedComponent();
                    SendCommentCell cell = (SendCommentCell) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder;
                    cell.languageWords = AppComponent.provideLanguageWords(appComponent);
                    cell.userShared = appComponent.provideUserSharedStore();
                }
                return;
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    SortingEntryPoint entryPoint = (SortingEntryPoint) generatedComponent();
                    ((SortingView) this).languageWords = AppComponent.provideLanguageWords(((ServiceComponentImpl) entryPoint).singletonComponentBuilder);
                }
                return;
            // This is the ProductCellView branch; its three assignments all read from the same app
            // component instance.
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    ProductCellEntryPoint entryPoint = (ProductCellEntryPoint) generatedComponent();
                    ProductCellView view = (ProductCellView) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder;
                    view.languageWords = AppComponent.provideLanguageWords(appComponent);
                    view.userCurrency = appComponent.provideCurrencyStore();
                    // ProductCellView is the only branch here that takes all three of words,
                    // currency and session.
                    view.userShare = appComponent.provideUserSharedStore();
                }
                return;
            // Catches every variant outside 0 to 13. Like 13, it fills words, user-shared store
            // and currency, but on ProductCellView2 and with the last two fetched in the opposite
            // order.
            default:
                if (!this.injected) {
                    this.injected = true;
                    ProductCell2EntryPoint entryPoint = (ProductCell2EntryPoint) generatedComponent();
                    ProductCellView2 view = (ProductCellView2) this;
                    AppComponent appComponent = ((ServiceComponentImpl) entryPoint).singletonComponentBuilder;
                    view.languageWords = AppComponent.provideLanguageWords(appComponent);
                    view.userShare = appComponent.provideUserSharedStore();
                    view.userCurrency = appComponent.provideCurrencyStore();
                }
                return;
        }
    }
}
