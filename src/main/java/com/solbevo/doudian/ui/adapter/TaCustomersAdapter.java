/*
 * Feeds an expandable list in which each group is a customer and each child is one of that
 * customer's projects. Groups are read from groupTitle by position. Children are read from
 * childMap, using the same group position as the key, so once the map is non-empty it must hold a
 * list for every group index. Group and child rows reuse convertView and keep their looked-up
 * views in a holder stored as the view's tag. Group and child ids are plain positions.
 */
package com.solbevo.doudian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevo.doudian.R;
import com.solbevo.doudian.bean.StrictSelectionBean;
import com.solbevo.doudian.utils.ImageLoaderUtils;

import java.util.List;
import java.util.Map;

/**
 * TA的客户
 */
public class TaCustomersAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    /**
     * The caller's list and map objects are kept as given, not copied.
     */
    private List<StrictSelectionBean.CustomerArrData> groupTitle;
    private Map<Integer, List<StrictSelectionBean.ProjectArrData>> childMap;


    public TaCustomersAdapter(Context context, List<StrictSelectionBean.CustomerArrData> groupTitle, Map<Integer, List<StrictSelectionBean.ProjectArrData>> childMap) {
        this.mContext = context;
        this.groupTitle = groupTitle;
        this.childMap = childMap;
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups.
        return groupTitle != null && groupTitle.size() > 0 ? groupTitle.size() : 0;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero when the map is null or empty; otherwise childMap.get(groupPosition) must be
        // present, because size() is called on it directly.
        return childMap != null && childMap.size() > 0 ? childMap.get(groupPosition).size() : 0;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the same per-group list that getChildrenCount measures.
        return childMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position within its group only, so the first child of every group has id
        // 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Inflated without a parent, so layout params set on the XML root are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ta_customers, null);
            groupHolder = new GroupHolder();
            groupHolder.ta_customers_ivImage = (ImageView) convertView.findViewById(R.id.ta_customers_ivImage);
            groupHolder.ta_customers_tvTitle = (TextView) convertView.findViewById(R.id.ta_customers_tvTitle);
            groupHolder.ta_customers_tvOpen = (TextView) convertView.findViewById(R.id.ta_customers_tvOpen);
            groupHolder.ta_customers_IvOpen = (ImageView) convertView.findViewById(R.id.ta_customers_IvOpen);
            // The holder spares the findViewById calls when a view is reused; the else branch
            // reads it back.
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Logo and company name are cleared when empty, so a recycled header keeps neither.
        if (!TextUtils.isEmpty(groupTitle.get(groupPosition).getCompanyLogoUrl())) {
            ImageLoaderUtils.display(groupHolder.ta_customers_ivImage.getContext(),groupHolder.ta_customers_ivImage,groupTitle.get(groupPosition).getCompanyLogoUrl());
        } else {
            groupHolder.ta_customers_ivImage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(groupTitle.get(groupPosition).getCompanyName())) {
            groupHolder.ta_customers_tvTitle.setText(groupTitle.get(groupPosition).getCompanyName());

        } else {
            groupHolder.ta_customers_tvTitle.setText("");
        }
        // isExpanded is passed in on every redraw; expanded shows 收起 with iv_expand_close,
        // collapsed shows 展开 with iv_open.
        if (isExpanded) {
            groupHolder.ta_customers_tvOpen.setText("收起");
            groupHolder.ta_customers_IvOpen.setImageResource(R.mipmap.iv_expand_close);
        } else {
            groupHolder.ta_customers_tvOpen.setText("展开");
            groupHolder.ta_customers_IvOpen.setImageResource(R.mipmap.iv_open);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // Same reuse pattern as the group row, with a holder that has one text view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ta_customers_childs, null);
            childHolder = new ChildHolder();
            childHolder.item_ta_customers_childsTvName = (TextView) convertView.findViewById(R.id.item_ta_customers_childsTvName);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // An empty project name clears the text; the child at childPosition must exist in this
        // group's list.
        if (!TextUtils.isEmpty(childMap.get(groupPosition).get(childPosition).getProjectName())) {
            childHolder.item_ta_customers_childsTvName.setText(childMap.get(groupPosition).get(childPosition).getProjectName());
        } else {
            childHolder.item_ta_customers_childsTvName.setText("");
        }
        return convertView;
    }

    /**
     * Every child row can be selected or clicked.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Declared as a non-static inner class, so each holder also keeps a reference to its adapter.
     */
    private class GroupHolder {
        ImageView ta_customers_ivImage;
        TextView ta_customers_tvTitle;
        ImageView ta_customers_IvOpen;
        TextView ta_customers_tvOpen;
    }

    private class ChildHolder {
        TextView item_ta_customers_childsTvName;
    }

}
