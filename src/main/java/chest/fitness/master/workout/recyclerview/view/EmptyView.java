/*
 * Shows an image and a title as a list's empty state. The layout comes from getLayout, so a
 * subclass can supply its own, but it must still contain iv_empty_image and iv_empty_title. The
 * emptyLabel and emptySrc XML attributes replace the layout's title and image only when they are
 * set.
 */
package chest.fitness.master.workout.recyclerview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import chest.fitness.master.workout.R;

/**
 * 列表空布局
 * 
 */
public class EmptyView extends FrameLayout
{
    private OnEmptyListener listener ;
    
    private ImageView emptyImage ;
    
    private TextView emptyTitle ;
    
    public EmptyView(Context context)
    {
        // With null attrs, no XML attributes are read, so the title and image keep whatever the
        // inflated layout defines.
        this(context, null);
    }
    
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }
    
    public EmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context, attrs);
    }
    
    private void initViews(Context context,AttributeSet attrs)
    {
        // The layout is attached to this view, so the findViewById lookups below find its views
        // straight away. getLayout runs during construction, so an override must not depend on
        // subclass fields.
        LayoutInflater.from(context).inflate(getLayout(), this,true);
        emptyImage = (ImageView) findViewById(R.id.iv_empty_image);
        emptyTitle = (TextView) findViewById(R.id.iv_empty_title);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        CharSequence title = typeArray.getText(R.styleable.EmptyView_emptyLabel);
        if (title != null) emptyTitle.setText(title);
        Drawable image = typeArray.getDrawable(R.styleable.EmptyView_emptySrc);
        if (image != null) emptyImage.setImageDrawable(image);
        // The TypedArray is released only after both attributes have been read.
        typeArray.recycle();
    }
    
    private int getNoBodyImgResId() {
        return 0;
    }
    
    public int getLayout(){
        return R.layout.layout_empty;
    }
    
    public void setEmptyImage(int emptyImageResource){
        // If decoding a large drawable runs out of memory, the error is swallowed and the previous
        // image stays in place.
        try {
            emptyImage.setImageResource(emptyImageResource);
        } catch (OutOfMemoryError outOfMemoryError) {
            // ignore error!
        }
        
    }
    /**
     * Every type value, 0 included, resolves to the resource from getNoBodyImgResId. The title is
     * then cleared, which overrides any emptyLabel set in XML.
     */
    public void setEmptyType(int currentType){
        int emptyImageResource = getNoBodyImgResId();
        switch (currentType){
            case 0:
                emptyImageResource = getNoBodyImgResId();
                break;
            default:break;
        }
        setEmptyImage(emptyImageResource);
        emptyTitle.setText("");
    }
    
    public interface OnEmptyListener
    {
    }
    
    public void setOnEmptyListener(OnEmptyListener listener)
    {
        this.listener = listener;
    }
}
