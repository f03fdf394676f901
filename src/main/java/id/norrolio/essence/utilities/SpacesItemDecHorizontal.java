/*
 * Pads a horizontal RecyclerView list: the first item gets left space and the last gets right
 * space. A single item gets both.
 */
package id.norrolio.essence.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecHorizontal extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecHorizontal(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item is found by layout position, while the last is found by adapter position
        // below.
        if(parent.getChildLayoutPosition(view) == 0){
            outRect.left = space;
        }
        if(state.getItemCount()>0) {
            if (parent.getChildAdapterPosition(view) == state.getItemCount()-1){
                outRect.right = space;
            }
        }
    }
}
