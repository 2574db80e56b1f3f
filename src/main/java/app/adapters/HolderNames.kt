package app.adapters

import android.view.View
import app.App
import app.ads.AppLauncher
import app.overlay.iconpicker.TriggerSelectBottomSheet
import app.storage.records.Notification2
import app.view.binding.AppsListViewBinding
import com.ixvinix.overlay.view.OverlayHolder
import com.ixvinix.overlay.view.overlay.AppsListView
import com.ixvinix.overlay.view.overlay.NotificationsHistoryView
import holder.HolderCallback
import overlay.ui.OverlayViewBindings

// The names the list holders use for members that their owners hold under other names.

/** The keyboard is handed back before an app is launched from the list. */
internal fun AppsListView.onBeforeLaunch() = hideKeyboard()

/** Once an app is launched, the overlay's profile change is announced. */
internal fun AppsListView.onAfterLaunch() = sendOverlayIntent()

/** The screen or service that shows the holder. */
internal val OverlayHolder.overlayListener: HolderCallback?
    get() = callback

/** An app is launched from the holder's content: its window stops taking the keyboard. */
internal fun HolderCallback.onLaunchRequested(holder: OverlayHolder) = onHolderUpdated(holder)

/** Removes the notification from the history; the observed query then shows the list without it. */
internal fun NotificationsHistoryView.deleteNotification(notification: Notification2) =
    App.database.getNotificationHistory().delete(notification)

/** The view that shows a notification's image. */
internal val OverlayViewBindings.imagePreview: Any?
    get() = imageView

/** The search row above the list. */
internal val OverlayViewBindings.linearLayout: Any?
    get() = (searchIcon as View).parent

/** The trigger type picked in the sheet. */
internal var TriggerSelectBottomSheet.selectedTrigger: Int
    get() = profileType
    set(value) {
        profileType = value
    }

/** A trigger that needs no more setup goes straight to naming (or is saved when editing). */
internal fun TriggerSelectBottomSheet.selectTrigger(trigger: Int) = changeTriggerType(trigger)

/** The step of the trigger wizard. */
internal var TriggerSelectBottomSheet.wizardStep: Int
    get() = step
    set(value) {
        step = value
    }

/** A step past the trigger list shows the back button; going back rebuilds the list. */
internal fun TriggerSelectBottomSheet.updateWizardStep(show: Boolean) = showTriggerList(show)

/** The event trigger goes on to the list of events. */
internal fun TriggerSelectBottomSheet.selectOtherTrigger() = showEventList()

/** The sheet's title. */
internal val binding.PlayerBinding.wizardTitle: Any?
    get() = titleView

/** The sheet's list. */
internal val binding.PlayerBinding.triggerList: Any?
    get() = recyclerView

/** The launcher apps, one entry each. */
internal fun AppLauncher.getApps(): ArrayList<*>? = launcherApps

/** The view that shows a notification's image. */
internal val AppsListViewBinding.imagePreview: Any?
    get() = imageView

/** The search row above the list. */
internal val AppsListViewBinding.linearLayout: Any?
    get() = searchIcon.parent
