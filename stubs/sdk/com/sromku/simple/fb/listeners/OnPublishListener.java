// Stand-in for Simple Facebook's listener (no Facebook here).
package com.sromku.simple.fb.listeners;

public interface OnPublishListener extends OnActionListener {
    void onComplete(String postId);
}
