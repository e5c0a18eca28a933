/*
 * Renews an expired session when OkHttp reports that a response needs authentication. authenticate
 * blocks on a refresh call made through a newly built Retrofit client, saves the returned login
 * model to session storage, and returns the original request with the new bearer token. A null
 * result tells OkHttp to stop retrying.
 */
package com.elmerio.models

import app.api.AuthApi

import app.base.ui.BaseRepository
import app.storage.SessionStorage

import com.google.gson.GsonBuilder

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.AuthInterceptor
import com.elmerio.domain.responseHandler.ExceptionInterceptor
import com.elmerio.domain.responseHandler.HttpRequestHeaders

import io.sentry.android.okhttp.SentryOkHttpInterceptor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking

import app.core2.AppTheme

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Route

import app.fetch.AuthRepository
import app.fetch.RepositoryRefreshContinuation
import kotlinx.coroutines.flow.flow

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthAuthenticator(val userShared: SessionStorage) : BaseRepository(), Authenticator {

    /**
     * Runs the flow on the IO dispatcher inside the given scope. A failure reaches error only when
     * an error callback is passed; otherwise it is swallowed and handler never runs.
     */
    private fun <T> collect(
        flow: Flow<T>,
        scope: CoroutineScope,
        handler: (T) -> Unit,
        error: (suspend (ApplicationError) -> Unit)? = null,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null
    ): Job {
        return flow
            .flowOn(Dispatchers.IO)
            .onStart {
                start?.invoke()
            }
            .catch {
                error?.invoke(it as ApplicationError)
            }
            .onEach {
                handler(it)
            }
            .onCompletion {
                complete?.invoke()
            }
            .launchIn(scope)
    }

    private fun getRetrofit(): Retrofit = Retrofit.Builder().apply {
        client(provideOkHttpClient())
        baseUrl(AppTheme.baseUrl)
        // Lenient Gson accepts slightly malformed JSON instead of failing the parse.
        addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
    }.build()

    private fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            addInterceptor(AuthInterceptor(userShared, true))
            addInterceptor(HttpRequestHeaders(userShared))
            addInterceptor(ExceptionInterceptor())
            addInterceptor(SentryOkHttpInterceptor())
        }.build()
    }

    /**
     * Builds a new Retrofit and OkHttp client on every call, so the refresh call uses its own
     * client rather than the caller's.
     */
    fun getUserRepository(): AuthRepository {
        val retrofit = getRetrofit().create(AuthApi::class.java)
        return AuthRepository(retrofit, null)
    }


    private fun sendRefreshToken(response: Response): okhttp3.Request? {
        var newRequest: okhttp3.Request? = null

        // runBlocking holds the OkHttp thread until the launched collection finishes, because that
        // job is a child of this scope, so newRequest is either set or still null when the block
        // returns.
        runBlocking{
            // The stored refresh token buys a new session; the request goes again with its token.
            collect(flow { emit(RepositoryRefreshContinuation(getUserRepository()).invoke()) }, this, { json ->
                val loginModel = getObject<LoginModel>(json)
                userShared.saveLoginModel(loginModel)
                newRequest = response.request.newBuilder().header("Authorization", "Bearer ${loginModel.token}").build()
            })
        }


        // Null when the refresh failed, which makes OkHttp give up and hand the unauthorized
        // response to the caller.
        return newRequest
    }

    override fun authenticate(route: Route?, response: Response): okhttp3.Request? {
        return sendRefreshToken(response)
    }


}
