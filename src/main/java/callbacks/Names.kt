package callbacks

// Renamed names (see /work/shared/names.tsv).

typealias OpenCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
