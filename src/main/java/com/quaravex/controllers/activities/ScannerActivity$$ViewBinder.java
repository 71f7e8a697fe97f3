/*
 * Binds the ScannerActivity view fields to views in its layout through the ButterKnife Finder, and
 * clears them again on unbind. bind first lets the BaseActivity binder bind its own fields. It
 * then looks up each view by resource id and casts it to the field's type. unbind clears the
 * superclass fields first, then nulls every field assigned here. The quoted field name passed with
 * each lookup lets a failed lookup or cast report which field it was.
 */
package com.quaravex.controllers.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.custom.ScannerButton;
import com.quaravex.controllers.custom.SlideDownBox;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

/**
 * Generic over T so the same bindings serve ScannerActivity and its subclasses, and it extends the
 * base binder so base fields are handled first.
 */
public class ScannerActivity$$ViewBinder<T extends ScannerActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Superclass bindings run first, so BaseActivity fields are set before any field below is
        // assigned.
        super.bind(finder, target, source);

        // findRequiredView fails when the id is absent from the inflated layout, so each field
        // bound this way must exist in every layout the activity uses. castView then checks the
        // found view against the field's type.
        target.stopScanner = (ScannerButton) finder.castView((View) finder.findRequiredView(source, R.id.stopScanner, "field 'stopScanner'"), R.id.stopScanner, "field 'stopScanner'");
        target.scannedTickets = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textScannedTickets, "field 'scannedTickets'"), R.id.textScannedTickets, "field 'scannedTickets'");
        target.lastSyncLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textLastSync, "field 'lastSyncLabel'"), R.id.textLastSync, "field 'lastSyncLabel'");
        target.flashLight = (ScannerButton) finder.castView((View) finder.findRequiredView(source, R.id.flashbutton, "field 'flashLight'"), R.id.flashbutton, "field 'flashLight'");
        target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textEventName, "field 'textName'"), R.id.textEventName, "field 'textName'");
        target.scanParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.scanParent, "field 'scanParent'"), R.id.scanParent, "field 'scanParent'");
        target.slideDownBox = (SlideDownBox) finder.castView((View) finder.findRequiredView(source, R.id.slideDownBox, "field 'slideDownBox'"), R.id.slideDownBox, "field 'slideDownBox'");
        target.searchPeople = (ScannerButton) finder.castView((View) finder.findRequiredView(source, R.id.buttonsearch, "field 'searchPeople'"), R.id.buttonsearch, "field 'searchPeople'");
        target.barcodeView = (CompoundBarcodeView) finder.castView((View) finder.findRequiredView(source, R.id.barcode_scanner, "field 'barcodeView'"), R.id.barcode_scanner, "field 'barcodeView'");
        target.offlineIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scanner_offline_icon, "field 'offlineIcon'"), R.id.scanner_offline_icon, "field 'offlineIcon'");
        target.scanSettings = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scanSettings, "field 'scanSettings'"), R.id.scanSettings, "field 'scanSettings'");
        target.custom_dropdown = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.custom_dropdown, "field 'custom_dropdown'"), R.id.custom_dropdown, "field 'custom_dropdown'");
        target.scanIn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.scanIn, "field 'scanIn'"), R.id.scanIn, "field 'scanIn'");
        target.scanOut = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.scanOut, "field 'scanOut'"), R.id.scanOut, "field 'scanOut'");
        target.scanInCheck = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scanInCheck, "field 'scanInCheck'"), R.id.scanInCheck, "field 'scanInCheck'");
        target.scanOutCheck = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scanOutCheck, "field 'scanOutCheck'"), R.id.scanOutCheck, "field 'scanOutCheck'");
        target.scanInTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scan_in_textview, "field 'scanInTextView'"), R.id.scan_in_textview, "field 'scanInTextView'");
        target.scanOutTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scan_out_textview, "field 'scanOutTextView'"), R.id.scan_out_textview, "field 'scanOutTextView'");
        target.terminalName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scanner_terminal_name, "field 'terminalName'"), R.id.scanner_terminal_name, "field 'terminalName'");
        target.backButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.scanner_back_button, "field 'backButton'"), R.id.scanner_back_button, "field 'backButton'");
        target.interceptLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.intercept_layout, "field 'interceptLayout'"), R.id.intercept_layout, "field 'interceptLayout'");
        // Optional lookup. The activity checks this field and expListView for null before using
        // them, and findOptionalView leaves the field null when the id is absent instead of
        // failing the bind.
        target.swipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findOptionalView(source, R.id.ticketsContainer, null), R.id.ticketsContainer, "field 'swipeRefresh'");
        target.expListView = (ExpandableListView) finder.castView((View) finder.findOptionalView(source, R.id.expandable_list_tickets, null), R.id.expandable_list_tickets, "field 'expListView'");
        // Required again, unlike the two optional lookups just above.
        target.emergencyModeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.emergency_mode_text, "field 'emergencyModeText'"), R.id.emergency_mode_text, "field 'emergencyModeText'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first. After unbind the activity holds no reference to any of
        // these views.
        super.unbind(target);

        target.stopScanner = null;
        target.scannedTickets = null;
        target.lastSyncLabel = null;
        target.flashLight = null;
        target.textName = null;
        target.scanParent = null;
        target.slideDownBox = null;
        target.searchPeople = null;
        target.barcodeView = null;
        target.offlineIcon = null;
        target.scanSettings = null;
        target.custom_dropdown = null;
        target.scanIn = null;
        target.scanOut = null;
        target.scanInCheck = null;
        target.scanOutCheck = null;
        target.scanInTextView = null;
        target.scanOutTextView = null;
        target.terminalName = null;
        target.backButton = null;
        target.interceptLayout = null;
        // The optional fields are cleared too, even when bind left them null.
        target.swipeRefresh = null;
        target.expListView = null;
        target.emergencyModeText = null;
    }
}
