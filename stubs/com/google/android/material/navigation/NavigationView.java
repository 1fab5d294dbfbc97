// Stand-in for NavigationView (material): a scrolling list of rows, one per visible item of the menu given by app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows each visible top-level menu item as a text row in a ScrollView, whereas the library's view
 * is a FrameLayout holding a list that also shows submenu headers, their items and an optional
 * header layout, none of which this stub draws.
 */
public class NavigationView extends ScrollView {
    private final Menu menu;
    private final LinearLayout rows;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnNavigationItemSelectedListener listener;
    private boolean refreshPosted;
    private MenuItem checkedItem;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i)))
                menuRes = attrs.getAttributeResourceValue(i, 0);
        }
        if (menuRes != 0)
            new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked())
                checkedItem = menu.getItem(i);
        }
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, 0xffffffff));
            a.recycle();
        }
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshRows();
    }

    /**
     * The drawer menu. A caller may change items (titles, visibility) on the returned menu, so the
     * rows are rebuilt on the main thread right after.
     */
    public Menu getMenu() {
        // The library redraws whenever the menu changes; here only edits made before the posted
        // refresh runs are shown.
        postRefresh();
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the checkable item with this id as the selected one. */
    public void setCheckedItem(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null || !item.isCheckable())
            return;
        if (checkedItem != null && checkedItem != item)
            checkedItem.setChecked(false);
        checkedItem = item;
        item.setChecked(true);
        refreshRows();
    }

    private void postRefresh() {
        synchronized (rows) {
            if (refreshPosted)
                return;
            refreshPosted = true;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (rows) {
                    refreshPosted = false;
                }
                refreshRows();
            }
        });
    }

    private void refreshRows() {
        rows.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        TypedArray a = getContext().obtainStyledAttributes(new int[] {android.R.attr.colorControlHighlight});
        int checkedColor = a.getColor(0, 0x33000000);
        a.recycle();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible())
                continue;
            // Item styling attributes such as itemTextColor and itemIconTint are ignored here,
            // unlike the library.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(Math.round(48 * density));
            row.setPadding(pad, 0, pad, 0);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad);
            row.setEnabled(item.isEnabled());
            if (item.isChecked())
                row.setBackgroundColor(checkedColor);
            row.setTag(item);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnNavigationItemSelectedListener current = listener;
                    // A handled tap marks the item as the selected one.
                    if (current != null && current.onNavigationItemSelected(item) && item.isCheckable())
                        setCheckedItem(item.getItemId());
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
