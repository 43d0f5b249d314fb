package listener;

/** The report button of a list row was tapped. */
public interface OnReportClickListener {
    void onReportClick();
}
