/*
 * Turns an image capture config into capture request options, adding a zero-shutter-lag setting on
 * top of the base unpacking. The ZSL key is set only when the config has a capture mode and the
 * ZSL control quirk is registered.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;

public final class ImageCaptureZslOption extends CaptureOptionUnpacker {
    public static final ImageCaptureZslOption INSTANCE = new ImageCaptureZslOption(new helpers.QuirkHelper(3));
    public final helpers.QuirkHelper helper;

    public ImageCaptureZslOption(helpers.QuirkHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void unpack(cameracore.UseCaseConfig useCaseConfig, cameracore.CaptureConfigBuilder builder) {
        // Base unpacking runs before the type check, so a config of another type still gets
        // unpacked before the exception below is thrown.
        super.unpack(useCaseConfig, builder);
        if (useCaseConfig instanceof cameracore.ImageCaptureConfig) {
            cameracore.ImageCaptureConfig imageCaptureConfig = (cameracore.ImageCaptureConfig) useCaseConfig;
            requestoptions.RequestOptionsBuilder options = new requestoptions.RequestOptionsBuilder(0);
            cameracore.Option captureModeOption = cameracore.ImageCaptureConfig.OPTION_CAPTURE_MODE;
            if (imageCaptureConfig.containsOption(captureModeOption)) {
                int intValue = ((Integer) imageCaptureConfig.retrieveOption(captureModeOption)).intValue();
                // getClass() here only throws NullPointerException when helper is null.
                this.helper.getClass();
                if (((quirks.ZslControlQuirk) quirks.QuirkRegistry.get(quirks.ZslControlQuirk.class)) != null) {
                    // Mode 0 sets CONTROL_ENABLE_ZSL to true and mode 1 sets it to false. Any
                    // other mode leaves the key unset.
                    if (intValue == 0) {
                        options.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                    } else if (intValue == 1) {
                        options.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                    }
                }
            }
            // The options are added even when empty, for example when there is no capture mode or
            // no quirk.
            builder.addOptions(options.build());
            return;
        }
        throw new IllegalArgumentException("config is not ImageCaptureConfig");
    }
}
