/*
 * Classifies failed calls as a sealed set of error kinds: generic objects, a server-side network
 * object with its status range, and an enum of client-side kinds. Some enum entries are tied to
 * HTTP status codes and others carry no code. The enum's companion maps a status code back to its
 * entry.
 */
package com.elmerio.domain.responseHandler

sealed interface ErrorType {

    object UnexpectedErrorType : ErrorType {
        override fun toString(): String = "UnexpectedErrorType"
    }

    object ThrowableIsNotApplicationError : ErrorType {
        override fun toString(): String = "ThrowableIsNotApplicationError"
    }

    object JsonMappingException : ErrorType {
        override fun toString(): String = "JsonMappingException"
    }

    sealed class Network private constructor() : ErrorType {

        object UnexpectedResponseCode : Network() {
            override fun toString(): String = "UnexpectedResponseCode"
        }

        object ServerSideError : Network() {
            /**
             * Covers every status from 500 upward, and ExceptionInterceptor matches response codes
             * against this range.
             */
            val codeRange = 500..Int.MAX_VALUE

            override fun toString(): String = "ServerSideError"
        }

        enum class ClientSide(
            val code: Int? = null,
        ) : ErrorType {
            Unauthorized(401),
            FORBIDDEN(403),
            NotFound(404),
            BadRequest(422),
            IncorrectData(400),
            TooManyRequests(429),
            NoInternetConnection,
            SocketTimeout,
            ConnectException,
            NoRouteToHostException,
            LoginWithCorrectAccount,
            CartAssignIssue;

            override fun toString(): String {
                // Entries without a code print as "null NoInternetConnection", for example.
                return "$code $name"
            }

            companion object {
                /**
                 * The map is keyed by code, so entries with no code share the null key, which the
                 * non-null Int lookups below never reach.
                 */
                private val map by lazy {
                    ClientSide.values().associateBy { it.code }
                }

                fun fromStatusCode(code: Int): ClientSide? {
                    return map[code]
                }

                fun contains(code: Int) = map.containsKey(code)
            }
        }
    }
}
