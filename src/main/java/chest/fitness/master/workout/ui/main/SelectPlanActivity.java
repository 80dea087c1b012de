/*
 * Shows the three training levels as a list for the user to pick one, marking the level stored
 * under "GUIDE_PAGE" as selected. initViews builds one GuideItem per level from SportsCourseRepo
 * icons and the course_name string array. It then installs a click listener that moves the
 * selection, saves the clicked position back to "GUIDE_PAGE", shows a success toast, posts
 * "EVENT_SELECT_PLAN" and closes the screen. A FinishEvent that reaches onFinishReceive closes it
 * too.
 */
package chest.fitness.master.workout.ui.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import chest.fitness.master.workout.ChestApplication;
import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseActivity;
import chest.fitness.master.workout.base.BaseRecyclerAdapter;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.data.model.GuideItem;
import chest.fitness.master.workout.data.repository.SportsCourseRepo;
import chest.fitness.master.workout.ui.main.adapter.SelectPlanAdapter;
import chest.fitness.master.workout.ui.setting.adapter.DividerDecoration;
import chest.fitness.master.workout.util.PreferenceHelper;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SelectPlanActivity extends BaseActivity {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.select_plan_recycler)
    RecyclerView mRecycler;

    private SelectPlanAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected final void initViews() {
        mToolbar.setBackgroundResource(android.R.color.white);
        setupToolbar(mToolbar, R.string.select_plan);
        setDisplayHomeAsUp(true);

        adapter = new SelectPlanAdapter();

        List<GuideItem> items = new ArrayList<>();
        // With nothing stored yet the default 0 applies, so the first level starts selected. A
        // stored value other than 0, 1 or 2 leaves no item selected.
        int guidePage = PreferenceHelper.getInstance().getInt("GUIDE_PAGE", 0);
        GuideItem level1 = new GuideItem();
        level1.bgIcon = SportsCourseRepo.getLevelMainIcon(0);
        level1.levelIcon = SportsCourseRepo.getLevelCourseIcon(0);
        // Each level reads the course_name array again and takes the entry at its own index, so
        // the array needs at least three entries.
        level1.courseName = ChestApplication.getInstance().getResources().getStringArray(R.array.course_name)[0];
        level1.selected = (guidePage == 0);
        // index equals the item's position in the list, and the click listener relies on that when
        // it compares index with the clicked position.
        level1.index = 0;
        items.add(level1);

        GuideItem level2 = new GuideItem();
        level2.bgIcon = SportsCourseRepo.getLevelMainIcon(1);
        level2.levelIcon = SportsCourseRepo.getLevelCourseIcon(1);
        level2.courseName = ChestApplication.getInstance().getResources().getStringArray(R.array.course_name)[1];
        level2.selected = (guidePage == 1);
        level2.index = 1;
        items.add(level2);

        GuideItem level3 = new GuideItem();
        level3.bgIcon = SportsCourseRepo.getLevelMainIcon(2);
        level3.levelIcon = SportsCourseRepo.getLevelCourseIcon(2);
        level3.courseName = ChestApplication.getInstance().getResources().getStringArray(R.array.course_name)[2];
        level3.selected = (guidePage == 2);
        level3.index = 2;
        items.add(level3);
        // The list is in place before the adapter is attached to the RecyclerView further down.
        adapter.items = items;

        adapter.listener = new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public final void onItemClick(int viewType, int position, View view) {
                // Only the chosen plan stays marked as selected
                for (GuideItem item : adapter.items) {
                    if (position == item.index) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }

                adapter.notifyDataSetChanged();
                // The position is what gets stored, so later reads of "GUIDE_PAGE" see 0, 1 or 2.
                PreferenceHelper.getInstance().putInt("GUIDE_PAGE", position);
                Toast.makeText(getApplicationContext(), R.string.common_success, Toast.LENGTH_SHORT).show();

                // Announces the new plan on the EventBus before this screen closes.
                EventBus.post("EVENT_SELECT_PLAN");
                finish();
            }
        };
        mRecycler.setAdapter(adapter);

        DividerDecoration decoration = new DividerDecoration(10.0F,
                android.R.color.transparent);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setLayoutManager(new LinearLayoutManager(SelectPlanActivity.this));
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initListeners() {

    }

    /**
     * Otto calls this for each FinishEvent posted while the activity is registered with the bus,
     * and the screen closes just as it does after a plan is chosen.
     */
    @Subscribe
    public void onFinishReceive(FinishEvent event){
        finish();
    }
}
