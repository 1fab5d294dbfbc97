// Stand-in for Play Core's in-app update service client: a is the Play Store connection, null when there is no store.
package app.update;

import logging.PlayLogger;
import service.ServiceConnector;

public class UpdateService {
    public static final PlayLogger e = new PlayLogger("AppUpdateService");

    public final ServiceConnector a;

    public UpdateService() {
        this.a = ServiceConnector.connect(e);
    }
}
