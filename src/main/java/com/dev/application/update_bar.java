/*
 * A callback through which the copy task passes progress values to the UI.
 */
package com.dev.application;

public interface update_bar {
    void progress_bar(int... values);
}
