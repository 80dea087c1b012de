/*
 * Builds a network-error view for a list. Each of the three constructors inflates
 * layout_network_error into this LinearLayout and then attaches a click listener to its refresh
 * button.
 */
package chest.fitness.master.workout.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import chest.fitness.master.workout.R;

/**
 * 列表无网络异常布局
 * 
 */
public class NoNetworkView extends LinearLayout
{
    private Button refreshButton;
    
    
    public NoNetworkView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }
    public NoNetworkView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    
    
    public NoNetworkView(Context context){
        super(context);
        initViews(context);
    }
    
    
    private void initViews(Context context){
        // The inflated views are attached to this layout, so the button can be looked up straight
        // away. The layout must contain btn_network_refresh, or setOnClickListener fails with a
        // null reference.
        LayoutInflater.from(context).inflate(R.layout.layout_network_error, this, true);
        refreshButton = (Button)findViewById(R.id.btn_network_refresh);
        refreshButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            
            }
        });
    }
    
  
}
