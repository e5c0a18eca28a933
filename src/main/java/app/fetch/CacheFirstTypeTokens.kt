/*
 * Declares four generic TypeToken subclasses; subclassing is how a TypeToken records its type
 * argument.
 */
package app.fetch

import com.google.gson.reflect.TypeToken

/*
 * The generic cache-first flows CacheFirstFlow2<T> and CacheFirstFlowAlt2<T> parse into their own
 * T through these tokens.
 */
class CacheFirstType<T> : TypeToken<T>()

class ApiResultType<T> : TypeToken<T>()

class CacheFirstAltType<T> : TypeToken<T>()

class ApiResultAltType<T> : TypeToken<T>()
