/*
 * Row holder for one day item: it holds the day label, the clickable day area and the completion
 * image, which DayViewHolder_ViewBinding assigns, plus a public listener that DayClickListener
 * calls.
 */
package chest.fitness.master.workout.ui.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseViewHolder;

public class DayViewHolder extends BaseViewHolder {


    public interface OnDayClickListener {
        void onDayClick(int day);
    }

    @BindView(R.id.day_tv)
    public TextView dayTv;

    @BindView(R.id.day_layout)
    public View dayLayout;

    @BindView(R.id.iv_home_completes)
    public ImageView dayCompleteIv;

    /**
     * Stays null until a caller assigns it; DayClickListener checks for null before each call.
     */
    public OnDayClickListener listener;

    public DayViewHolder(View itemView) {
        super(itemView);
    }
}
