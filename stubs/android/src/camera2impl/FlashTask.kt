package camera2impl

/**
 * Stands in for CameraX camera2's package-private flash capture task, which Dispatcher kind 0 of
 * apply only casts to.
 */
class FlashTask
