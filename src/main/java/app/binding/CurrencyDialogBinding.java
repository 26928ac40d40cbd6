/*
 * Base binding for the currency dialog layout. The constructor fixes the root LinearLayout and the
 * RecyclerView, while mDialog is filled in later through the subclass's setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CurrencyDialogFragment;

/**
 * adapter is not set by the constructor and stays null until assigned. recyclerView is the only
 * view besides the root.
 */
public abstract class CurrencyDialogBinding extends ViewDataBinding {
  /**
   * Read by the close click to dismiss the dialog; while null, clicks do nothing.
   */
  public CurrencyDialogFragment mDialog;
  public final
  LinearLayout rootLayout;
  public final
  RecyclerView recyclerView;
  public static final int DEFAULT_INDEX=0;

  public CurrencyDialogBinding(View root, LinearLayout rootLayout, RecyclerView recyclerView) {
    super(null, root, 0);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }
}
