/*
 * Produces a result object, taking an xc.d_2 continuation as its only argument.
 */
package image.loader;

public interface ResultProducer {
    Object produce(xc.d_2 continuation);
}
