/*
 * A plain enum with no values or logic attached; its ordinal order is LIGHT, DARK, FOLLOW_SYSTEM.
 */
package h72

/** The theme the user picked: always light, always dark, or whatever the system uses. */
enum class ThemeMode {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM
}
