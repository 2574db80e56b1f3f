package app.ads.loader;

import android.view.LayoutInflater;
import android.view.View;

import androidx.room.SharedSQLiteStatement;

import com.ixvinix.overlay.model.room.AppDatabase_Impl;

import app.storage.records.Notification2;
import dao.StatementAdapter;
import dao.TabSessionDao;

/**
 * One class in two roles, picked by the constructor. As a DAO (built from the database) it is
 * Room's implementation of the notification DAO: the history of posted notifications that the
 * notifications history overlay shows. As a view binding (built from views) it holds the views
 * of the edit-sidebar screen; the other role's fields stay null.
 */
public final class BaseMenuBinding {
    public final AppDatabase_Impl db;
    public final TabSessionDao tabSessionDao;
    public final MultiEntityDeleteOrUpdateAdapter deleteAdapter;
    /** Deletes the notifications of one package. */
    public final SharedSQLiteStatement removeByKeyStatement;
    public final SharedSQLiteStatement removeAllStatement;
    /** Keeps the history to its newest rows after each insert. */
    public final SharedSQLiteStatement workSpecDao;

    public final View root;
    public final View viewPager;
    public final View settingsButton;
    public final View sidebarSwitch;
    public final View sideBar;
    public final View tabLayout;
    /** The fullscreen toggle of an overlay menu, the same view as fullscreenButton (the name OverlayManager reads). */
    public View fullscreenIcon;

    public BaseMenuBinding(View root, View viewPager, View settingsButton, View sidebarSwitch, View sideBar, View tabLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.settingsButton = settingsButton;
        this.sidebarSwitch = sidebarSwitch;
        this.sideBar = sideBar;
        this.tabLayout = tabLayout;
        this.db = null;
        this.tabSessionDao = null;
        this.deleteAdapter = null;
        this.removeByKeyStatement = null;
        this.removeAllStatement = null;
        this.workSpecDao = null;
    }

    public BaseMenuBinding(AppDatabase_Impl db) {
        this.root = null;
        this.viewPager = null;
        this.settingsButton = null;
        this.sidebarSwitch = null;
        this.sideBar = null;
        this.tabLayout = null;
        this.db = db;
        this.tabSessionDao = new TabSessionDao(db, TabSessionDao.NOTIFICATION);
        this.deleteAdapter = new MultiEntityDeleteOrUpdateAdapter(db, 5);
        this.removeByKeyStatement = new StatementAdapter(db, StatementAdapter.NOTIFICATIONS_OF_PACKAGE);
        this.removeAllStatement = new StatementAdapter(db, StatementAdapter.ALL_NOTIFICATIONS);
        this.workSpecDao = new StatementAdapter(db, StatementAdapter.PRUNE_NOTIFICATIONS);
    }

    public void delete(Notification2 notification) {
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            deleteAdapter.handle(notification);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Third role: the binding of the overlay menu bar (R.layout.overlay_menu) of a BaseMenuView. */
    public View menuLayout;
    public View buttonsLayout;
    public View menuButton;
    public View actionButton;
    public View fullscreenButton;
    public View minimizeButton;
    public View closeButton;

    public static BaseMenuBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.ixvinix.overlay.R.layout.overlay_menu, null, false);
        BaseMenuBinding binding = new BaseMenuBinding(root, null, null, null, null, null);
        binding.menuLayout = root;
        binding.buttonsLayout = root.findViewById(com.ixvinix.overlay.R.id.overlay_menu_buttons);
        binding.menuButton = root.findViewById(com.ixvinix.overlay.R.id.overlay_menu_btn);
        binding.actionButton = root.findViewById(com.ixvinix.overlay.R.id.overlay_menu_action);
        binding.fullscreenButton = root.findViewById(com.ixvinix.overlay.R.id.overlay_menu_fullscreen);
        binding.fullscreenIcon = binding.fullscreenButton;
        binding.minimizeButton = root.findViewById(com.ixvinix.overlay.R.id.overlay_menu_minimize);
        binding.closeButton = root.findViewById(com.ixvinix.overlay.R.id.overlay_menu_close);
        return binding;
    }
}
