/*
 * Resolves Android data binding objects for this module's layouts. A layout resource id is first
 * turned into a small local index through layoutIdMap. getDataBinder then checks that the root
 * view's tag reads "layout/<name>_0" for that same layout and builds the matching binding class
 * over the view. Ids outside the map yield null, so the dependency mapper from collectDependencies
 * can handle them instead. getLayoutId goes the other way, from a root tag back to the resource
 * id, using reflection on R.layout and the same map to reject layouts not listed here.
 */
package com.calculator.converter.fast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.DateDialogBinding;
import app.binding.DateFragmentBindingImpl;
import app.binding.DetailKeyboardBindingImpl;
import app.binding.DetailDialogBindingImpl;
import app.binding.CurrencyConverterBinding;
import app.binding.CurrencyItemBinding;
import app.binding.CurrencyDialogBindingImpl;
import app.binding.DiscountBindingImpl;
import app.binding.EditLoanBinding;
import app.binding.ActivityMainBindingImpl;
import app.binding.FragmentCalculatorBindingImpl;
import app.binding.FragmentSettingBindingImpl;
import app.binding.HistoryBindingImpl;
import app.binding.HistoryItemBinding;
import app.binding.InputItemBindingImpl;
import app.binding.LoanDetailBinding;
import app.binding.LoanDetailItemBinding;
import app.binding.LoanFragmentBinding;
import app.binding.LoanItemBindingImpl;
import app.binding.MainMenuBinding;
import app.binding.NormalKeyboardBindingImpl;
import app.binding.UnitDialogBindingImpl;
import app.binding.ResultItemBindingImpl;
import app.binding.TipFragmentBinding;
import app.binding.UnitBinding;
import app.binding.UnitItemBindingImpl;
import app.binding.DateInputDialogBindingImpl;

/**
 * Binding lookup for this module's layouts. getDataBinder() returns null for any layout id not in
 * layoutIdMap; the mapper from collectDependencies covers the layouts of its own library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the local binding index used in getDataBinder().
   public static final SparseIntArray layoutIdMap = new SparseIntArray(27);

   static {
      // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder()
      // reads 0 as an unknown layout. Each index here must match its case there, and the capacity of 27
      // matches the number of entries.
      layoutIdMap.put(R.layout.activity_main, 1);
      layoutIdMap.put(R.layout.adapter_basic_history, 2);
      layoutIdMap.put(R.layout.adapter_currency_choose, 3);
      layoutIdMap.put(R.layout.adapter_loan_detail, 4);
      layoutIdMap.put(R.layout.adapter_loan_history, 5);
      layoutIdMap.put(R.layout.adapter_unit_choose, 6);
      layoutIdMap.put(R.layout.calculator_fragment, 7);
      layoutIdMap.put(R.layout.currency_dialog_fragment, 8);
      layoutIdMap.put(R.layout.currnecy_fragment, 9);
      layoutIdMap.put(R.layout.date_dialog_fragment, 10);
      layoutIdMap.put(R.layout.date_fragment, 11);
      layoutIdMap.put(R.layout.date_input_dialog_fragment, 12);
      layoutIdMap.put(R.layout.detail_dialog_fragment, 13);
      layoutIdMap.put(R.layout.discount_fragment, 14);
      layoutIdMap.put(R.layout.hisotry_fragment, 15);
      layoutIdMap.put(R.layout.home_fragment, 16);
      layoutIdMap.put(R.layout.loan_detail_fragment, 17);
      layoutIdMap.put(R.layout.loan_dialog_fragment, 18);
      layoutIdMap.put(R.layout.loan_fragment, 19);
      layoutIdMap.put(R.layout.setting_fragment, 20);
      layoutIdMap.put(R.layout.tip_fragment, 21);
      layoutIdMap.put(R.layout.unit_dialog_fragment, 22);
      layoutIdMap.put(R.layout.unit_fragment, 23);
      layoutIdMap.put(R.layout.view_detail_keyborad, 24);
      layoutIdMap.put(R.layout.view_input, 25);
      layoutIdMap.put(R.layout.view_normal_keyborad, 26);
      layoutIdMap.put(R.layout.view_unit_pop, 27);
   }

   /**
    * A fresh list is built on every call and holds the single base-adapters mapper from the data
    * binding library.
    */
   @Override
   public final List collectDependencies() {
      // The capacity of 1 matches the one dependency mapper added below.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   /**
    * Single-root case, where the lookup, the tag check and the construction happen in that order
    * and each failure differs: an unknown layout id gives null, a missing tag gives
    * RuntimeException, and a tag naming another layout gives IllegalArgumentException. For
    * example, R.layout.tip_fragment maps to 21, the root tag must equal "layout/tip_fragment_0",
    * and a TipFragmentBinding is built over the view. The component argument is not passed to any
    * binding constructor.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, which the next test treats as a layout
      // this mapper does not handle.
      int localizedLayoutId = layoutIdMap.get(layoutId);
      // Returning null here rather than throwing leaves the id open for another mapper to resolve.
      if (localizedLayoutId > 0) {
         // The tag is read once, and each case compares it against its own expected string.
         Object tag = view.getTag();
         if (tag != null) {
            // Each case pairs an index from the static block with one expected tag string and one
            // binding class. Adding a layout means adding a map entry with an unused index and a
            // case with the same number.
            return switch (localizedLayoutId) {
               // This arm only matters for an index the static block never stores, since the map
               // holds 1 to 27 and each of these has its own case.
               default -> null;
               case 1 -> {
                  // equals is called on the literal, so a tag that is not a String simply fails
                  // the comparison instead of throwing ClassCastException.
                  if(!"layout/activity_main_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                  } else {
                     yield new ActivityMainBindingImpl(view);
                  }
               }

               case 2 -> {
                  if(!"layout/adapter_basic_history_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for adapter_basic_history is invalid. Received: " + tag);
                  } else {
                     // The binding class is fixed by the case, not derived from the layout name;
                     // here adapter_basic_history produces HistoryItemBinding.
                     yield new HistoryItemBinding(view);
                  }
               }

               case 3 -> {
                  if(!"layout/adapter_currency_choose_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for adapter_currency_choose is invalid. Received: " + tag);
                  } else {
                     yield new CurrencyItemBinding(view);
                  }
               }

               case 4 -> {
                  if(!"layout/adapter_loan_detail_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for adapter_loan_detail is invalid. Received: " + tag);
                  } else {
                     yield new LoanDetailItemBinding(view);
                  }
               }

               case 5 -> {
                  if(!"layout/adapter_loan_history_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for adapter_loan_history is invalid. Received: " + tag);
                  } else {
                     yield new LoanItemBindingImpl(view);
                  }
               }

               case 6 -> {
                  if(!"layout/adapter_unit_choose_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for adapter_unit_choose is invalid. Received: " + tag);
                  } else {
                     yield new UnitItemBindingImpl(view);
                  }
               }

               case 7 -> {
                  if(!"layout/calculator_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for calculator_fragment is invalid. Received: " + tag);
                  } else {
                     yield new FragmentCalculatorBindingImpl(view);
                  }
               }

               case 8 -> {
                  if(!"layout/currency_dialog_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for currency_dialog_fragment is invalid. Received: " + tag);
                  } else {
                     yield new CurrencyDialogBindingImpl(view);
                  }
               }

               case 9 -> {
                  if(!"layout/currnecy_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for currnecy_fragment is invalid. Received: " + tag);
                  } else {
                     // Layout and tag spellings such as currnecy_fragment must match the resource
                     // name exactly, since the tag text is compared character for character.
                     yield new CurrencyConverterBinding(view);
                  }
               }

               case 10 -> {
                  if(!"layout/date_dialog_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for date_dialog_fragment is invalid. Received: " + tag);
                  } else {
                     yield new DateDialogBinding(view);
                  }
               }

               case 11 -> {
                  if(!"layout/date_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for date_fragment is invalid. Received: " + tag);
                  } else {
                     yield new DateFragmentBindingImpl(view);
                  }
               }

               case 12 -> {
                  if(!"layout/date_input_dialog_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for date_input_dialog_fragment is invalid. Received: " + tag);
                  } else {
                     yield new DateInputDialogBindingImpl(view);
                  }
               }

               case 13 -> {
                  if(!"layout/detail_dialog_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for detail_dialog_fragment is invalid. Received: " + tag);
                  } else {
                     yield new DetailDialogBindingImpl(view);
                  }
               }

               case 14 -> {
                  if(!"layout/discount_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for discount_fragment is invalid. Received: " + tag);
                  } else {
                     yield new DiscountBindingImpl(view);
                  }
               }

               case 15 -> {
                  if(!"layout/hisotry_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for hisotry_fragment is invalid. Received: " + tag);
                  } else {
                     yield new HistoryBindingImpl(view);
                  }
               }

               case 16 -> {
                  if(!"layout/home_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                  } else {
                     yield new MainMenuBinding(view);
                  }
               }

               case 17 -> {
                  if(!"layout/loan_detail_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for loan_detail_fragment is invalid. Received: " + tag);
                  } else {
                     yield new LoanDetailBinding(view);
                  }
               }

               case 18 -> {
                  if(!"layout/loan_dialog_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for loan_dialog_fragment is invalid. Received: " + tag);
                  } else {
                     yield new EditLoanBinding(view);
                  }
               }

               case 19 -> {
                  if(!"layout/loan_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for loan_fragment is invalid. Received: " + tag);
                  } else {
                     yield new LoanFragmentBinding(view);
                  }
               }

               case 20 -> {
                  if(!"layout/setting_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
                  } else {
                     yield new FragmentSettingBindingImpl(view);
                  }
               }

               case 21 -> {
                  if(!"layout/tip_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for tip_fragment is invalid. Received: " + tag);
                  } else {
                     yield new TipFragmentBinding(view);
                  }
               }

               case 22 -> {
                  if(!"layout/unit_dialog_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for unit_dialog_fragment is invalid. Received: " + tag);
                  } else {
                     yield new UnitDialogBindingImpl(view);
                  }
               }

               case 23 -> {
                  if(!"layout/unit_fragment_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for unit_fragment is invalid. Received: " + tag);
                  } else {
                     yield new UnitBinding(view);
                  }
               }

               case 24 -> {
                  if(!"layout/view_detail_keyborad_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for view_detail_keyborad is invalid. Received: " + tag);
                  } else {
                     yield new DetailKeyboardBindingImpl(view);
                  }
               }

               case 25 -> {
                  if(!"layout/view_input_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for view_input is invalid. Received: " + tag);
                  } else {
                     yield new InputItemBindingImpl(view);
                  }
               }

               case 26 -> {
                  if(!"layout/view_normal_keyborad_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for view_normal_keyborad is invalid. Received: " + tag);
                  } else {
                     yield new NormalKeyboardBindingImpl(view);
                  }
               }

               case 27 -> {
                  if(!"layout/view_unit_pop_0".equals(tag)) {
                     throw new IllegalArgumentException("The tag for view_unit_pop is invalid. Received: " + tag);
                  } else {
                     // view_unit_pop builds ResultItemBindingImpl, another case where the class
                     // name does not follow the layout name.
                     yield new ResultItemBindingImpl(view);
                  }
               }
            };
         } else {
            // A known layout id with an untagged root view throws rather than returning null as an
            // unknown layout would.
            throw new RuntimeException("view must have a tag");
         }
      } else {
         // Unknown layout ids fall through to null without touching the view.
         return null;
      }
   }

   /**
    * Multi-root variant. For a known layout it still requires a tag on the first view, then
    * returns null for every layout id, so none of these layouts gets a binding through this path.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // The length test comes first, so views[0] is never read from an empty array; &&
      // short-circuits before the map lookup.
      if (views.length != 0 && layoutIdMap.get(layoutId) > 0) {
         Object tag = views[0].getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }
      }

      return null;
   }

   /** The layout id for a root tag "layout/<name>_0", or 0 when the tag is not one of these layouts. */
   @Override
   public int getLayoutId(String tag) {
      // The "layout/" prefix and the "_0" suffix cannot overlap, so a passing tag is at least 9
      // characters long and the substring below cannot go out of bounds. A null tag returns 0
      // before any call is made on it.
      if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
         return 0;
      }
      try {
         // Strips the 7-character prefix and the 2-character suffix to get a field name, then
         // reads that static int field of R.layout. For "layout/tip_fragment_0" it reads
         // R.layout.tip_fragment, and getInt(null) works because the field is static.
         int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
         // A name that exists in R.layout but is absent from layoutIdMap still returns 0, so only
         // layouts this mapper can bind are reported.
         return layoutIdMap.get(layoutId) > 0 ? layoutId : 0;
      } catch (ReflectiveOperationException e) {
         // A tag naming no field of R.layout (NoSuchFieldException) or an inaccessible one ends
         // here as 0, the same answer as a malformed tag.
         return 0;
      }
   }

   /** The module keeps no BR names. */
   @Override
   public String convertBrIdToString(int localId) {
      return null;
   }
}
