// Stand-in for Simple Facebook's listener (no Facebook here).
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.Permission;

public interface OnLoginListener extends OnActionListener {
    void onLogin();

    void onNotAcceptingPermissions(Permission.Type type);
}
