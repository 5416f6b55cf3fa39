/*
 * Declares three suspend calls keyed by an Int id, each returning an untyped result.
 */
package repo

// The repository whose suspended calls FetchRecordContinuation, RemoveRecordContinuation and
// UpdateRecordContinuation resume. No class of the app implements it and nothing creates those
// continuations.
interface RecordRepository {
    suspend fun fetchRecord(id: Int): Any?

    suspend fun removeRecord(id: Int): Any?

    suspend fun updateRecord(id: Int): Any?
}
