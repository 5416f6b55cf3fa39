/*
 * Forwards input to onChange, cut to field.maxlength characters when that limit is positive; every
 * mode runs the same steps.
 */
package app.profile
import input.*

import com.brirevo.app.data.api.ProfileFieldDto

public class MaxLengthInputHandler(
    public val field: ProfileFieldDto,
    public val onChange: (String) -> Unit,
    public val mode: Int,
) : Function1<String, Unit> {
    public override fun invoke(input: String) {
        when (mode) {
            0 -> {
                val max = field.maxlength
                // With maxlength 5, "abcdefg" becomes "abcde"; a limit of zero or less passes
                // input unchanged.
                val value = if (max > 0) input.take(max) else input
                onChange(value)
            }
            else -> {
                val max = field.maxlength
                val value = if (max > 0) input.take(max) else input
                onChange(value)
            }
        }
    }
}
