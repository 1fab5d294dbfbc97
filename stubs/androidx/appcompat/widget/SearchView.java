// Stand-in for SearchView (androidx.appcompat): a magnifier icon and a query field that report changes and submits to an OnQueryTextListener.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmetra.lyricschords.R;

public class SearchView extends LinearLayout {
    private final ImageView magIcon;
    private final EditText queryText;
    private OnQueryTextListener listener;
    private CharSequence oldQuery = "";
    private boolean iconifiedByDefault = true;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        magIcon = new ImageView(context);
        magIcon.setId(R.id.search_mag_icon);
        magIcon.setImageResource(android.R.drawable.ic_menu_search);
        addView(magIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        queryText = new EditText(context);
        queryText.setId(R.id.search_src_text);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryText.setBackground(null);
        addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a real change is reported.
                if (listener != null && !TextUtils.equals(s, oldQuery))
                    listener.applySearchQuery(s.toString());
                oldQuery = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action reports a submit, even for a blank query; androidx submits
                // only text that is not blank after trimming.
                if (listener != null)
                    listener.clearSearchFocus();
                return true;
            }
        });
        magIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                queryText.setVisibility(VISIBLE);
                queryText.requestFocus();
            }
        });
        queryText.setVisibility(GONE);
    }

    /** When false the query field always shows; when true it shows once the icon is tapped. */
    public void setIconifiedByDefault(boolean iconified) {
        iconifiedByDefault = iconified;
        queryText.setVisibility(iconified && queryText.length() == 0 ? GONE : VISIBLE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setQueryHint(CharSequence hint) {
        queryText.setHint(hint);
    }

    /** Clears the query and drops the focus. */
    public void onActionViewCollapsed() {
        queryText.setText("");
        clearFocus();
        // With iconifiedByDefault false the field stays shown; androidx's collapse always returns
        // to the icon.
        if (iconifiedByDefault)
            queryText.setVisibility(GONE);
    }

    /** Focus goes to the query field. */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (!isFocusable())
            return false;
        // The field is expanded even when iconified; androidx leaves an iconified view collapsed
        // and passes the request to its parent class.
        queryText.setVisibility(VISIBLE);
        return queryText.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void clearFocus() {
        queryText.clearFocus();
        super.clearFocus();
    }
}
