/*
 * Holds one static value, built once when the class loads by passing
 * ShareButtonClickListener.INSTANCE to h1_2.K.
 */
package compose.lifecycle;

import a1.h1_2;

import i1.t0_2;

public abstract class ComposeDefaults {

    public final static t0_2 defaultState = h1_2.K(ShareButtonClickListener.INSTANCE);


}
