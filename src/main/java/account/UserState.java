package account;

/**
 * What the user may do in this session. canDownload turns true when the user has earned the
 * reward of a rewarded ad, and is used up by the download it unlocked.
 */
public final class UserState {

    public boolean canDownload;

    public UserState(boolean canDownload) {
        this.canDownload = canDownload;
    }
}
