package app.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source

/**
 * An OkHttp interceptor that limits the size an [InputStream] can read before
 * an [IOException] is thrown. Set the `Max-Size` request header value with the
 * maximum number of bytes the body can be to enable this functionality.
 */
internal class MaxSizeInterceptor : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		// The header is stripped so it is never sent. The original request still carries it for
		// the lookup below.
		val maxSizeRequestHeader = request.newBuilder()
			.removeHeader("Max-Size")
			.build()
		var response = chain.proceed(maxSizeRequestHeader)

		// Get the maximum size this response's body's byte stream can be.
		val responseBody = response.body!!
		// A missing or non-numeric value leaves the body unlimited.
		val maxSize = request.headers("Max-Size").firstOrNull()?.toLongOrNull()

		if (maxSize != null) {
			// The content type and length are carried over to the wrapped body.
			response = response.newBuilder()
				.body(
					SizeLimitedInputStream(
						original = responseBody.byteStream(),
						maxSize = maxSize
					).source().buffer().asResponseBody(responseBody.contentType(), responseBody.contentLength())
				)
				.build()
		}

		return response
	}
}
