package androidx.appcompat.app;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * A runnable whose kind picks its work:
 * 1: the profile installer's delayed step (posted by TaskRunnable kind 15): writes the app's
 * baseline profile on a background thread.
 */
public final class m_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public m_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            final Context context = (Context) owner;
            new Thread(() -> ProfileInstaller.writeProfile(context)).start();
        }
    }
}
