package app.preferences

import java.util.Collections

/**
 * Copies these preferences into a new, unfrozen [PreferencesState] backed by a `LinkedHashMap`,
 * runs [block] on the copy and returns it.
 */
public suspend fun PreferencesState.editState(
    block: suspend (PreferencesState) -> Any?,
): PreferencesState {
    // The copy goes into a new LinkedHashMap, so edits leave the original map untouched and
    // insertion order is kept. The block's return value is ignored.
    val unmodifiableMap = Collections.unmodifiableMap(this.preferencesMap)
    val mutablePreferences = PreferencesState(LinkedHashMap(unmodifiableMap), false)
    block(mutablePreferences)
    return mutablePreferences
}
