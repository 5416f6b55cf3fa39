/*
 * Gives the Coil ImageRequest class the short alias i_2.
 */
package i8

typealias i_2 = coil.request.ImageRequest
