package chest.fitness.master.workout.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import chest.fitness.master.workout.R;
import chest.fitness.master.workout.base.BaseDialog;

/**
 * A tip with one button, such as the home screen's back tip. The button text (setMessage) and the
 * body (content) may be set before the dialog is shown; they are applied when its view exists.
 */
public class TipDialog extends BaseDialog implements View.OnClickListener {

    /** Told of a tap on the button; the dialog closes afterwards. */
    public View.OnClickListener listener;

    /** Runs whenever the dialog is dismissed. */
    public Runnable dismissCallback;

    /**
     * This is read only in onViewCreated. After that, a change must go through contentView.
     */
    public String content;

    /**
     * This is null before the view exists and after onDestroyView.
     */
    public TextView contentView;

    private String message;

    private TextView messageView;

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_tip;
    }

    /** Sets the button text. */
    public void setMessage(String message) {
        // The text is kept so that a value set before the view exists is applied in onViewCreated.
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        messageView = (TextView) view.findViewById(R.id.tv_tip_btn);
        messageView.setOnClickListener(this);
        // Empty values keep the layout's default text.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dismissal, while the dialog is still showing.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, whether from the button or any other way.
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }

    @Override
    public void onDestroyView() {
        // The views are dropped with the view. After that, setMessage only stores the text for the
        // next onViewCreated.
        contentView = null;
        messageView = null;
        super.onDestroyView();
    }
}
