package braverix.presents.locationalert;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A popup beside an anchor view with a row of action items, an icon and a title each. A click on
 * an item hands its action id to the OnSelectListener and closes the popup; every close runs the
 * DismissAction.
 */
public class QuickAction implements View.OnClickListener, PopupWindow.OnDismissListener {
	private final Context context;
	private final int orientation;
	private final ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnSelectListener selectListener;
	private DismissAction dismissAction;
	private PopupWindow window;

	/**
	 * The orientation is LinearLayout's: 0 lays the items out in a horizontal row.
	 */
	public QuickAction(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
	}

	public void addActionItem(ActionItem item) {
		actionItems.add(item);
	}

	public void setOnActionItemClickListener(OnSelectListener listener) {
		selectListener = listener;
	}

	public void setOnDismissListener(DismissAction action) {
		dismissAction = action;
	}

	public void show(View anchor) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(orientation);
		for (ActionItem item : actionItems) {
			TextView itemView = new TextView(context);
			itemView.setId(item.actionId);
			itemView.setText(item.title);
			itemView.setTextColor(Color.WHITE);
			itemView.setPadding(16, 8, 16, 8);
			itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
			itemView.setOnClickListener(this);
			row.addView(itemView);
		}
		window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
		window.setOutsideTouchable(true);
		window.setOnDismissListener(this);
		window.showAsDropDown(anchor);
	}

	public void onClick(View v) {
		selectListener.onSelect(v.getId());
		window.dismiss();
	}

	public void onDismiss() {
		dismissAction.showDismissed();
	}
}
