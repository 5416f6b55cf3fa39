package format

/**
 * Base of the message kinds that MessageBodyParser yields as ParsedBody.kind: app.message.Text,
 * Voice and Circle. It has no members of its own; callers tell the kinds apart with `is`.
 */
abstract class DateFormatter
