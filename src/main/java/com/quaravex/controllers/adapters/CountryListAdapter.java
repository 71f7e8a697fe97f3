/*
 * ListView adapter that lists organisations by country and shows a checkmark on the one whose id
 * equals selectedOrganisationId. Country text is coloured with the theme's contrast colour.
 * setSelectedOrganisationId only stores the id, so visible rows change only after the caller
 * triggers a redraw, for example with notifyDataSetChanged.
 */
package com.quaravex.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.models.v2.Organisation;
import com.quaravex.tools.Theme;

import io.realm.RealmList;

public class CountryListAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater mInflater;
    private Theme theme;
    /**
     * The RealmList is held by reference, so the count and the items follow that list.
     */
    private RealmList<Organisation> organizations;
    private int selectedOrganisationId = 0;

    public CountryListAdapter(Context context, RealmList<Organisation> organisations,
        int selectedOrganisationId, Theme theme) {
        mInflater = LayoutInflater.from(context);
        this.organizations = organisations;
        this.selectedOrganisationId = selectedOrganisationId;
        this.theme = theme;
    }

    public void setSelectedOrganisationId(int selectedOrganisationId) {
        this.selectedOrganisationId = selectedOrganisationId;
    }

    @Override
    public int getCount() {
        return organizations.size();
    }

    @Override
    public Organisation getItem(int position) {
        return organizations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final Holder holder;

        Organisation organisation = getItem(position);
        // The Holder is stored in the view tag so recycled rows skip the findViewById lookups.
        if (view == null) {
            view = mInflater.inflate(R.layout.listitem_country, viewGroup, false);
            holder = new Holder();
            holder.countryName = (TextView) view.findViewById(R.id.countryName);
            holder.checkmark = (ImageView) view.findViewById(R.id.checkImage);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.countryName.setText(organisation.getCountry());

        // INVISIBLE rather than GONE keeps the checkmark's space, so rows keep the same layout
        // whether or not they are selected.
        if (selectedOrganisationId == organisation.getOrganisationId()) {
            holder.checkmark.setVisibility(View.VISIBLE);
        } else {
            holder.checkmark.setVisibility(View.INVISIBLE);
        }
        // The colour is set on every bind, so a recycled row takes the theme's current contrast
        // colour.
        holder.countryName.setTextColor(theme.contrast().resolved);

        return view;
    }

    private class Holder {

        public ImageView checkmark;
        public TextView countryName;
    }
}
