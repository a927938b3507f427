/*
 * Node with a fixed int value, mutable left and right links, and an index of -1 until assigned.
 */
package com.ixvonix.lib;

public final class ListNode {
    public ListNode left;
    public final int value;
    public int index = -1;
    public ListNode right;

    public ListNode(int i10) {
        this.value = i10;
    }
}
