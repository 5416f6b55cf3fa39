/*
 * Gives the Coil Size class the short alias g_2.
 */
package j8

typealias g_2 = coil.size.Size
