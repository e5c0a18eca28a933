package androidx.compose.ui.platform

import java.lang.reflect.Field
import java.lang.reflect.Method

/** Stands in for the private reflective handles of Compose's ViewLayer companion. */
object p2_2 {
  @JvmField var s: Method? = null
  @JvmField var t: Field? = null
  @JvmField var u: Boolean = false
  @JvmField var v: Boolean = false
}
