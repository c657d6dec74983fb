package di

/**
 * The interactors module handed to the factories that build the interactors (app/injection/factory); it holds no
 * state of its own.
 */
class ToastUtils
