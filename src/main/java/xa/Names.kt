package xa

import com.google.android.gms.tasks.TaskCompletionSource

// Readable renamed names of com.google.android.gms.tasks (see /work/shared/names.tsv).

typealias CompletionSource = TaskCompletionSource<Any?>
