/*
 * Callback a message provider invokes when a contact-card message is tapped.
 */
package com.ixvato.ixvato.rongyun;

import android.view.View;

public interface ContactCardClickListener {

    void onContactClick(View view, ContactMessage message);
}
