package m2

/** The consumer of ScrollCapture's candidate search (a Function1). */
typealias g_2 = (Any?) -> Unit
