/*
 * Mode picks which view model state receives v; modes other than 0–2 set userStatus, ignoring v
 * longer than 100 characters.
 */
package app.profile
import v.*

public class ProfileTextSetter(
    public val state: ProfileViewModel,
    public val mode: Int,
) : Function1<String, Unit> {
    public override fun invoke(v: String) {
        when (mode) {
            0 -> state.displayName.value = v
            1 -> state.firstName.value = v
            2 -> state.lastName.value = v
            else -> { if (v.length <= 100) state.userStatus.value = v }
        }
    }
}
