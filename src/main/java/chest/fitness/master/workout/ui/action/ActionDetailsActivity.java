package chest.fitness.master.workout.ui.action;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseActivity;
import chest.fitness.master.workout.data.model.SportsAction;
import chest.fitness.master.workout.data.repository.SportsActionRepo;
import chest.fitness.master.workout.ui.ActionPositionExtra;
import chest.fitness.master.workout.ui.action.exercise.CurrentCourse;
import chest.fitness.master.workout.util.FrameAnimationLoader;

import java.util.List;

/**
 * One exercise of the course details list: its name, its description and its picture, played as
 * a frame animation when the action's folder holds frames. The action is the one at the
 * ActionPositionExtra position of CurrentCourse's actions; without one the screen closes.
 */
public class ActionDetailsActivity extends BaseActivity {

    private AnimationDrawable animation;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_action_details;
    }

    @Override
    protected final void initViews() {
        List<SportsAction> actions = CurrentCourse.getInstance().getActions();
        // The value is -1 when the extra is missing, and the range check below turns that into
        // finish().
        int position = getIntent().getIntExtra(ActionPositionExtra.EXTRA_ACTION_POSITION, -1);
        // Also covers an empty or since-replaced CurrentCourse list, e.g. position 5 when only 3
        // actions are held.
        if (position < 0 || position >= actions.size()) {
            finish();
            // Return so that no views are bound on a closing screen.
            return;
        }
        SportsAction action = actions.get(position);
        findViewById(R.id.iv_action_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_action_name)).setText(SportsActionRepo.getActionName(action.getActionId()));
        ((TextView) findViewById(R.id.tv_action_description))
                .setText(SportsActionRepo.getActionDescription(action.getActionId()));
        // Played only between onResume and onPause, so it does not run while the screen is hidden.
        // Both check for null.
        animation = FrameAnimationLoader.createFrameAnimation(action);
        ((ImageView) findViewById(R.id.iv_action_picture)).setImageDrawable(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (animation != null) {
            animation.stop();
        }
    }
}
