/** Stand-in for RongCloud IMKit's IUnReadMessageObserver (SDK not served): hears the unread message total. */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
