/*
 * Base for recycler adapters. It holds the owning activity and three repository fields, which each
 * subclass fills by implementing inject(). The constructor stores the context, calls inject, then
 * records the concrete class name through Utils.CrashlyticsLog.
 */
package com.quaravex.controllers.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;

import javax.inject.Inject;

public abstract class BaseRecyclerAdapter<V extends RecyclerView.ViewHolder> extends
    RecyclerView.Adapter<V> {

    @Inject protected UserRepo userRepo;
    @Inject protected ConfigRepo configRepo;
    @Inject protected OrganizerRepo organizerRepo;
    /**
     * *****************************
     * Misc vars *
     * *****************************
     */

    protected BaseActivity context;

    public BaseRecyclerAdapter(BaseActivity context) {
        this.context = context;
        // inject runs inside the superclass constructor, before subclass field initializers and
        // constructor bodies. An override must therefore use only context, not subclass fields.
        inject();
        Utils.CrashlyticsLog(
            "BaseRecyclerAdapter initiated: " + BaseRecyclerAdapter.this.getClass()
                .getSimpleName());
    }

    /**
     * *****************************
     * Init/inject *
     * *****************************
     */

    //****************************************************************************************************************************
    protected abstract void inject();
}
