package app.di2

/**
 * The network module handed to the factories that build Gson, OkHttp, Retrofit and the API services; it holds no
 * state of its own.
 */
class ApiModule
