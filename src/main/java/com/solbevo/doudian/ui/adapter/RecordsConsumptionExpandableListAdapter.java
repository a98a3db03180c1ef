/*
 * Backs an ExpandableListView of consumption records: groupTitle gives one title per group and
 * childMap gives each group's child strings, looked up by the group's position. The list view asks
 * getGroupCount and getChildrenCount for sizes, then getGroupView and getChildView for rows, each
 * reusing convertView when one is offered. Both data structures are held by reference, so a caller
 * that changes them must call notifyDataSetChanged.
 */
package com.solbevo.doudian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solbevo.doudian.R;

import java.util.List;
import java.util.Map;

/**
 * 消费记录：按月份分组（android的simple_expandable_list_item_1），每组的子项是支付方式
 * （item_consumption_record_childs的名称TextView）。childMap is keyed by group position.
 */
public class RecordsConsumptionExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> groupTitle;
    private Map<Integer, List<String>> childMap;

    public RecordsConsumptionExpandableListAdapter(Context context, List<String> groupTitle, Map<Integer, List<String>> childMap) {
        this.mContext = context;
        this.groupTitle = groupTitle;
        this.childMap = childMap;
    }

    @Override
    public int getGroupCount() {
        return groupTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // childMap needs a non-null list for every position from 0 to getGroupCount() - 1; a
        // missing key returns null here and throws NullPointerException.
        return childMap.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: with three groups they are 0, 1 and 2, and child ids restart at 0 in
        // every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is, so only its text is rebound below; the system
            // layout's TextView has the id android.R.id.text1.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(groupTitle.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_consumption_record_childs, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_consumption_record_childsTvName)).setText(childMap.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
