/*
 * Supplies a string computed from a MediaCodecInfo through a(), which picks one of eight static
 * ob_2 functions by the variant fixed at construction. Variants 0 to 6 each have their own
 * function, and any other int, including a negative one, goes to ob_2.l. Nothing is computed until
 * a() is called, and each call computes again.
 */
package app.smartlook;

import android.media.MediaCodecInfo;

import com.smartlook.lf_2;
import com.smartlook.ob_2;

public final class CodecInfoStringSupplier implements lf_2.b_2 {
    public final int variant;
    public final MediaCodecInfo codecInfo;
    public CodecInfoStringSupplier(MediaCodecInfo codecInfo,int variant) {
        this.variant = variant;
        this.codecInfo = codecInfo;
    }

    // the variant selects which codec description is produced
    @Override
    public final String a() {
        switch(this.variant) {

            case 0:
                return ob_2.r(this.codecInfo);

            case 1:
                return ob_2.k(this.codecInfo);

            case 2:
                return ob_2.j(this.codecInfo);

            case 3:
                return ob_2.p(this.codecInfo);

            case 4:
                return ob_2.i(this.codecInfo);

            case 5:
                return ob_2.s(this.codecInfo);

            case 6:
                return ob_2.n(this.codecInfo);

            default:
                return ob_2.l(this.codecInfo);
        }
    }
}
