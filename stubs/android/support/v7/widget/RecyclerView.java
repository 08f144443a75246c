package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the support library's RecyclerView: hands on to the framework's GridView, with
 * the layout manager's columns and the item decorations' offsets as spacing.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager.columns);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        Rect offsets = new Rect();
        // Offsets are read only once, with a null view. The support library asks again for each
        // item view as it lays it out.
        decoration.getItemOffsets(offsets, null, this, new State());
        setHorizontalSpacing(getHorizontalSpacing() + offsets.left + offsets.right);
        setVerticalSpacing(getVerticalSpacing() + offsets.top + offsets.bottom);
    }

    /** Shows the adapter's items; a holder is made once per view and bound per position. */
    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            private final Map<View, ViewHolder> holders = new HashMap<>();

            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = holders.get(convertView);
                if (holder == null) {
                    // The view type is always 0; the support library's Adapter takes it from
                    // getItemViewType, which this stub lacks.
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holders.put(holder.itemView, holder);
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    public abstract static class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** @return The bound position, or -1 if the holder is not bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int columns = 1;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
