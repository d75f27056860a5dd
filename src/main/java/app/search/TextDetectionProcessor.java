package app.search;

import android.util.SparseArray;

/**
 * Callback chosen by kind: kind 7 is the camera's text-detection processor for an
 * OcrCameraFragment; kind 23 is the ad request builder that the history banner loads.
 */
public final class TextDetectionProcessor implements q3.h_2.Processor {
    /**
     * receiveDetections casts target to OcrCameraFragment whatever the kind, so it must be one
     * there.
     */
    public final int kind;
    public final Object target;

    public TextDetectionProcessor(int kind) {
        this(kind, null);
    }

    public TextDetectionProcessor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Joins the detected blocks, one a line, shows them in the status view and keeps them as the last text. */
    @Override
    public void receiveDetections(SparseArray<String> blocks) {
        OcrCameraFragment fragment = (OcrCameraFragment) this.target;
        // With no blocks, the status view and lastText stay as they were.
        if (blocks.size() == 0) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < blocks.size(); i++) {
            // Newlines go only between blocks, with none at the end: blocks "a", "b" give "a\nb".
            if (i > 0) {
                text.append('\n');
            }
            text.append(blocks.valueAt(i));
        }
        String joined = text.toString();
        // post moves the view update onto the UI thread whatever thread delivered the detections.
        fragment.statusText.post(() -> {
            fragment.statusText.setText(joined);
            // lastText is set together with the text on screen, inside the same posted task.
            fragment.lastText = joined;
        });
    }
}
