/*
 * Gives every item top and bottom offsets of twice space, and horizontal offsets that keep the
 * outer edges and the gaps between items equal.
 */
package id.norrolio.essence.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemTimeHorizontal extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemTimeHorizontal(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space*2;
        outRect.top = space*2;
        // With space 8, the first item gets a left offset of 16 and the others 8. Adjacent items
        // then sit 8 plus 8, or 16, apart, matching the outer edges.
        if(parent.getChildLayoutPosition(view) == 0){
            outRect.left = space*2;
        }else{
            outRect.left = space;
        }
        // The item-count check keeps an empty state from matching a view with no adapter position.
        if (state.getItemCount()>0 && parent.getChildAdapterPosition(view) == state.getItemCount()-1){
            outRect.right = space*2;
        }else{
            outRect.right = space;
        }
    }
}
