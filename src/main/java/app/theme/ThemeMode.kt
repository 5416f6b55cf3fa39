/*
 * The three theme choices. Their stored form is the constant's name, so renaming one changes which
 * saved value maps to it.
 */
package app.theme

/** The theme the user picked; persisted by [name] in ThemeSettings. */
enum class ThemeMode {
    System,
    Light,
    Dark,
}
