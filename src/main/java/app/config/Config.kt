package app.config

/**
 * The API server's base URL, ending in a slash; BuildConfig.API_BASE_URL and the Retrofit base URL
 * in app.di.ServiceFactory read it. The system property api.base.url points a run or a test at
 * another server (the stand-in on this machine); without it the app's own address is used.
 */
val BASE_URL: String
    get() = System.getProperty("api.base.url") ?: "https://social.example/"
