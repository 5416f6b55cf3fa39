package oc

import java.util.concurrent.Callable

typealias TaskBody = Callable<Any?>
typealias v_2 = androidx.emoji2.text.MetadataRepo

fun Callable<Any?>.execute(): Any? = call()
