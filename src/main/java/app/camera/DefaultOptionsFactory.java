/*
 * Adds no members beyond INSTANCE, one shared instance for callers.
 */
package app.camera;

public final class DefaultOptionsFactory implements cameracore.OptionsFactory {
    public static final DefaultOptionsFactory INSTANCE = new DefaultOptionsFactory();
}
