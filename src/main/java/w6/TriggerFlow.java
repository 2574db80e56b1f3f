package w6;

import android.content.Context;

import com.ixvinix.overlay.model.dto.AttachedProfile;

import app.overlay.database.ProfileDao;
import app.overlay.model.OverlayAppSettings;
import trigger.TriggerEditState;

/**
 * The state of the trigger sheet while a trigger is made or edited: the profile being set up (the
 * overlays container), a name, icon and icon package picked before it exists, the container's and
 * the replaced wrapper's ids, and whether an existing trigger is edited. One per process.
 */
public final class TriggerFlow extends TriggerEditState {
    private static TriggerFlow instance;

    public final Context context;
    public Object name;
    public Object icon;
    public Object iconPackage;
    public int containerId = -1;
    public int wrapperId = -1;

    private TriggerFlow(Context context) {
        this.context = context;
    }

    public static synchronized TriggerFlow getInstance(Context context) {
        if (instance == null) {
            instance = new TriggerFlow(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * Attaches the overlays container (the flow's profile) to a trigger's global profile: to the
     * existing one, which is saved again, or to the new wrapper, which is stored. Returns the
     * result of that save (-1 when it failed), or -1 when there is neither.
     */
    public int attachOverlaysContainer(OverlayAppSettings wrapper, OverlayAppSettings existing, String title) {
        OverlayAppSettings container = (OverlayAppSettings) profile;
        OverlayAppSettings target = existing != null ? existing : wrapper;
        if (container == null || target == null) {
            return -1;
        }
        target.attachedProfiles.put(container.id, new AttachedProfile(container.id, 0, container.title, true));
        if (existing != null) {
            return ProfileDao.update(existing);
        }
        int id = ProfileDao.insertProfile(wrapper);
        if (id != -1) {
            wrapper.id = id;
        }
        return id;
    }
}
