/*
 * Renders messages in a ListView, showing each sender's name, a time or date, and the message body
 * as HTML in a WebView. getView reuses the recycled row and rebinds the adapter's shared view
 * fields to it through ButterKnife before filling them. As a result, the fields always point at
 * the row being built.
 */
package com.quaravex.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.models.v1.Message;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.tools.Formatter;

import java.util.Calendar;
import java.util.List;

public class MessageListAdapter extends BaseAdapter{

    /**
     * The caller's list is kept as given, so count and items follow that list.
     */
    private List<Message> messageList;
    private LayoutInflater mInflater;
    private ConfigRepo configRepo;

    WebView messageText;
    TextView sender_name;
    TextView sender_time;

    public MessageListAdapter(Context context, List<Message> messageList, ConfigRepo configRepo) {
        this.messageList = messageList;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.configRepo = configRepo;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Message getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null){
            view = mInflater.inflate(R.layout.listitem_message, parent, false);
        }
        ButterKnife.bind(this, view);

        Message message = getItem(position);
		Calendar calendar = Calendar.getInstance();
		// Counts whole days: the absolute difference in milliseconds is divided by 86,400,000 in
		// long arithmetic, before the result becomes a float. A message 36 hours old gives 1 and
		// shows its time. One 50 hours old gives 2 and shows the long date.
		float days = (Math.abs(message.getCreatedAt().getTime() - calendar.getTime().getTime())/(1000*60*60*24));
		if(days > 1){
			sender_time.setText(Formatter.dateToLongDate(message.getCreatedAt(), -1));
		}else
			sender_time.setText(Formatter.dateToTime(message.getCreatedAt(), -1));
		sender_name.setText(message.getSender().getName());
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The head styles scale images to the row width and set the font; the message's HTML is
        // appended after them.
        String htmlString = " <head> <style>img{display: inline;height: auto;max-width:   100%;}</style> <style>body {font-family: 'Roboto';  }</style> </head>"+message.getMessage();
        messageText.loadDataWithBaseURL(null, htmlString, mimeType, encoding, null);
        messageText.setBackgroundColor(00000000);
        messageText.getSettings().setLoadWithOverviewMode(true);
        messageText.setScrollbarFadingEnabled(true);
        // JavaScript in the message HTML does not run and cannot open windows automatically.
        messageText.getSettings().setJavaScriptEnabled(false);
        messageText.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        return view;
    }

}
