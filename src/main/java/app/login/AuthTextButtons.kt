/*
 * Supplies the label content for three text actions as one Function3 whose variant picks the text.
 * The first argument must be a RowScope, the second the Composer and the third an Int-like flag
 * value, and each cast throws if the caller passes anything else. Variants 0 and 1 read a string
 * resource and the labelLarge style from LocalTypography, while every other variant shows a fixed
 * literal. The companion holds one shared instance per variant, so callers reuse them instead of
 * building new lambdas.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.login
import runtime.*
import material.*
import layout.*
import android.support.v4.media.session.*

import android.support.v4.media.session.stringResource
import com.brirevo.app.R
import layout.RowScope
import material.LocalTypography
import material.Text
import material.Typography
import runtime.Composer

/**
 * The variant is fixed at construction, and any value other than 0 or 1 falls through to the
 * literal label.
 */
class AuthTextButtons(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (this.variant) {
            0 -> {
                obj as RowScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                // nothing changed: skip this group
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(R.string.login_forgot, composer), null, 0L, 0L, 0L,
                        null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography) as Typography).labelLarge,
                        composer, 0, 0, 65534
                    )
                }
                return Unit
            }
            1 -> {
                obj as RowScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(R.string.login_signup, composer), null, 0L, 0L, 0L,
                        null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography) as Typography).labelLarge,
                        composer, 0, 0, 65534
                    )
                }
                return Unit
            }
            else -> {
                obj as RowScope
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other two variants, this label passes a null style and does not
                    // consume LocalTypography.
                    Text(
                        "Уже есть аккаунт",
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val FORGOT_PASSWORD = AuthTextButtons(0)

        @JvmField
        val SIGN_UP = AuthTextButtons(1)

        @JvmField
        val HAS_ACCOUNT = AuthTextButtons(2)
    }
}
