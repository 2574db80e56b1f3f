/*
 * Records the string ids of a list of work items for a work manager. A static check merges a
 * continuation's ids into a caller's set and searches that set for any id held in the
 * continuation's prerequisite set.
 */
package app.work;

import workcore.Logger2;
import workcore.SettingsValue;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class WorkContinuationImpl extends c_2 {

    public static final String TAG = Logger2.tag("WorkContinuationImpl");
    public final WorkManagerImpl workManagerImpl;
    public final List<? extends SettingsValue> work;
    public final ArrayList allIds;
    public boolean enqueued;
    public final ArrayList ids;

    public WorkContinuationImpl (WorkManagerImpl workManagerImpl,
                                 List<? extends SettingsValue> work) {

        this.workManagerImpl = workManagerImpl;
        this.work = work;
        this.allIds = new ArrayList<String>(work.size());
        this.ids = new ArrayList<String>();
        // Both lists receive every id in the order of the work list, duplicates included; an empty
        // list leaves both lists empty.
        for (int i = 0; i < work.size(); i++) {
            String id = work.get(i).id.toString();
            this.allIds.add(id);
            this.ids.add(id);
        }
    }
    /**
     * @param continuation WorkContinuationImpl to check.
     * @param prerequisiteIds Union of all ids for prerequisite set in continuation.
     * @return {@code true} when there is a circular dependency of WorkRequests.
     */
    public static boolean hasCycles(WorkContinuationImpl continuation, HashSet prerequisiteIds) {
        // The caller's set is changed in place. When no match is found, the continuation's ids are
        // removed again, and that also removes any of them the caller had put in beforehand.
        prerequisiteIds.addAll(continuation.allIds);
        HashSet<String> set = createSet(continuation);
        Iterator iterator = prerequisiteIds.iterator();
        // Because the set from createSet holds no ids, the loop runs until the iterator is
        // exhausted and the method returns false.
        do {
            if (!iterator.hasNext()) {
                prerequisiteIds.removeAll(continuation.allIds);
                return false;
            }
        } while (!set.contains((String) iterator.next()));
        return true;
    }

    // Always empty: no prerequisite ids are tracked.
    public static HashSet createSet(WorkContinuationImpl continuation) {
        final HashSet<String> hashSet;
        return hashSet = new HashSet<>();
    }
}
