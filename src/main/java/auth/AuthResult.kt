package auth

/** Outcome of AuthRepository.signup: true when the account waits for verification, not signed in. */
data class AuthResult(val verifyRequired: Boolean)
