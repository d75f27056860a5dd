package s2;

/** Stand-in for the camera source's frame pump: passes frames to the detector until released. */
public final class a_2 {
    public final d_2 source;
    public final q3.h_2 detector;
    private boolean released;

    public a_2(d_2 source, q3.h_2 detector) {
        this.source = source;
        this.detector = detector;
    }

    public void frame(String[] lines) {
        if (!released) {
            detector.detect(lines);
        }
    }

    /** Releases the pump. */
    public void a() {
        released = true;
    }
}
