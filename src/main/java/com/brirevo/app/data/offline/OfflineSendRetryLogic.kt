package com.brirevo.app.data.offline

import com.brirevo.app.data.api.ApiException
import kotlin.random.Random

/**
 * Retry/backoff policy for queued offline sends.
 */
object OfflineSendRetryLogic {

    const val BASE_DELAY_MS = 2_000L
    const val MAX_DELAY_MS = 5 * 60 * 1000L

    // Server error codes that are treated as terminal instead of retried. An unknown/empty code still goes
    // down the retry path.
    private val TERMINAL_CODES = setOf(
        "bad_params", "forbidden", "not_found",
        "blocked", "cannot_message_self", "user_not_found", "voice_not_found", "circle_not_found",
        "insufficient_points",
    )

    /** Full-jitter exponential backoff: uniform random delay in [BASE_DELAY_MS, cap], where cap grows with the
     *  attempt count and is clamped to MAX_DELAY_MS. */
    fun backoffDelayMillis(attempts: Int, random: Random = Random.Default): Long {
        // Cap doubles per attempt from the base: attempts 1 gives 2s, 3 gives 8s. The shift is
        // clamped to 20, and attempts of zero or less act like 1.
        val exp = BASE_DELAY_MS shl (attempts - 1).coerceIn(0, 20)
        // From attempt 9 on (2s shl 8 = 512s) the cap stays at MAX_DELAY_MS.
        val cap = minOf(MAX_DELAY_MS, exp)
        return random.nextLong(BASE_DELAY_MS, cap + 1).coerceIn(BASE_DELAY_MS, MAX_DELAY_MS)
    }

    /** Seconds the server asked us to wait when [error] is a rate limit, clamped to [1, capSeconds];
     *  null when it isn't a rate limit. */
    fun rateLimitDelaySeconds(error: Throwable, capSeconds: Int = 60): Int? {
        val ex = error as? ApiException ?: return null
        if (ex.code != "rate_limited") return null
        // A missing retryAfter waits 1 second; 0 or negative values are raised to 1.
        return (ex.retryAfter ?: 1).coerceIn(1, capSeconds)
    }

    /**
     * Order matters: rate limits are checked before terminal codes, and errors that are not
     * ApiException always retry with backoff.
     */
    fun classify(error: Throwable, attempts: Int, random: Random = Random.Default): SendOutcome {
        // A rate limit is retried after the delay the server asked for.
        val rateLimitDelay = rateLimitDelaySeconds(error)
        if (rateLimitDelay != null) return SendOutcome.Retry(rateLimitDelay * 1_000L)
        val code = (error as? ApiException)?.code
        if (code != null && code in TERMINAL_CODES) return SendOutcome.Terminal(code)
        return SendOutcome.Retry(backoffDelayMillis(attempts, random))
    }
}
