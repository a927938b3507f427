/*
 * A single no-argument piece of work, held by DismissHolder until a dismiss.
 */
package com.ixvonix.lib;

/** Work run when a dialog is dismissed (see {@link DismissHolder}). */
public interface DismissAction {
    void perform();
}
