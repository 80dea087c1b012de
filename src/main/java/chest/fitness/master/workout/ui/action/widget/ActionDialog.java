/*
 * A dialog with a message, two text buttons and a close icon that cannot be dismissed by back or
 * outside taps. A click on any of the three views passes that view to the optional listener and
 * then dismisses the dialog. Texts may be set before or after the view exists: setters store the
 * value and also push it into an already-found view, while onViewCreated applies whatever
 * non-empty values were stored earlier.
 */
package chest.fitness.master.workout.ui.action.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;

public final class ActionDialog extends BaseDialog implements View.OnClickListener {
    private String content;


    private TextView contentText;


    private String aboveText;


    private TextView aboveButton;


    private String belowText;


    private TextView belowButton;


    private ImageView closeButton;

    /**
     * Before onViewCreated contentText is null, so the value is only kept and applied later in
     * onViewCreated.
     */
    public final void setContent(String content) {
        this.content = content;
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_exer_back_window;
    }

    public final void setAboveText(String aboveText) {
        this.aboveText = aboveText;
        if (aboveButton != null) {
            aboveButton.setText(aboveText);
        }
    }


    /**
     * May stay null; clicks then only dismiss the dialog.
     */
    public ActionListener listener;


    public interface ActionListener {

        void onButtonClick(final View view);
    }

    /**
     * All three clickable views share this handler, so a listener must compare v's id to tell the
     * buttons and the close icon apart.
     */
    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onButtonClick(v);
        }
        dismiss();
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        aboveButton = (TextView) view.findViewById(R.id.tv_above_btn);
        aboveButton.setOnClickListener(this);
        belowButton = (TextView) view.findViewById(R.id.tv_below_btn);
        belowButton.setOnClickListener(this);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        // Null or empty stored texts are skipped, leaving the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(belowText)) {
            belowButton.setText(belowText);
        }
        if (!TextUtils.isEmpty(aboveText)) {
            aboveButton.setText(aboveText);
        }
        // With cancel disabled, the three clickable views are the only way to close the dialog.
        setCancelable(false);
    }


}
