/*
 * Builds a horizontal row of three TextViews made by item: a back arrow and a menu glyph, each 48
 * dp wide, with the title between them taking the rest of the width. Only the back arrow gets a
 * click handler here, and it forwards to finishListener. setTitle and showMenu change the views
 * after construction.
 */
package chest.fitness.master.workout.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar in black on the background the layout gives it: a back arrow that calls the finish
 * listener, the title, and a menu mark that showMenu shows or hides.
 */
public class Toolbar extends LinearLayout {

    public interface OnFinishListener {
        void onFinish();
    }

    private final TextView back;
    private final TextView title;
    private final TextView menu;
    private OnFinishListener finishListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // The bar is at least 56 dp tall, which is 112 px at density 2.
        setMinimumHeight(Math.round(56 * density));
        int iconWidth = Math.round(48 * density);

        // The arrow and menu marks are Unicode characters drawn as 22 sp text, not image
        // resources.
        back = item(context, "\u2190", 22);
        back.setContentDescription("back");
        // The listener is read when the click happens, so setFinishListener may be called after
        // construction. With no listener set, a tap does nothing.
        back.setOnClickListener(v -> {
            if (finishListener != null) {
                finishListener.onFinish();
            }
        });
        addView(back, new LayoutParams(iconWidth, LayoutParams.MATCH_PARENT));

        title = item(context, "", 18);
        title.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        title.setSingleLine(true);
        // A width of zero with weight 1 gives the title the space left between the two icons.
        // setSingleLine stops a long title from making the bar taller.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        menu = item(context, "\u22EE", 22);
        menu.setContentDescription("menu");
        addView(menu, new LayoutParams(iconWidth, LayoutParams.MATCH_PARENT));
    }

    private static TextView item(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setTitle(@StringRes int resId) {
        title.setText(resId);
    }

    public void showMenu(boolean show) {
        // GONE, unlike INVISIBLE, frees the 48 dp, and the weighted title grows into it.
        menu.setVisibility(show ? VISIBLE : GONE);
    }

    /** The listener the back arrow calls, usually the activity's back handling. */
    public void setFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }
}
