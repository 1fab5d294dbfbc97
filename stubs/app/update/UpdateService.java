// Stand-in for Play Core's in-app update service client: connection is the Play Store connection, null when there is no store.
package app.update;

import logging.PlayLogger;
import service.ServiceConnector;

public class UpdateService {
    public static final PlayLogger LOGGER = new PlayLogger("AppUpdateService");

    public final ServiceConnector connection;

    public UpdateService() {
        this.connection = ServiceConnector.connect(LOGGER);
    }
}
