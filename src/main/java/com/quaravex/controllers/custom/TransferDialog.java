/*
 * Lets the user pick bought tickets for one event and transfer them to a recipient given by name
 * and email. The constructor loads the event's tickets from the default Realm, builds their labels
 * and pre-selects the ones whose ids were passed in. onCreate then injects userRepo, binds the
 * layout and wires the controls. Two lists are kept in step: selected holds indices into
 * boughtTicketV2s and tickets, and ticketIds holds the matching ids that transferTickets sends.
 * Whatever the outcome, the caller's callback is told, a follow-up alert is shown and this dialog
 * dismisses itself.
 */
package com.quaravex.controllers.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.TicketActivity;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransferDialog extends Dialog
{
	private BaseActivity       activity;
	private ConfigRepo         configRepo;
	private AsyncCallback<Boolean> callback;

	TextView           title;
	TextView            text;
	ImageButton closeButton;

	LinearLayout selectTickets;
	TextView selectTicketsText;

	TextInputLayout nameTextInputLayout;
	TextInputLayout emailTextInputLayout;
	TextInputEditText nameField;
	TextInputEditText emailField;

	Button confirmButton;

	private List<String> ticketIds = new ArrayList<>();

	private RealmResults<BoughtTicketV2> boughtTicketV2s;
	private long                         eventId   = 0;
	private CharSequence[]               tickets   = null;
	private List<Integer>                selected  = new ArrayList<>();
	@Inject UserRepo userRepo;

	public TransferDialog(BaseActivity activity, long eventId, List<String> ticketIds, ConfigRepo configRepo, AsyncCallback<Boolean> callback)
	{
		super(activity);
		this.activity = activity;
		this.eventId = eventId;
		this.configRepo = configRepo;
		this.callback = callback;
		// The ids are copied into this dialog's own list, so clearing and refilling ticketIds
		// later never touches the caller's list.
		this.ticketIds.addAll(ticketIds);

		boughtTicketV2s = Realm.getDefaultInstance()
			.where(BoughtTicketV2.class)
			.equalTo("eventId", eventId)
			.findAll();
		boughtTicketV2s.sort("typeId", Sort.DESCENDING);
		tickets = new CharSequence[boughtTicketV2s.size()];
		for (int i = 0; i < boughtTicketV2s.size(); i++)
		{
			BoughtTicketV2 t      = boughtTicketV2s.get(i);
			String         seatCategory = t.getSeatCategory();
			// The seat label is added only when the category is non-null, non-empty and not the
			// literal text "null". Otherwise the label has just two parts, such as "Adult |
			// 12345".
			if(seatCategory != null && !seatCategory.equals("") && !seatCategory.equals("null"))
			{
				tickets[i] = t.getTypeName() + " | " + t.getBarcode() + " | " + BoughtTicketV2.getNewSeatingLabel(configRepo, t);
			}
			else
			{
				tickets[i] = t.getTypeName() + " | " + t.getBarcode();
			}
			// This pre-selects index i when its ticket id was passed in. With selected non-empty,
			// updateViewState enables the confirm button as soon as the dialog opens.
			if (ticketIds.contains(boughtTicketV2s.get(i).getId()))
			{
				selected.add(i);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// userRepo is injected here rather than in the constructor, so it stays null until the
		// dialog is created. Nothing may use it earlier.
		this.activity.getApp().inject(this);

		// The window feature has to be requested before setContentView, or Android rejects the
		// request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_transfer);
		// Binding fills the view fields through TransferDialog$$ViewBinder. initLayout reads all
		// of them, so it must come after this call.
		ButterKnife.bind(this);
		initLayout();
	}

	private void initLayout()
	{
		title.setText(configRepo.getValue("uiTransferTicketsHeadline"));
		text.setText(configRepo.getValue("uiTransferTicketsExplanation"));
		emailTextInputLayout.setHint(configRepo.getValue("utilEmailPlaceHolder"));
		nameTextInputLayout.setHint(configRepo.getValue("utilNamePlaceHolder"));
		confirmButton.setText(configRepo.getValue("uiTransferTicketsHeadline"));

		closeButton.setOnClickListener(v -> dismiss());
		selectTickets.setOnClickListener(o -> showTicketsCheckbox());
		// The button does not check the selection itself. It can only be tapped once
		// updateViewState has enabled it, which requires at least one selected ticket.
		confirmButton.setOnClickListener(o ->
		{
			if (validateInput())
			{
				transferTickets();
			}
		});

		emailField.setOnEditorActionListener((v, actionId, evt)
			-> {
			// The keyboard path skips the disabled button, so it repeats the non-empty selection
			// check itself. Because && binds tighter than ||, this fires on an Enter key event or
			// on IME_ACTION_DONE. The listener returns false, leaving the event unconsumed.
			if ((evt != null && evt.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
				&& validateInput() && selected.size() > 0)
			{
				transferTickets();
			}

			return false;
		});

		updateViewState();
	}

	/**
	 * Returns true only when the trimmed name is non-empty and the trimmed email passes
	 * Utils.isValidEmail. Otherwise exactly one field gets focus and an error, checked in this
	 * order: empty name, then empty email, then invalid email. For example, name "  " with email
	 * "x" flags only the name.
	 */
	private boolean validateInput()
	{
		String name  = nameField.getText().toString().trim();
		String email = emailField.getText().toString().trim();

		if (Utils.isValidEmail(email) && name.length() > 0)
		{
			return true;
		}

		if (nameField.getText().toString().trim().length() == 0)
		{
			nameField.requestFocus();
			nameField.setError(configRepo.getValue("alertValidationNoNameHeader"));
		}
		else if (emailField.getText().toString().trim().length() == 0)
		{
			emailField.requestFocus();
			emailField.setError(configRepo.getValue("alertValidationNoEmailHeader"));
		}
		else
		{
			emailField.requestFocus();
			emailField.setError(configRepo.getValue("alertValidationNoValidEmailText"));
		}
		return false;
	}

	/**
	 * The alert is built on the activity, so it stays up after this dialog dismisses itself. On
	 * OK, if the user has no tickets left for the event and the host is a TicketActivity, that
	 * activity finishes. This happens on both the success and the error path.
	 */
	private void showDialog(String title, String msg)
	{
		new AlertDialog.Builder(activity)
			.setTitle(title)
			.setMessage(msg)
			.setPositiveButton(configRepo.getValue("ok"), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					if(userRepo.getTicketsFromEventId(eventId).size() == 0)
					{
						if(activity instanceof TicketActivity)
						{
							activity.finish();
						}
					}
				}
			})
			.show();
	}

	/**
	 * Sends ticketIds, not the selected indices, so the transfer depends on showTicketsCheckbox
	 * keeping the two lists in step. The progress dialog is closed on both callback paths before
	 * any alert is posted.
	 */
	private void transferTickets()
	{
		String name  = nameField.getText().toString().trim();
		String email = emailField.getText().toString().trim();

		ProgressDialog progressDialog = ProgressDialog.show(activity, null, configRepo.getValue("loadingScreen_fallback_1"), true);
		userRepo.transferTickets(this.eventId, this.ticketIds, name, email, new AsyncCallback<Boolean>()
		{
			@Override
			public void success(final Boolean isSuccessful)
			{
				Utils.dismissProgressDialog(activity, progressDialog);

				if (isSuccessful)
				{
					// Posting through runOnUiThread builds the alert on the UI thread, whatever
					// thread the callback arrives on.
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							showDialog(configRepo.getValue("utilSuccess"), configRepo.getValue("uiTransferTicketsSuccessful"));
						}
					});
				}
				else
				{
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							showDialog(configRepo.getValue("utilError"), configRepo.getValue("uiDefaultErrorMessage"));
						}
					});
				}

				// The caller is told before this dialog is dismissed. A false result is still
				// delivered through success, not failure.
				callback.success(isSuccessful);
				dismiss();
			}

			@Override
			public void failure(final Throwable error)
			{
				Utils.dismissProgressDialog(activity, progressDialog);
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						showDialog(configRepo.getValue("utilError"), configRepo.getValue("uiDefaultErrorMessage"));
					}
				});

				callback.failure(error);
				dismiss();
			}
		});
	}

	private void showTicketsCheckbox()
	{
		// The checkboxes are rebuilt from selected each time; toggles go to a copy that replaces
		// selected only when OK is pressed.
		List<Integer> pending = new ArrayList<>(selected);
		// The checked array is rebuilt from selected, so the list reopens with the last confirmed
		// choice. Toggles that were cancelled are not kept.
		boolean[] checked = new boolean[tickets.length];
		for (int i = 0; i < tickets.length; i++)
		{
			checked[i] = selected.contains(i);
		}

		new androidx.appcompat.app.AlertDialog.Builder(activity)
			.setTitle(configRepo.getValue("uiSelectTickets"))
			.setMultiChoiceItems(tickets, checked, (dialog, which, isChecked) ->
			{
				if (isChecked)
				{
					pending.add(which);
				}
				else if (pending.contains(which))
				{
					// Integer.valueOf makes this call remove(Object) rather than remove(int
					// index). For example, with pending [0, 3], unchecking item 3 removes the
					// value 3 instead of reading past the end.
					pending.remove(Integer.valueOf(which));
				}
			})
			.setPositiveButton(configRepo.getValue("ok"), (dialog, which)
				-> 					{
				// On OK, selected is replaced and ticketIds is rebuilt from it, index by index, so
				// both lists match. Their order follows the order in which items were checked.
				selected.clear();
				selected.addAll(pending);
				ticketIds.clear();
				if (selected.size() > 0)
				{
					for (int i : selected)
					{
						ticketIds.add(boughtTicketV2s.get(i).getId());
					}
				}
				updateViewState();
			})
			.create()
			.show();
	}

	/**
	 * With at least one ticket selected, the label reads the count, for example "2 " plus the
	 * configured suffix, and the confirm button is enabled at full opacity. Otherwise it shows the
	 * pick prompt and a disabled gray button at alpha 235.
	 */
	private void updateViewState()
	{
		if (selected.size() > 0)
		{
			selectTicketsText.setText(selected.size() + " " + configRepo.getValue("uiTicketsPicked"));
			Button confirm = confirmButton;
			confirm.setEnabled(true);
			confirm.setBackgroundResource(R.drawable.button_action_selector);
			confirm.setTextColor(ContextCompat.getColor(activity, R.color.white));
			confirm.getBackground().setAlpha(255);
		}
		else
		{
			selectTicketsText.setText(configRepo.getValue("uiPickTickets"));
			Button confirm = confirmButton;
			confirm.setEnabled(false);
			confirm.setBackgroundResource(R.color.gray);
			confirm.setTextColor(ContextCompat.getColor(activity, R.color.mediumLightGrey));
			confirm.getBackground().setAlpha(235);
		}
	}
}
