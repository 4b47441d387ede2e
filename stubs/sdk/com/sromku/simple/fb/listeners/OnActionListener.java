// Stand-in for Simple Facebook's listener (no Facebook here): what every action reports.
package com.sromku.simple.fb.listeners;

public interface OnActionListener {
    void onThinking();

    void onException(Throwable throwable);

    void onFail(String reason);
}
