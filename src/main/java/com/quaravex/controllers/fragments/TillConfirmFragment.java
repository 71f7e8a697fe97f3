/*
 * Shows the till basket for confirmation, with a row per item name and count, the formatted total
 * in the organization's currency, and two payment buttons. The basket and price come from the
 * TillManager singleton; each button stores the payment method there as "creditcard" or "cash",
 * then replaces the content with TillEmailFragment on the back stack, so Back returns here. The
 * toolbar total in the activity is cleared, since the total is shown in the body.
 */
package com.quaravex.controllers.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.tools.TillManager;

import java.util.LinkedHashMap;

public class TillConfirmFragment extends BaseFragment {


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstances) {
    View view = inflater.inflate(R.layout.fragment_till_confirm, container, false);


    // A copy in the source's iteration order, so the adapter shows a snapshot that later basket
    // changes do not touch.
    LinkedHashMap<String, Long> map = new LinkedHashMap<>();
    map.putAll(TillManager.getInstance().getBasketList());


    TextView toolbarTotalPrice = getActivity().findViewById(R.id.toolbar_totalprice);
    toolbarTotalPrice.setText("");

    listAdapterBasket adapter = new listAdapterBasket(getActivity(), map);


    // Price with correct format
    TextView priceTextView = (TextView) view.findViewById(R.id.textAmount);
    // Label, a space, then the formatted price.
    String priceText = configRepo.getValue("orgTillTotal") + " ";
    priceText += TicketTypeV2.formatPriceString(TillManager.getInstance().getPrice(), configRepo.getCurrentOrganization().getCurrency());
    priceTextView.setText(priceText);


    ListView list = view.findViewById(R.id.listViewBasketConfirm);
    list.setAdapter(adapter);



    Button btnCreditCard = (Button) view.findViewById(R.id.buttonCreditCard);
    btnCreditCard.setText(configRepo.getValue("orgTillCreditcard"));
    btnCreditCard.setOnClickListener(v -> {
      TillManager.getInstance().setPayment("creditcard");

      // The back-stack entry lets Back return to this confirmation.
      getFragmentManager().beginTransaction()
              .replace(R.id.fragmentcontent, new TillEmailFragment())
              .addToBackStack("TillEmailFragment")
              .commit();

    });

    Button btnCash = (Button) view.findViewById(R.id.buttonCash);
    btnCash.setText(configRepo.getValue("orgTillCash"));
    btnCash.setOnClickListener(v -> {
      TillManager.getInstance().setPayment("cash");

      getFragmentManager().beginTransaction()
              .replace(R.id.fragmentcontent, new TillEmailFragment())
              .addToBackStack("TillEmailFragment")
              .commit();

    });

    return view;
  }

  /**
   * Maps list positions to basket entries through a key array in map order; row i shows the i-th
   * key and its count.
   */
  public class listAdapterBasket extends BaseAdapter {

    private final Context context;

    /**
     * Starts empty, so a null map gives a count of 0 and getView is never asked for a row while
     * mKeys is still null.
     */
    private LinkedHashMap<String, Long> mData = new LinkedHashMap<String, Long>();
    private String[] mKeys;

    public listAdapterBasket(Context context, LinkedHashMap<String, Long> mData) {
      this.context = context;
      if (mData != null) {
        this.mData = mData;
        // Index i in this array is the i-th key in map order.
        mKeys = mData.keySet().toArray(new String[mData.size()]);
      }

    }

    @Override
    public int getCount() {
      return mData.size();
    }

    @Override
    public Object getItem(int i) {
      // Returns the count stored under the i-th key.
      return mData.get(mKeys[i]);
    }

    @Override
    public long getItemId(int i) {
      // The position itself serves as the id.
      return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {

      // The key array is rebuilt from the current map on each call.
      mKeys = mData.keySet().toArray(new String[mData.size()]);
      String key = mKeys[i];
      // A Long count of 2 becomes "2", shown as "2 x " beside the name.
      String value = getItem(i).toString(); // this is the count..

      // Recycled row views are reused; new ones are inflated only when none is passed in.
      if (view == null) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.listitem_till_confirmbasket, parent, false);
      }


      TextView textViewName = (TextView) view.findViewById(R.id.textBasketName);
      TextView textViewCount = (TextView) view.findViewById(R.id.textBasketCount);

      textViewCount.setText(value + " x ");
      textViewName.setText(key);

      return view;
    }
  }

}
