/*
 * A dialog showing one message with a cancel icon that dismisses it. Its text view and click
 * handler are wired through ButterKnife annotations, which the matching binding class fulfils.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;

public class WonderfulDialog extends BaseDialog {
    @BindView(R.id.tv_wonderful_content)
    TextView mTvWonderfulContent;
    private String content;

    @Override
    public final int getLayoutId() {
        return R.layout.widget_dialog_wonderful;
    }

    @OnClick(R.id.im_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null or empty content leaves the layout's text; mTvWonderfulContent must already be
        // bound by this point.
        if (!TextUtils.isEmpty(content)) {
            mTvWonderfulContent.setText(content);
        }
    }
}
