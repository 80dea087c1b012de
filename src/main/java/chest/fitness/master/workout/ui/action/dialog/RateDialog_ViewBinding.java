/*
 * Connects RateDialog's six clickable images to its two handlers. Stars one to three call
 * onClickFeedback, and stars four and five plus the image call onClickRate, each passing along the
 * view that was tapped. The constructor keeps every view so that unbind can remove its listener.
 * unbind works once and throws on any later call.
 */
package chest.fitness.master.workout.ui.action.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chest.fitness.master.workout.R;

public class RateDialog_ViewBinding
    implements Unbinder
{

    private RateDialog target;

    private View starOneView;
    private View starTwoView;
    private View starThreeView;
    private View starFourView;
    private View starFiveView;
    private View svgView;

    @UiThread
    public RateDialog_ViewBinding(final RateDialog target, View source)
    {
        this.target = target;

        View view;
        // A missing id throws from findRequiredView with this description in the message, so the
        // layout must contain all six images.
        view = Utils.findRequiredView(source, R.id.rate_dialog_star_one_img, "method 'onClickFeedback'");
        starOneView = view;
        // The debouncing listener drops fast repeat taps, which stops a double tap from running
        // the feedback path twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                // p_view is the star that was clicked. It is passed on so the dialog's
                // clickListener knows which one it was.
                target.onClickFeedback(p_view);
            }

        });

        view = Utils.findRequiredView(source, R.id.rate_dialog_star_two_img, "method 'onClickFeedback'");
        starTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClickFeedback(p_view);
            }

        });

        view = Utils.findRequiredView(source, R.id.rate_dialog_star_three_img, "method 'onClickFeedback'");
        starThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClickFeedback(p_view);
            }

        });

        // Clicks from this point go to onClickRate. This matches the grouping of stars four and
        // five in RateDialog's @OnClick annotations.
        view = Utils.findRequiredView(source, R.id.rate_dialog_star_four_img, "method 'onClickRate'");
        starFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClickRate(p_view);
            }

        });

        view = Utils.findRequiredView(source, R.id.rate_dialog_star_five_img, "method 'onClickRate'");
        starFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClickRate(p_view);
            }

        });

        // The image view is sent to the same handler as the top two stars, so a tap on it also
        // opens the store page.
        view = Utils.findRequiredView(source, R.id.rate_dialog_svg_img, "method 'onClickRate'");
        svgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View p_view)
            {
                target.onClickRate(p_view);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A null target means unbind has already run, so a second call fails here and does not
        // dereference views that were already cleared.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Each listener is detached before its field is cleared, because after this point the
        // field is the only reference this class holds to that view.
        starOneView.setOnClickListener(null);
        starOneView = null;
        starTwoView.setOnClickListener(null);
        starTwoView = null;
        starThreeView.setOnClickListener(null);
        starThreeView = null;
        starFourView.setOnClickListener(null);
        starFourView = null;
        starFiveView.setOnClickListener(null);
        starFiveView = null;
        svgView.setOnClickListener(null);
        svgView = null;
    }
}
