/*
 * Supplies error texts to the common library through ErrorTextSource. Entries are stored in a
 * SparseArray keyed by error code. put builds a new entry and replaces any earlier one with the
 * same code. getTitle and getDescription look up the code and return the title or subtitle. An
 * unknown code gives null from both, so callers must handle a missing text.
 */
package com.brirenix.headportrait.app;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.ralmeza.common.app.ErrorTextSource;

public class ErrorTextProvider implements ErrorTextSource {
    private SparseArray<ErrorEntry> entries;

    static {
        fixHelper.fixfunc(new int[]{8289, 8290, 8291, 8292});
    }

    public ErrorTextProvider() {
        entries = new SparseArray<ErrorEntry>();
    }

    private void put(int code, String title, String subtitle, String extra) {
        ErrorEntry entry = new ErrorEntry();
        entry.code = code;
        entry.title = title;
        entry.subtitle = subtitle;
        entry.extra = extra;
        entries.put(code, entry);
    }

    @Override
    public String getTitle(int errCode) {
        ErrorEntry entry = entries.get(errCode);
        return entry == null ? null : entry.title;
    }

    @Override
    public String getDescription(int errCode) {
        ErrorEntry entry = entries.get(errCode);
        return entry == null ? null : entry.subtitle;
    }

    private static class ErrorEntry {
        int code;
        String title;
        String subtitle;
        String extra;

        static {
            fixHelper.fixfunc(new int[]{1197, 1198});
        }

        private ErrorEntry() {
        }
    }
}
