/*
 * Adds spacing below the last item of a RecyclerView list, leaving every other offset at zero.
 */
package id.norrolio.essence.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemChatDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemChatDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without this guard, an empty list gives -1, the value a view without an adapter position
        // also reports, so such a view would get spacing.
        if(state.getItemCount()>0) {
            if (parent.getChildAdapterPosition(view) == state.getItemCount()-1){
                outRect.bottom = space;
            }
        }
    }
}
