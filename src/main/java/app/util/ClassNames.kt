package app.util

/** The simple name of the receiver's class, as used for log tags. */
val Any.classSimpleName: String
    get() = this.javaClass.simpleName
