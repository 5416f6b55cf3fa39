package d5

// Renamed names of androidx.media3.exoplayer.source (see /work/shared/names.tsv).

typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
