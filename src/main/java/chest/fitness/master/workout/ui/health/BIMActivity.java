/*
 * Edits a user's gender, weight and height with unit switching, while the stored values stay in
 * kilograms and centimetres. showUser fills the form from a FitnessUser and keeps it. Text
 * watchers on the weight and height fields check each value against fixed ranges, set weightValid
 * and heightValid, and switch the save image between level 1 and level 2. A radio change converts
 * the typed value into the newly chosen unit. Saving rebuilds the same FitnessUser from the
 * fields, hands it to the presenter, posts it on the EventBus and closes the screen, and neither
 * onCheckedChanged nor buildUser acts until showUser has stored a user.
 */
package chest.fitness.master.workout.ui.health;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseMvpActivity;
import chest.fitness.master.workout.base.MvpContract;
import chest.fitness.master.workout.data.event.EventBus;
import chest.fitness.master.workout.data.event.model.FinishEvent;
import chest.fitness.master.workout.data.model.FitnessUser;
import chest.fitness.master.workout.ui.health.contract.UserWeightContract;
import chest.fitness.master.workout.ui.health.presenter.UserPresenterImpl;
import chest.fitness.master.workout.ui.health.converter.UnitConverter;
import chest.fitness.master.workout.ui.health.widget.SimpleTextWatcher;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

public class BIMActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener, UserWeightContract.UserView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rg_weight)
    RadioGroup mGroupWeight;
    @BindView(R.id.rg_height)
    RadioGroup mGroupHeight;
    @BindView(R.id.rg_gender)
    RadioGroup mGroupGender;
    @BindView(R.id.rb_female)
    RadioButton mFemale;
    @BindView(R.id.rb_kg)
    RadioButton mKg;
    @BindView(R.id.rb_cm)
    RadioButton mCm;
    @BindView(R.id.ll_in)
    LinearLayout mLLInHeightGroup;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.et_cm_height)
    EditText mCmHeight;
    @BindView(R.id.et_in_height_fit)
    EditText mInHeightFit;
    @BindView(R.id.et_in_height_in)
    EditText mInHeightIn;
    @BindView(R.id.iv_save)
    ImageView mSaveButton;
    @BindView(R.id.rb_in)
    RadioButton mIn;
    @BindView(R.id.rb_male)
    RadioButton mMale;
    @BindView(R.id.rb_lb)
    RadioButton mLb;
    @BindView(R.id.tv_weight_error)
    TextView mWeightError;
    @BindView(R.id.tv_height_error)
    TextView mHeightError;

    /**
     * The user given to showUser; it stays null until then, and buildUser writes the form back
     * into this same object.
     */
    private FitnessUser user;
    /**
     * 0 shows centimetres in mCmHeight, 1 shows feet and inches in mLLInHeightGroup.
     */
    private int heightUnit;
    /**
     * 0 for female and 1 for male, matching the radio buttons set in showUser.
     */
    private int gender;
    /**
     * 0 for kilograms, 1 for pounds.
     */
    private int weightUnit;
    /**
     * Set by the weight watcher when mWeightError is empty; saving needs both this and heightValid
     * to be true.
     */
    private boolean weightValid;
    /**
     * Set by the height watchers; in feet-and-inches mode it also needs both field tags to be
     * true.
     */
    private boolean heightValid;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_bim;
    }

    @Override
    protected final void initViews() {
        // The tags on the feet and inch fields mark whether each part currently holds a valid value.
        mInHeightFit.setTag(false);
        mInHeightIn.setTag(true);

        // One listener serves all three groups; onCheckedChanged tells them apart by the checked
        // button id.
        mGroupGender.setOnCheckedChangeListener(this);
        mGroupHeight.setOnCheckedChangeListener(this);
        mGroupWeight.setOnCheckedChangeListener(this);

        mWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty text or a lone "." is rejected before parseFloat, which would throw on
                // either. For example, 80 with kg checked lies in 20..365, so the error is cleared
                // and weightValid becomes true.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    mWeightError.setText(R.string.heath_data_data_error);
                } else {
                    float weight = Float.parseFloat(s.toString());
                    // The range follows the unit checked at the moment of the edit, so text
                    // converted in onCheckedChanged is checked against the new unit.
                    if (mGroupWeight.getCheckedRadioButtonId() == R.id.rb_kg) {
                        if (weight < 20 || weight > 365) {
                            mWeightError.setText(R.string.heath_data_data_error);
                        } else {
                            mWeightError.setText(null);
                        }
                    } else {
                        // These are the same bounds as the kilogram range, given in pounds. For
                        // example, 20 kg is about 44.09 lb and 365 kg is 804.7 lb as kgToLb shows it.
                        if (weight < 44.09 || weight > 804.7f) {
                            mWeightError.setText(R.string.heath_data_data_error);
                        } else {
                            mWeightError.setText(null);
                        }
                    }
                }
                // Validity is read back from the error text, so each branch above only has to set
                // or clear it.
                weightValid = TextUtils.isEmpty(mWeightError.getText().toString());
                // Level 2 is shown only while both weight and height pass; otherwise level 1 is
                // shown.
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });

        mCmHeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    mHeightError.setText(R.string.heath_data_data_error);
                } else {
                    float height = Float.parseFloat(s.toString());
                    // For example, 175 clears the error while 45 or 320 sets it.
                    if (height < 50 || height > 300) {
                        mHeightError.setText(R.string.heath_data_data_error);
                    } else {
                        mHeightError.setText(null);
                    }
                }
                heightValid = TextUtils.isEmpty(mHeightError.getText().toString());
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });


        mInHeightFit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    mHeightError.setText(R.string.heath_data_data_error);
                    mInHeightFit.setTag(false);
                    heightValid = false;
                } else {
                    float fFit = Float.parseFloat(s.toString());
                    // Feet must lie in 1..9. When they do, the inch text is checked again here,
                    // because an earlier inch edit may have been judged while the feet were
                    // invalid.
                    if (!(fFit >= 1 && fFit <= 9)) {
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightFit.setTag(false);
                        heightValid = false;
                    } else {
                        // The inch tag already says the inches are fine, so only the shared error
                        // text needs clearing.
                        if ((Boolean) mInHeightIn.getTag()) {
                            mHeightError.setText(null);
                            heightValid = true;
                        } else {
                            String strIn = mInHeightIn.getText().toString();
                            // Empty inches next to valid feet count as 0 inches, so 6 ft with
                            // nothing in the inch field is a valid height.
                            if (TextUtils.isEmpty(strIn) || TextUtils.equals(strIn, ".")) {
                                mHeightError.setText(null);
                                mInHeightIn.setTag(true);
                                heightValid = true;
                            } else {
                                float fIn = Float.parseFloat(strIn);
                                if (fIn < 0 || fIn >= 12) {
                                    mHeightError.setText(R.string.heath_data_data_error);
                                    mInHeightIn.setTag(false);
                                    heightValid = false;
                                } else if (UnitConverter.countDecimals(strIn) > 1) {
                                    mHeightError.setText(R.string.heath_data_data_error);
                                    mInHeightIn.setTag(false);
                                    heightValid = false;
                                } else {
                                    mHeightError.setText(null);
                                    mInHeightIn.setTag(true);
                                    heightValid = true;
                                }
                            }
                        }
                        // Marked valid even when the inch check above set an error, because the
                        // feet value itself passed.
                        mInHeightFit.setTag(true);
                    }
                }
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });

        mInHeightIn.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    // Inches are judged only while the feet tag is true; with invalid feet, any
                    // inch entry shows the error.
                    if ((boolean) mInHeightFit.getTag()) {
                        mHeightError.setText(null);
                        mInHeightIn.setTag(true);
                    } else {
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightIn.setTag(false);
                    }

                } else {
                    if ((boolean) mInHeightFit.getTag()) {
                        float fIn = Float.parseFloat(s.toString());
                        if (fIn < 0 || fIn >= 12) {
                            mHeightError.setText(R.string.heath_data_data_error);
                            mInHeightIn.setTag(false);
                        } else {
                            if (UnitConverter.countDecimals(s.toString()) > 1) {
                                mHeightError.setText(R.string.heath_data_data_error);
                                mInHeightIn.setTag(false);
                            } else {
                                mHeightError.setText(null);
                                mInHeightIn.setTag(true);
                            }
                        }
                    } else {
                        mHeightError.setText(R.string.heath_data_data_error);
                        mInHeightIn.setTag(false);
                    }
                }
                // Both tags must hold as well as an empty error text, so a false tag from either
                // field keeps the height invalid.
                heightValid = TextUtils.isEmpty(mHeightError.getText().toString()) && (boolean) mInHeightFit.getTag() && (boolean) mInHeightIn.getTag();
                mSaveButton.setImageLevel(heightValid && weightValid ? 2 : 1);
            }
        });
        mTitle.setText(R.string.health_date);
        setBusEnabled(true);
    }

    /**
     * Converts the height already typed into the unit just chosen, so switching units keeps the
     * value.
     */
    private void updateHeightFields(int heightUnit) {
        boolean isCm = heightUnit == 0;
        mCmHeight.setVisibility(isCm ? View.VISIBLE : View.GONE);
        if (heightUnit == 1) {
            String cmHeight = mCmHeight.getText().toString();
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            // When UnitConverter.isEmptyNumber reports the cm text as empty, both parts are
            // cleared instead of being converted.
            if (UnitConverter.isEmptyNumber(cmHeight)) {
                mInHeightFit.setText(null);
                mInHeightIn.setText(null);
            } else {
                float heightF = Float.parseFloat(cmHeight);
                // Rounded to one decimal before the split, so 71.97 in becomes 6 ft 0.0 in, not
                // 5 ft 12.0 in.
                float inch = Math.round(UnitConverter.cmToInch(heightF) * 10) / 10f;
                // Feet are the whole twelves, so 70.5 in gives (int) (70.5 / 12) = 5.
                mInHeightFit.setText(String.valueOf((int) (inch / 12)));
                // The float remainder, here 70.5 % 12 = 10.5, is rounded half-up to one decimal so
                // that float noise never reaches the inch field.
                BigDecimal bd = new BigDecimal(inch % 12);
                bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
                mInHeightIn.setText(String.valueOf(bd.doubleValue()));
            }
        } else {
            mLLInHeightGroup.setVisibility(View.GONE);
            String strIn = mInHeightIn.getText().toString();
            String strFit = mInHeightFit.getText().toString();
            // An empty part counts as 0, so 5 ft with empty inches converts 60 in.
            float fIn = !UnitConverter.isEmptyNumber(strIn) ? Float.parseFloat(strIn) : 0;
            float fFit = !UnitConverter.isEmptyNumber(strFit) ? Float.parseFloat(strFit) : 0;
            float cmHeight = UnitConverter.inchToCm(fIn + fFit * 12);
            // Setting the text runs the cm watcher, which checks the result against 50..300 again.
            mCmHeight.setText(String.valueOf(cmHeight));
        }
    }

    private static boolean isUserDataValid(FitnessUser user) {
        // buildUser fills weight and height with String.valueOf, so once a user is loaded these
        // strings are never empty and the check comes down to the user being present.
        return user != null && !TextUtils.isEmpty(user.getWeight()) && !TextUtils.isEmpty(user.getHeight());
    }

    @Override
    public final void showUser(FitnessUser fitnessUser) {
        // Setting checks and text below fires onCheckedChanged and the text watchers. user is
        // assigned only at the end, so on the first call onCheckedChanged returns early instead of
        // converting values that are still being loaded, while the watchers still compute
        // weightValid and heightValid from the loaded text.
        gender = fitnessUser.getGender();
        mFemale.setChecked(gender == 0);
        mMale.setChecked(gender == 1);

        weightUnit = fitnessUser.getWeightUnit();
        mKg.setChecked(fitnessUser.getWeightUnit() == 0);
        mLb.setChecked(fitnessUser.getWeightUnit() == 1);

        if (!TextUtils.isEmpty(fitnessUser.getWeight())) {
            float weight = Float.parseFloat(fitnessUser.getWeight());
            // The stored weight is in kilograms; in pound mode it is shown converted by kgToLb.
            mWeight.setText(fitnessUser.getWeightUnit() == 0 ? fitnessUser.getWeight() : String.valueOf(UnitConverter.kgToLb(weight)));
            mWeight.selectAll();
        }


        heightUnit = fitnessUser.getHeightUnit();
        if (heightUnit == 0) {
            mCm.setChecked(true);
            mCmHeight.setVisibility(View.VISIBLE);
            mLLInHeightGroup.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(fitnessUser.getHeight())) {
                mCmHeight.setText(String.valueOf(fitnessUser.getHeight()));
                mCmHeight.selectAll();
            }
        } else {
            mCmHeight.setVisibility(View.GONE);
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fitnessUser.getHeight())) {
                // This is the same split as in updateHeightFields: the converted inches are
                // rounded to one decimal, the whole twelves become feet and the rounded remainder
                // becomes inches.
                float inch = Math.round(UnitConverter.cmToInch(Float.parseFloat(fitnessUser.getHeight())) * 10) / 10f;
                mInHeightFit.setText(String.valueOf((int) (inch / 12)));
                mInHeightFit.setTag(true);
                mInHeightFit.selectAll();
                BigDecimal bd = new BigDecimal(inch % 12);
                bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
                mInHeightIn.setText(String.valueOf(bd.doubleValue()));
                mInHeightIn.selectAll();
                mInHeightIn.setTag(true);
            }
            mCmHeight.setVisibility(View.GONE);
            mLLInHeightGroup.setVisibility(View.VISIBLE);
            mIn.setChecked(true);
        }
        user = fitnessUser;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    protected final MvpContract.MvpPresenter createPresenter() {
        // The cast to UserWeightContract.UserPresenter in back relies on the presenter built here.
        return new UserPresenterImpl();
    }

    @OnClick({R.id.iv_arrow, R.id.iv_save})
    void back(View view) {
        // Handles both the back arrow and the save image. Save does nothing unless a user is
        // loaded and both range checks pass.
        switch (view.getId()) {
            case R.id.iv_arrow:
                finish();
                break;
            case R.id.iv_save:
                if (isUserDataValid(buildUser()) && weightValid && heightValid) {
                    FitnessUser user = buildUser();
                    ((UserWeightContract.UserPresenter) presenter).saveUser(user);
                    // The same FitnessUser given to saveUser is also posted on the EventBus before
                    // the screen closes.
                    EventBus.post(user);
                    finish();
                }
                break;
        }

    }

    // Height is stored in cm and weight in kg, whatever units are shown.
    private FitnessUser buildUser() {
        // Returns null before showUser has run, which isUserDataValid treats as invalid.
        if (user == null) return null;
        user.setHeightUnit(heightUnit);
        if (heightUnit == 0) {
            String strHeight = mCmHeight.getText().toString();
            // An empty number is stored as 0 instead of being passed to Float.valueOf.
            float cmHeight = !UnitConverter.isEmptyNumber(strHeight) ? Float.valueOf(strHeight) : 0;
            user.setHeight(String.valueOf(cmHeight));
        } else {
            String strIn = mInHeightIn.getText().toString();
            String strFit = mInHeightFit.getText().toString();
            // Feet are turned into inches before the sum; for example, 5 ft 10.5 in gives 60 +
            // 10.5 = 70.5 in, which is then converted to cm.
            float fFit = !UnitConverter.isEmptyNumber(strFit) ? Float.valueOf(strFit) * 12 : 0;
            float fIn = !UnitConverter.isEmptyNumber(strIn) ? Float.valueOf(strIn) : 0;
            user.setHeight(String.valueOf(UnitConverter.inchToCm(fFit + fIn)));
        }
        user.setWeightUnit(weightUnit);
        if (weightUnit == 0) {
            String strWeight = mWeight.getText().toString();
            float kgWeight = !UnitConverter.isEmptyNumber(strWeight) ? Float.valueOf(strWeight) : 0;
            user.setWeight(String.valueOf(kgWeight));
        } else {
            String strWeight = mWeight.getText().toString();
            float lbWeight = !UnitConverter.isEmptyNumber(strWeight) ? Float.valueOf(strWeight) : 0;
            // Pounds are converted back with lbToKg so the stored weight stays in kilograms.
            user.setWeight(String.valueOf(UnitConverter.lbToKg(lbWeight)));
        }
        user.setGender(gender);
        return user;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Without a loaded user there is nothing to convert or rebuild.
        if(user == null)return;
        switch (checkedId) {
            case R.id.rb_female:
                // A gender change alters no field, so only the save image level is refreshed.
                gender = 0;
                // The range flags of the text watchers count as well, as on save.
                mSaveButton.setImageLevel(isUserDataValid(buildUser()) && weightValid && heightValid ? 2 : 1);
                break;
            case R.id.rb_male:
                gender = 1;
                mSaveButton.setImageLevel(isUserDataValid(buildUser()) && weightValid && heightValid ? 2 : 1);
                break;
            case R.id.rb_kg:
                weightUnit = 0;
                // The text still holds pounds at this point. It is converted to kg, and the
                // resulting setText runs the weight watcher again against the kg range.
                String lb = mWeight.getText().toString();
                if (UnitConverter.isEmptyNumber(lb)) {
                    mWeight.setText(null);
                } else {
                    float kgF = UnitConverter.lbToKg(Float.parseFloat(lb));
                    mWeight.setText(String.valueOf(kgF));
                }
                mWeight.setHint(R.string.weight_hint_kg);
                break;
            case R.id.rb_lb:
                weightUnit = 1;
                // The text still holds kilograms here; after kgToLb, the watcher checks it against
                // the pound range.
                String kg = mWeight.getText().toString();
                if (UnitConverter.isEmptyNumber(kg)) {
                    mWeight.setText(null);
                } else {
                    float lbF = UnitConverter.kgToLb(Float.parseFloat(kg));
                    mWeight.setText(String.valueOf(lbF));
                }
                mWeight.setHint(R.string.weight_hint_lb);
                break;
            case R.id.rb_cm:
                heightUnit = 0;
                // Height switches go through updateHeightFields, which converts whatever is typed.
                updateHeightFields(heightUnit);
                break;
            case R.id.rb_in:
                heightUnit = 1;
                updateHeightFields(heightUnit);
                break;
        }
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }
}
