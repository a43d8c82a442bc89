/*
 * Builds a grouped chord list in which each group shows a title and one child row holding a nested
 * RecyclerView of that group's chords. Each child bind creates a fresh ChordNameChildAdapter.
 * Tapping a chord stores it as selectedModel, reports it to the ChildSelectListener and rebinds
 * the whole outer list. Each rebind looks up selectedModel by id in its group's items to restore
 * the highlight, so one selected chord is shared across all groups.
 */
package com.prilania.tunerlite.ui.mime.chord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.prilania.tunerlite.widget.expandable.model.ChordGroup;
import com.prilania.tunerlite.entitys.ChordEntity;
import com.prilania.tunerlite.widget.expandable.adapter.BaseRecyclerViewAdapter;
import com.prilania.tunerlite.widget.view.SimplePaddingDecoration;
import com.xcdjl.wyyytyq.R;

import java.util.List;

public class ChordNameGroupAdapter extends BaseRecyclerViewAdapter<String, List<ChordEntity>, ChordNameHolder> {
    private LayoutInflater mInflater;
    private ChildSelectListener listener;
    private Context ctx;
    private ChordEntity selectedModel;
    private int selectedGroup = 0;

    public ChordNameGroupAdapter(Context context, List<ChordGroup<String, List<ChordEntity>>> groups, ChildSelectListener listener) {
        super(context, groups);
        mInflater = LayoutInflater.from(context);
        this.ctx = context;
        this.listener = listener;
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_chord_group, parent, false);
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_chord_group_title, parent, false);
    }

    /**
     * Lets the caller preset the highlighted chord; no rebind happens here, so the change shows on
     * the next bind.
     */
    public void selectedModel(int target, ChordEntity model) {
        selectedGroup = target;
        selectedModel = model;
    }

    @Override
    public ChordNameHolder createRealViewHolder(Context context, View itemView, int viewType) {
        return new ChordNameHolder(context, itemView, viewType);
    }

    @Override
    public void onBindChildpHolder(ChordNameHolder holder, final int groupPosition, final int childPosition, int shownPosition, List<ChordEntity> items) {
        final ChordNameChildAdapter childAdapter = new ChordNameChildAdapter(ctx, items, R.layout.item_chord_group_child);
        childAdapter.setOnItemClickLitener(new ChordNameChildAdapter.OnItemClickListener<ChordEntity>() {
            @Override
            public void onItemClick(View view, int position, ChordEntity item) {
                childAdapter.selectPosition(position);
                // Stored before the outer rebind so each group's bind pass can find this chord
                // again.
                selectedModel = childAdapter.getItem(position);
                if (listener != null)
                    listener.onChildSelected(groupPosition,childPosition, selectedModel);
                selectedGroup = groupPosition;
                // Each group rebinds with a new child adapter, so only a group whose items contain
                // the chord's id highlights it, and every other group shows no selection.
                ChordNameGroupAdapter.this.notifyDataSetChanged();
            }
        });
        holder.rv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        // The tag records that the decoration was already added; without this check, each rebind
        // of a recycled holder would stack another 10dp padding decoration.
        if(holder.rv.getTag()==null){
            SimplePaddingDecoration decoration = new SimplePaddingDecoration(ctx, SizeUtils.dp2px(10f));
            holder.rv.addItemDecoration(decoration);
            holder.rv.setTag(decoration);
        }
        holder.rv.setAdapter(childAdapter);
        // Stops at the first item with the same id; if none matches, the new child adapter keeps
        // its selection at -1.
        if (selectedModel != null) {
            for (int i = 0,len=items.size();i< len;i++){
                if(selectedModel.getId() == items.get(i).getId()){
                    childAdapter.selectPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onBindGroupHolder(ChordNameHolder holder, int groupPosition, int shownPosition, String title) {
        holder.tvTitle.setText(title);
    }

    @Override
    public boolean canExpandAll() {
        //都无法展开
        return false;
    }

    /**
     * childPosition is the child row index in the outer list, not the chord's index in the nested
     * list; the chord itself arrives as entity.
     */
    public interface ChildSelectListener {
        /**
         * 子节点数据被选中,将其回调
         */
        void onChildSelected(int groupPosition, int childPosition, ChordEntity entity);
    }
}
