package app.preferences

/**
 * Runs [block] on these preferences, marks the returned preferences as frozen and returns them.
 */
public suspend fun PreferencesState.commitState(
    block: suspend (PreferencesState) -> Any?,
): PreferencesState {
    // The block must return a PreferencesState; the returned object, which need not be this one,
    // is the one frozen.
    val mutable = block(this) as PreferencesState
    mutable.frozen.set(true)
    return mutable
}
