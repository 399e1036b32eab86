package com.ralmeza.common.app;

/**
 * Gives the text shown for an error code.
 */
public interface ErrorTextSource {
    String getTitle(int errCode);

    String getDescription(int errCode);
}
