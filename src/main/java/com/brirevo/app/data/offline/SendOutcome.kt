package com.brirevo.app.data.offline

/** Вердикт классификации неудачной outbox-отправки: повторить позже или отбросить. */
sealed interface SendOutcome {
    /** Повторяемая ошибка — подождать [delayMillis] и попробовать снова. */
    data class Retry(val delayMillis: Long) : SendOutcome

    /**
     * Терминальное отклонение: ретраить бесполезно — запись уходит в
     * [OfflineQueueStore.markTerminal], освобождая хвост очереди и показывая причину.
     */
    data class Terminal(val reason: String) : SendOutcome
}
