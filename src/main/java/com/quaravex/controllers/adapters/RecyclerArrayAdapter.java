/*
 * Shows a list of strings in a RecyclerView with a caller-chosen row layout and text view id, and
 * tracks which positions are selected. onBindViewHolder sets each row's text. When that text view
 * is a CheckedTextView, it also sets the check state and drawable from currentSelection. select
 * updates the set, and if the row is laid out it also updates the row's check mark directly
 * without rebinding. The selection set is the caller's own object, kept by reference and returned
 * by getCurrentSelection.
 */
package com.quaravex.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;

import java.util.List;
import java.util.Set;

public class RecyclerArrayAdapter extends BaseRecyclerAdapter<RecyclerArrayAdapter.RecyclerArrayAdapterViewHolder> {

    private final List<String> data;
    private final int layoutId;
    private final int textViewResource;
    /**
     * Holds positions, not strings, so its entries are indexes into data.
     */
    private final Set<Integer> currentSelection;
    /**
     * The list this adapter serves; select uses its layout manager to find the view currently
     * showing a position.
     */
    private final RecyclerView listView;

    public Set<Integer> getCurrentSelection() {
        return currentSelection;
    }

    @Override
    protected void inject() {
        context.getApp().inject(this);
    }

    public RecyclerArrayAdapter(BaseActivity context,
                                List<String> data,
                                int layoutId,
                                int textViewResource,
                                Set<Integer> currentSelection,
                                RecyclerView listView) {
        super(context);
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.textViewResource = textViewResource;
        this.currentSelection = currentSelection;
        this.listView = listView;
    }

    @Override
    public RecyclerArrayAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(layoutId, parent, false);
        return new RecyclerArrayAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerArrayAdapterViewHolder holder, int position) {
        holder.textView.setText(data.get(position));

        if (holder.textView instanceof CheckedTextView) {

            // A null selection set is treated as nothing selected when binding.
            if (currentSelection != null && currentSelection.contains(position)) {
                ((CheckedTextView) holder.textView).setChecked(true);
                ((CheckedTextView) holder.textView).setCheckMarkDrawable(R.drawable.ic_scan_in_check);
            } else {
                ((CheckedTextView) holder.textView).setChecked(false);
                ((CheckedTextView) holder.textView).setCheckMarkDrawable(R.drawable.empty);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void select(int position, boolean value) {
        // findViewByPosition returns null for a row that is not laid out. Then only the set
        // changes, and the next bind shows the new state.
        View item = listView.getLayoutManager() != null ? listView.getLayoutManager().findViewByPosition(position) : null;
        select(item, position, value);
    }

    private void select(View row, int position, boolean value) {
        if (value) {
            currentSelection.add(position);
        } else {
            // Set has only remove(Object), so the int is boxed and removes that position value; it
            // is not treated as an index the way List.remove(int) would be.
            currentSelection.remove(position);
        }
        // Only a row whose root view is itself a CheckedTextView is updated here; a
        // CheckedTextView nested inside the row is left for the next bind.
        if (row instanceof CheckedTextView) {
            setSelected((CheckedTextView)row, value);
        }
    }

    private void setSelected(CheckedTextView v, boolean value) {
        if (!value) {
            v.setCheckMarkDrawable(R.drawable.empty);
            v.setChecked(false);
        } else {
            v.setCheckMarkDrawable(R.drawable.ic_scan_in_check);
            v.setChecked(true);
        }
    }

    class RecyclerArrayAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public RecyclerArrayAdapterViewHolder(View itemView) {
            super(itemView);
            // The view with id textViewResource inside the inflated layoutId row; onBindViewHolder
            // checks whether it is a CheckedTextView.
            this.textView = (TextView) itemView.findViewById(textViewResource);
        }
    }
}
