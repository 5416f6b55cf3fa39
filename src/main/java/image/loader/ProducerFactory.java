/*
 * Builds a ResultProducer from raw data and an i8.m_2 request.
 */
package image.loader;

public interface ProducerFactory {
    ResultProducer create(Object data, i8.m_2 request);
}
