/*
 * Defines the app's API error and maps its code to a Russian text for users. The userMessage
 * extension matches the code against fixed strings, and the top-level userMessage(e) only
 * delegates to it. The JvmName keeps the two, which take the same ApiException argument, from
 * clashing as JVM methods.
 */
package com.brirevo.app.data.api

/** App-level API error; [code] is the error code, used as the message when none is given. */
class ApiException(
    val code: String,
    message: String = code,
    val retryAfter: Int? = null,
) : Exception(message)

/**
 * Codes not listed fall through to a generic text that quotes the raw code. For rate_limited with
 * retryAfter 30, a wait hint of 30с is appended; with a null retryAfter, nothing is added.
 */
fun ApiException.userMessage(): String = when (code) {
    "email_invalid" -> "Некорректный или занятый email"
    "rate_limited" -> "Слишком много запросов" + (retryAfter?.let { ", подождите ${it}с" } ?: "")
    "invite_invalid" -> "Неверный инвайт-код"
    "invite_required" -> "Нужен инвайт-код"
    "captcha_failed" -> "Не пройдена проверка captcha"
    "captcha_required" -> "Требуется проверка captcha"
    "auth_required" -> "Требуется вход"
    "already_logged_in" -> "Уже выполнен вход"
    "login_failed" -> "Неверный логин или пароль"
    "password_invalid" -> "Неверный или недопустимый пароль"
    "forbidden" -> "Нет доступа"
    "not_found" -> "Не найдено"
    "blocked" -> "Пользователь в чёрном списке"
    "verification_required" -> "Требуется подтверждение аккаунта"
    "already_friends" -> "Уже в друзьях"
    "request_already_sent" -> "Заявка уже отправлена"
    "tos_required" -> "Нужно согласие с правилами"
    "insufficient_points" -> "Недостаточно позитивок"
    "circle_not_found" -> "Медиафайл не найден"
    "voice_not_found" -> "Медиафайл не найден"
    "username_required" -> "Укажите имя пользователя"
    "cannot_message_self" -> "Нельзя написать себе"
    "user_not_found" -> "Пользователь не найден"
    "bad_params" -> "Некорректные данные"
    "signup_failed" -> "Не удалось зарегистрироваться"
    "comment_failed" -> "Не удалось отправить комментарий"
    "is_owner" -> "Владелец не может выйти из сообщества"
    "upload_error" -> "Не удалось загрузить файл"
    else -> "Ошибка: $code"
}

/** The same message, in the call form `userMessage(e)` that view models use. */
@JvmName("userMessageOf")
fun userMessage(e: ApiException): String = e.userMessage()
