package androidx.camera.lifecycle

/** Stands in for a non-public CameraX lifecycle type of which only c() is called. */
interface c_2 {
    fun c()
}
