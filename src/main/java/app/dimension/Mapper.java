package app.dimension;

import kotlin.coroutines.Continuation;

/**
 * The Java form of a suspending map() that gives a Size: the continuation takes the result.
 */
public interface Mapper {
   Object map(Continuation<? super Size> source);
}
