package spinner;

/** A home view that spins while the animation setting is on. */
public interface SpinnerListener {
    void setSpinning(boolean spinning);
}
