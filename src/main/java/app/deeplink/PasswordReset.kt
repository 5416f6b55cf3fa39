/*
 * Holds a password-reset link's URL-decoded user value and its alphanumeric reset code.
 */
package app.deeplink

data class PasswordReset(val user: String, val code: String) : ConvoKey()
