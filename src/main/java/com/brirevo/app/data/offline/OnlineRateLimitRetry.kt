package com.brirevo.app.data.offline

import com.brirevo.app.data.api.ApiException
import kotlinx.coroutines.delay

/**
 * Онлайн-ответ сервера на rate-limit: один раз подождать указанное время и повторить.
 *
 * Паузу UI показывает пользователю через `onWaiting` (секунды ожидания), а не проглатывает её молча.
 */
object OnlineRateLimitRetry {

    /** Человекочитаемое сообщение во время ожидания ([seconds] ≥ 1 — просим подождать минимум 1 с). */
    fun waitMessage(seconds: Int): String =
        "Слишком много запросов, подождите ${seconds.coerceAtLeast(1)}с…"

    /**
     * Выполнить [block]; на `ApiException` с задержкой rate-limit показать паузу ([onWaiting] — UI
     * с секундами), подождать и повторить ОДИН раз. Любая другая ошибка пробрасывается как есть.
     *
     * Повтор ровно один: ошибка второй попытки просто пробрасывается наружу.
     */
    suspend fun <T> withOneRetry(
        onWaiting: (seconds: Int) -> Unit = {},
        block: suspend () -> T,
    ): T = try {
        block()
    } catch (e: ApiException) {
        // An ApiException with no rate-limit delay is rethrown unchanged.
        val wait = OfflineSendRetryLogic.rateLimitDelaySeconds(e) ?: throw e
        onWaiting(wait)
        // Convert seconds to milliseconds, e.g. 3 → 3000 ms.
        delay(wait * 1_000L)
        // This attempt is outside the try, so its failure propagates.
        block()
    }
}
