package forceupdate

/**
 * The code for the new mobile number was sent: the force-mobile-number sheet's
 * GetVerificationCodeSuccess, which shows the code entry.
 */
typealias MobileNumberVerified = app.auth.GetVerificationCodeSuccess
