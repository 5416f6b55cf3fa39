/*
 * Writes one value into a PrivacyViewModel field picked by a fixed index. Indexes 0–3 are boolean
 * switches, 4–7 are text fields, 8–9 are integer levels, and any other index sets the search
 * switch.
 */
package app.settings

class PrivacyFieldSetter(private val viewModel: PrivacyViewModel, private val index: Int) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            when (index) {
                // Each cast throws ClassCastException if the value's type does not match the
                // index, and a null value fails too.
                0 -> viewModel.invisible.value = value as Boolean
                1 -> viewModel.saveViews.value = value as Boolean
                2 -> viewModel.showNsfw.value = value as Boolean
                3 -> viewModel.blockNsfw.value = value as Boolean
                4 -> viewModel.currentPassword.value = value as String
                5 -> viewModel.newPassword.value = value as String
                6 -> viewModel.confirmPassword.value = value as String
                7 -> viewModel.email.value = value as String
                8 -> viewModel.privacyLevel.intValue = value as Int
                9 -> viewModel.commentsLevel.intValue = value as Int
                else -> viewModel.searchEnabled.value = value as Boolean
            }
        }
    }
