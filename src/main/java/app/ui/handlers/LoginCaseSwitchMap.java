/*
 * Builds a table indexed by LoginModel.Case ordinal in which NewCustomer maps to 1 and every other
 * case stays 0.
 */
package app.ui.handlers;

import com.elmerio.models.LoginModel;

// Switch table for LoginModel.Case.
public abstract class LoginCaseSwitchMap {

    public static final int[] $SwitchMap$com$elmerio$models$LoginModel$Case;

    static {
        int[] map = new int[LoginModel.Case.values().length];
        // A NoSuchFieldError is swallowed, so a missing constant leaves that slot at 0 instead of
        // failing class loading.
        try {
            map[LoginModel.Case.NewCustomer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$elmerio$models$LoginModel$Case = map;
    }
}
