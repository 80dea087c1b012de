/*
 * Connects BIMActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id in source, checks its type and assigns it to the activity
 * field, then routes clicks on iv_save and iv_arrow to back through DebouncingOnClickListener.
 * unbind reverses this by clearing every field and detaching both listeners. It may run only once
 * per binding, since a second call finds target null and throws.
 */
package chest.fitness.master.workout.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class BIMActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as cleared.
     */
    private BIMActivity target;

    /**
     * These are kept so unbind can remove the click listeners set on them.
     */
    private View viewArrow;
    private View viewSave;

    @UiThread
    public BIMActivity_ViewBinding(final BIMActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has a
        // different type; the quoted text names the field in that error.
        target.mGroupWeight = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mGroupWeight'", RadioGroup.class);
        target.mGroupHeight = Utils.findRequiredViewAsType(source, R.id.rg_height, "field 'mGroupHeight'", RadioGroup.class);
        target.mGroupGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGroupGender'", RadioGroup.class);
        target.mFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemale'", RadioButton.class);
        target.mKg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mKg'", RadioButton.class);
        target.mCm = Utils.findRequiredViewAsType(source, R.id.rb_cm, "field 'mCm'", RadioButton.class);
        target.mLLInHeightGroup = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'mLLInHeightGroup'", LinearLayout.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
        target.mCmHeight = Utils.findRequiredViewAsType(source, R.id.et_cm_height, "field 'mCmHeight'", EditText.class);
        target.mInHeightFit = Utils.findRequiredViewAsType(source, R.id.et_in_height_fit, "field 'mInHeightFit'", EditText.class);
        target.mInHeightIn = Utils.findRequiredViewAsType(source, R.id.et_in_height_in, "field 'mInHeightIn'", EditText.class);
        // iv_save serves both as the mSaveButton field and as a click target, so it is found once
        // as a plain View and then cast separately.
        viewSave = Utils.findRequiredView(source, R.id.iv_save, "field 'mSaveButton' and method 'back'");
        target.mSaveButton = Utils.castView(viewSave, R.id.iv_save, "field 'mSaveButton'", ImageView.class);
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so back can switch on its id.
                target.back(v);
            }
        });
        target.mIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'mIn'", RadioButton.class);
        target.mMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMale'", RadioButton.class);
        target.mLb = Utils.findRequiredViewAsType(source, R.id.rb_lb, "field 'mLb'", RadioButton.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mWeightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'mWeightError'", TextView.class);
        target.mHeightError = Utils.findRequiredViewAsType(source, R.id.tv_height_error, "field 'mHeightError'", TextView.class);
        // iv_arrow has no field; only its click is bound.
        viewArrow = Utils.findRequiredView(source, R.id.iv_arrow, "method 'back'");
        viewArrow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BIMActivity target = this.target;
        // A second unbind fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGroupWeight = null;
        target.mGroupHeight = null;
        target.mGroupGender = null;
        target.mFemale = null;
        target.mKg = null;
        target.mCm = null;
        target.mLLInHeightGroup = null;
        target.mWeight = null;
        target.mCmHeight = null;
        target.mInHeightFit = null;
        target.mInHeightIn = null;
        target.mSaveButton = null;
        target.mIn = null;
        target.mMale = null;
        target.mLb = null;
        target.mTitle = null;
        target.mWeightError = null;
        target.mHeightError = null;

        // Removing the listeners drops the views' references to the activity through the click
        // handlers.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewArrow.setOnClickListener(null);
        viewArrow = null;
    }
}
