package o5

typealias c_2 = com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Any?>
