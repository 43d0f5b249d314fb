/*
 * A mutable event created with its action label. selected and award describe the prize that was
 * toggled. totalCount is written through either setter and read back through getSelectedCount.
 */
package event;

import com.drabenix.live.bean.Award;

/**
 * A prize was (de)selected ("点击") or the list was reset ("重置"). {@code totalCount} is the number
 * of prizes in the list: senders set it as setTotalCount/setTotal, AwardActivity reads it as
 * getSelectedCount() to see whether all are selected.
 */
public class AwardSelectEvent {

    private String action;
    private boolean selected;
    private Award award;
    private int totalCount;

    public AwardSelectEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Award getAward() {
        return award;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * An alias of setTotalCount: both write the same field, and the last call wins.
     */
    public void setTotal(int total) {
        this.totalCount = total;
    }

    /** The count all selected prizes must reach for "select all" to show as on (= totalCount). */
    public int getSelectedCount() {
        return totalCount;
    }
}
