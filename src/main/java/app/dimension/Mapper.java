package app.dimension;

import source.Source;

/**
 * Turns a Source into a value whose type the caller decides.
 */
public interface Mapper {
   Object map(Source source);
}
