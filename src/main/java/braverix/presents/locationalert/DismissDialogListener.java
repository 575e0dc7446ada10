/*
 * Click handler that dismisses the dialog it was built with; MainActivity's rate dialog puts it on
 * the rate button.
 */
package braverix.presents.locationalert;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener 
{
    private final Dialog dialog;
    
    DismissDialogListener(MainActivity activity,Dialog dialog) {
            this.dialog = dialog;
    }

    public final void onClick(View v){
        dialog.dismiss();
    }
}
