package t7

/**
 * Held by AppContainer as executorConfig, built as ExecutorConfig(14, false); nothing in the tree
 * reads it or calls anything on it.
 */
class ExecutorConfig(kind: Int, flag: Boolean)
