/*
 * Adapts the platform AccessibilityNodeProvider to a ConnectionCallback. Node creation and focus
 * lookups unwrap the NodeInfoWrapper the callback returns. Extra-data requests wrap the platform
 * node before passing it on, and actions are forwarded unchanged.
 */
package compat.accessibility;

import delegates.ConnectionCallback;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final ConnectionCallback delegate;

    public NodeProviderAdapter(ConnectionCallback connectionCallback) {
        this.delegate = connectionCallback;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.delegate.addExtraData(i, new NodeInfoWrapper(accessibilityNodeInfo), str, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper node = this.delegate.createNodeInfo(i);
        // A null wrapper from the callback means there is no node for that id, and this is
        // reported to the platform as null.
        return node == null ? null : node.info;
    }

    /**
     * Text search returns null for every query and never asks the callback for nodes.
     */
    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        // Same unwrapping as node creation: a null focus result from the callback becomes null for
        // the platform.
        NodeInfoWrapper node = this.delegate.findFocus(i);
        return node == null ? null : node.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction(i, i2, bundle);
    }
}
