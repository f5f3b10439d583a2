package listeners;

/** The listener type that MenuBarView.setOnViewClickListener takes (its share button). */
public interface OnViewClickListener {
}
