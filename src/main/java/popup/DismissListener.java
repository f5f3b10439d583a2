package popup;

/** Told when a popup or sheet has been dismissed. */
public interface DismissListener {
    void onDismiss();
}
