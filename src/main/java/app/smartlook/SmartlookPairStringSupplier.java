/*
 * Builds a string from two stored strings on demand through a(), using the constructor's variant
 * to pick one of eight static functions spread across ob_2, SmartlookBase and SmartlookBridgeBase.
 * The strings are always passed in the order first, second. Each variant from 0 to 6 has its own
 * target, and every other int, whether negative or above 6, goes to SmartlookBridgeBase.H0. Each
 * call to a() computes the result again.
 */
package app.smartlook;

import com.smartlook.lf_2;
import com.smartlook.ob_2;
import com.smartlook.sdk.smartlook.SmartlookBase;
import com.smartlook.sdk.smartlook.SmartlookBridgeBase;

public final class SmartlookPairStringSupplier implements lf_2.b_2 {
    public final int variant;
    public final String first;
    public final String second;
    public SmartlookPairStringSupplier(String first,String second,int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    // the variant selects which message is built from the two strings
    @Override
    public final String a() {
        switch(this.variant) {

            case 0:
                return ob_2.q(this.first,this.second);

            case 1:
                return SmartlookBase.g0(this.first,this.second);

            case 2:
                return SmartlookBase.n0(this.first,this.second);

            case 3:
                return SmartlookBase.I(this.first,this.second);

            case 4:
                return SmartlookBase.h(this.first,this.second);

            case 5:
                return SmartlookBase.U(this.first,this.second);

            case 6:
                return SmartlookBridgeBase.E0(this.first,this.second);

            default:
                return SmartlookBridgeBase.H0(this.first,this.second);
        }
    }
}
