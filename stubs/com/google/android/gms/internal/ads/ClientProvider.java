// Stand-in for the ads SDK's message-handler role: names the client it serves.
package com.google.android.gms.internal.ads;

import app.client.ClientHandle;

public interface ClientProvider {
    ClientHandle getClient();
}
