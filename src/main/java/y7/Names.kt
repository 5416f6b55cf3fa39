package y7

import coil.EventListener

// Renamed names of coil (see /work/shared/names.tsv).

typealias c_2 = EventListener
