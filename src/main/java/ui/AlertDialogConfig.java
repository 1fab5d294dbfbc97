package ui;

import android.content.DialogInterface;

/** What dialogs.DialogHelper.show puts in a yes/no dialog; icon 0 means none. */
public final class AlertDialogConfig {

    public String title;
    public String message;
    public int icon;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
}
