package contracts
import g.*

// Renamed names (see /work/shared/names.tsv): the shrinker's merged activity result contract, by kind.

typealias ActivityContract = g.a_2
