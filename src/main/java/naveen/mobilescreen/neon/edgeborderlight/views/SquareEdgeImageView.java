package naveen.mobilescreen.neon.edgeborderlight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A square ImageView (the editor's colour swatches): its height is its width.
 */
public class SquareEdgeImageView extends ImageView {

    public SquareEdgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
