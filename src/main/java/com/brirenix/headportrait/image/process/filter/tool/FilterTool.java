package com.brirenix.headportrait.image.process.filter.tool;

import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the chosen filter and strength to the editor's picture. A filter is a colour matrix;
 * the strength (0..100) blends it with the unchanged picture. Each chosen filter is one step of
 * the edit history, which undo and redo walk.
 */
public class FilterTool {

    public static final int FILTER_NONE = 0;
    public static final int MAX_STRENGTH = 100;

    /** The filters by id (index): none, grey, sepia, warm, cool, vivid, fade. */
    private static final float[][] FILTERS = {
            null,
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {1.1f, 0, 0, 0, 12, 0, 1.0f, 0, 0, 4, 0, 0, 0.85f, 0, -8, 0, 0, 0, 1, 0},
            {0.9f, 0, 0, 0, -8, 0, 1.0f, 0, 0, 2, 0, 0, 1.15f, 0, 14, 0, 0, 0, 1, 0},
            saturation(1.6f),
            {0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0},
    };

    /** Steps as {filter, strength}; position is the step shown. Step 0 is the untouched picture. */
    private final List<int[]> steps = new ArrayList<int[]>();
    private int position;

    public FilterTool() {
        steps.add(new int[]{FILTER_NONE, MAX_STRENGTH});
    }

    private static float[] saturation(float s) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        return m.getArray();
    }

    public static int getFilterCount() {
        return FILTERS.length;
    }

    /** Chooses a filter at full strength, as a new step; an unknown id counts as no filter. */
    public void setFilter(int filterId) {
        int id = filterId >= 0 && filterId < FILTERS.length ? filterId : FILTER_NONE;
        while (steps.size() > position + 1) {
            steps.remove(steps.size() - 1);
        }
        steps.add(new int[]{id, MAX_STRENGTH});
        position++;
    }

    /** Changes the strength of the filter shown, within 0..100; no new step. */
    public void setStrength(int strength) {
        steps.get(position)[1] = Math.max(0, Math.min(MAX_STRENGTH, strength));
    }

    public int getFilter() {
        return steps.get(position)[0];
    }

    public int getStrength() {
        return steps.get(position)[1];
    }

    public boolean canUndo() {
        return position > 0;
    }

    public boolean canRedo() {
        return position < steps.size() - 1;
    }

    public void undo() {
        if (canUndo()) {
            position--;
        }
    }

    public void redo() {
        if (canRedo()) {
            position++;
        }
    }

    /** Back to the untouched picture as a new step, so that undo brings the edit back. */
    public void reset() {
        if (getFilter() != FILTER_NONE) {
            setFilter(FILTER_NONE);
        }
    }

    /** The matrix of the filter shown, blended with the identity by its strength; null for none. */
    public ColorMatrix getColorMatrix() {
        float[] filter = FILTERS[getFilter()];
        if (filter == null) {
            return null;
        }
        float[] identity = new ColorMatrix().getArray();
        float s = getStrength() / (float) MAX_STRENGTH;
        float[] blend = new float[20];
        for (int i = 0; i < 20; i++) {
            blend[i] = identity[i] + (filter[i] - identity[i]) * s;
        }
        return new ColorMatrix(blend);
    }
}
