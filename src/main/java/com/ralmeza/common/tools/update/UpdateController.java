package com.ralmeza.common.tools.update;

/**
 * Starts version checks. While locked (a forced update is running), finishing asks for a restart.
 */
public class UpdateController {
    private static UpdateController instance;

    private volatile boolean locked;

    public static synchronized UpdateController getInstance() {
        if (instance == null) {
            instance = new UpdateController();
        }
        return instance;
    }

    /**
     * Asks VersionCheckManager, through the bus, to fetch the latest version.
     */
    public void checkVersion() {
        VersionCheckManager manager = VersionCheckManager.getInstance();
        if (!BusProvider.getInstance().isRegistered(manager)) {
            BusProvider.getInstance().register(manager);
        }
        BusProvider.getInstance().post(new VersionCheckManager.BusEvent_RequestVersion(AppFramework.getContext()));
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
