package binding;

/**
 * The views of the trigger sheet (bottom_sheet_trigger_select_main). TriggerSelectBottomSheet sets
 * them one by one after looking them up; the Java readers read the title as title and the day
 * event part as content or optionsBinding, so the setters fill every name a reader uses.
 */
public class PlayerBinding {
    public Object batteryLevel;
    public Object notification;
    public Object progressBar;
    public Object recyclerView;
    public Object backView;
    public Object globalIcon;
    public Object globalName;
    public Object globalSettings;
    public Object saveView;
    public Object titleWrapper;
    /** The sheet's title view. */
    public Object title;
    /** The day event part (a CheckOptionsBinding). */
    public Object content;
    /** The same day event part, under the name the check handlers read. */
    public Object optionsBinding;

    public Object getTitleView() {
        return title;
    }

    public void setTitleView(Object titleView) {
        this.title = titleView;
    }

    public Object getDayEvent() {
        return content;
    }

    public void setDayEvent(Object dayEvent) {
        this.content = dayEvent;
        this.optionsBinding = dayEvent;
    }
}
