/*
 * Fills NoDataHolder's three fields from source by id in the constructor, and nulls them in unbind
 * so the holder is left without view references.
 */
package chest.fitness.master.workout.ui.action.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class NoDataHolder_ViewBinding implements Unbinder {
    private NoDataHolder target;

    @UiThread
    public NoDataHolder_ViewBinding(NoDataHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted string names the field in that error.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.common_no_data_layout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.common_no_data_img, "field 'mImageView'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.common_no_data_txt, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoDataHolder target = this.target;
        // Only the first unbind succeeds; later calls throw because target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayout = null;
        target.mImageView = null;
        target.mTextView = null;
    }
}
