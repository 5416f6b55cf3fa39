package y3

import androidx.emoji2.text.EmojiCompat

// Renamed names of androidx.emoji2.text (see /work/shared/names.tsv).

typealias j = EmojiCompat.MetadataRepoLoaderCallback
