/*
 * Compares an old and a new list of records of one kind, chosen by type: 0 for Clipboard, 1 for
 * Media, 2 for Tally. b matches two items by a key field, and a compares their contents. h returns
 * the new list's size and i the old list's size. Both lists are stored by reference, not copied.
 */
package app.adapters;

import java.util.ArrayList;

import app.storage.records.Clipboard;
import app.storage.records.Media;
import app.storage.records.Tally;

public final class ListDiffCallback extends androidx.recyclerview.widget.b_2 {

    public final ArrayList oldItems;

    public final ArrayList newItems;

    /**
     * Every type other than 1 and 2 takes the constructor's default branch. In b and a, only 0
     * maps to Clipboard, and every value other than 0 and 1 maps to Tally.
     */
    public final int type;

    public ListDiffCallback(ArrayList arrayList, ArrayList arrayList2, int i) {
        this.type = i;
        switch (i) {
            case 1:
                lf.g_2.e("oldMedias", arrayList);
                lf.g_2.e("newMedias", arrayList2);
                this.oldItems = arrayList;
                this.newItems = arrayList2;
                return;
            case 2:
                lf.g_2.e("oldCounters", arrayList);
                this.oldItems = arrayList;
                this.newItems = arrayList2;
                return;
            default:
                lf.g_2.e("oldClipboard", arrayList);
                this.oldItems = arrayList;
                this.newItems = arrayList2;
                return;
        }
    }

    /**
     * Key match. For example, old and new clipboard items both saved at time 1000 match here even
     * if their text differs. Media items also match on savedTime, and Tally items match on
     * firstSeen.
     */
    @Override // androidx.recyclerview.widget.b_2
    public final boolean b(int i, int i2) {
        ArrayList arrayList = this.newItems;
        ArrayList arrayList2 = this.oldItems;
        switch (this.type) {
            case 0:
                return ((Clipboard) arrayList2.get(i)).savedTime == ((Clipboard) arrayList.get(i2)).savedTime;
            case 1:
                return ((Media) arrayList2.get(i)).savedTime == ((Media) arrayList.get(i2)).savedTime;
            default:
                return ((Tally) arrayList2.get(i)).firstSeen == ((Tally) arrayList.get(i2)).firstSeen;
        }
    }

    /**
     * Content match: clipboard items need equal useCount and text, media items an equal path, and
     * tally items equal lastSeen and name.
     */
    @Override // androidx.recyclerview.widget.b_2
    public final boolean a(int i, int i2) {
        ArrayList arrayList = this.newItems;
        ArrayList arrayList2 = this.oldItems;
        switch (this.type) {
            case 0:
                return ((Clipboard) arrayList2.get(i)).useCount == ((Clipboard) arrayList.get(i2)).useCount && lf.g_2.a(((Clipboard) arrayList2.get(i)).text, ((Clipboard) arrayList.get(i2)).text);
            case 1:
                return lf.g_2.a(((Media) arrayList2.get(i)).path, ((Media) arrayList.get(i2)).path) && lf.g_2.a(((Media) arrayList2.get(i)).path, ((Media) arrayList.get(i2)).path);
            default:
                return ((Tally) arrayList2.get(i)).lastSeen == ((Tally) arrayList.get(i2)).lastSeen && lf.g_2.a(((Tally) arrayList2.get(i)).name, ((Tally) arrayList.get(i2)).name);
        }
    }

    @Override // androidx.recyclerview.widget.b_2
    public final int h() {
        switch (this.type) {
            case 0:
                return this.newItems.size();
            case 1:
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }

    @Override // androidx.recyclerview.widget.b_2
    public final int i() {
        switch (this.type) {
            case 0:
                return this.oldItems.size();
            case 1:
                return this.oldItems.size();
            default:
                return this.oldItems.size();
        }
    }
}
