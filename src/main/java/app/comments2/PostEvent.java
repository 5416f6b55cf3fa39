/*
 * Empty abstract base for post events; CreatedPost is one subtype.
 */
package app.comments2;

public abstract class PostEvent {}
