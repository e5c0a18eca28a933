/*
 * Minimal use case config for metering repeating. Its options hold only the options factory entry,
 * and it reports the METERING_REPEATING capture type.
 */
package app.camera;

public final class MeteringRepeatingUseCase implements cameracore.UseCaseConfig {
    public final cameracore.MutableOptions config;

    public MeteringRepeatingUseCase() {
        cameracore.MutableOptions options = cameracore.MutableOptions.create();
        DefaultOptionsFactory defaultOptionsFactory = new DefaultOptionsFactory();
        options.insert(cameracore.UseCaseConfig.OPTIONS_FACTORY, defaultOptionsFactory);
        this.config = options;
    }

    @Override
    public final cameracore.Options getConfig() {
        // Returns the same mutable options object, so changes made by callers alter this config.
        return this.config;
    }

    @Override
    public final cameracore.CaptureType getCaptureType() {
        return cameracore.CaptureType.METERING_REPEATING;
    }
}
