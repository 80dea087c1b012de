/*
 * Handles the kg and lb radio buttons. It stores the unit on the dialog as 0 for kg or 1 for lb,
 * and converts any number already typed into the weight field to the new unit. If there is no
 * number it clears the field instead, and in both cases it swaps the hint. Conversion takes the
 * typed value to be in the other unit, so each switch converts it once.
 */
package chest.fitness.master.workout.ui.health.widget;

import android.widget.RadioGroup;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.ui.health.converter.UnitConverter;

final class WeightUnitListener implements RadioGroup.OnCheckedChangeListener {
    private final AddWeightDiaLog dialog;

    WeightUnitListener(AddWeightDiaLog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        // Any other id matches neither case and changes nothing.
        switch (id) {
            case R.id.rb_kg: {
                dialog.weightUnit = 0;
                String text = dialog.mWeight.getText().toString();
                if (!UnitConverter.isEmptyNumber(text)) {
                    // Empty text and a lone "." are left out above, so the text parses.
                    float kg = UnitConverter.lbToKg(Float.parseFloat(text));
                    // Writes the full float text of the result; it is not rounded here.
                    dialog.mWeight.setText(String.valueOf(kg));
                } else {
                    // Empty input (or a lone ".") is cleared; only the hint changes to the new unit.
                    dialog.mWeight.setText(null);
                }
                dialog.mWeight.setHint(R.string.weight_hint_kg);
                break;
            }

            case R.id.rb_lb: {
                dialog.weightUnit = 1;
                String text = dialog.mWeight.getText().toString();
                // The same check as in the kg case guards the parse.
                if (!UnitConverter.isEmptyNumber(text)) {
                    float lb = UnitConverter.kgToLb(Float.parseFloat(text));
                    dialog.mWeight.setText(String.valueOf(lb));
                } else {
                    dialog.mWeight.setText(null);
                }
                dialog.mWeight.setHint(R.string.weight_hint_lb);
                break;
            }
        }
    }
}
