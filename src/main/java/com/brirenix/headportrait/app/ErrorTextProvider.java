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
    }

    private void put(int code, String title, String subtitle, String extra) {
    }

    @Override
    public String getTitle(int errCode) {
        return null;
    }

    @Override
    public String getDescription(int errCode) {
        return null;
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
