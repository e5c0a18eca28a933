/*
 * A yp.d0_2 whose three constructor arguments are all null, so SpacingResources.spacingTypeOf
 * classifies it as type 2.
 */
package messaging.ui;

public final class DefaultItem extends yp.d0_2 {
    protected DefaultItem() {
        super(null, null, null);
    }
}
