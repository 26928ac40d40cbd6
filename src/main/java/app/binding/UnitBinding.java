/*
 * Binds a unit-conversion screen to a UnitFragment set as variable 3. Ten MutableLiveData fields
 * of the fragment are observed under local ids 0-9, and each id owns one dirty bit. Bit 0x400
 * marks a new fragment and bit 0x800 the first pass. executeBindings takes and clears the flags
 * under the lock, recomputes only the groups whose bit or bit 0x400/0x800 is set, re-registers
 * those LiveData observers, and pushes texts and visibility flags into the views. Nine click
 * listeners call handleClick, which forwards to the fragment: hide the keyboard, handle a deep
 * link, show the unit popup under the label, or select unit slot 0-3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import app.dialog.BaseNavFragment;
import app.util.ViewBindingUtils;
import com.calculator.converter.fast.R;
import com.calculator.converter.fast.data.UnitData;
import com.calculator.converter.fast.fragment.UnitFragment;
import com.calculator.converter.fast.view.InputView;
import com.calculator.converter.fast.view.NormalKeyboardView;
import kotlin.jvm.internal.Intrinsics;

public final class UnitBinding extends UnitBindingBase implements ClickHandler {
    /**
     * Maps R.id.firstEdit and R.id.secondEdit to slots 27 and 28, which are passed to the base
     * constructor as InputViews.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Bits 0-9 mark the observed LiveData fields as changed
    public long mDirtyFlags = -1L;
    public final ImageView mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final LinearLayout mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView16;
    public final LinearLayout mboundView18;
    public final TextView mboundView19;
    public final TextView mboundView20;
    public final TextView mboundView21;
    public final TextView mboundView23;
    public final TextView mboundView24;
    public final TextView mboundView25;
    public final ScrollView mboundView3;
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final LinearLayout mboundView9;
    public final ClickListener mCallback7;
    public final ClickListener mCallback3;
    public final ClickListener mCallback8;
    public final ClickListener mCallback4;
    public final ClickListener mCallback1;
    public final ClickListener mCallback9;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public final ClickListener mCallback2;

    static {
        viewIds.put(R.id.firstEdit, 27);
        viewIds.put(R.id.secondEdit, 28);
    }

    public UnitBinding(View view) {
        // 29 slots, indices 0 to 28; each mboundViewN below is read from slot N.
        this(view, mapBindings(null, view, 29, null, viewIds));
    }

    private UnitBinding(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (InputView) bindings[27], (InputView) bindings[22],
                (NormalKeyboardView) bindings[26], (TextView) bindings[2], (InputView) bindings[28],
                (InputView) bindings[17]);
        rootLayout.setTag(null);
        fourEdit.setTag(null);
        keyboard.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (LinearLayout) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (TextView) bindings[16];
        mboundView16.setTag(null);
        mboundView18 = (LinearLayout) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (TextView) bindings[19];
        mboundView19.setTag(null);
        mboundView20 = (TextView) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (TextView) bindings[21];
        mboundView21.setTag(null);
        mboundView23 = (TextView) bindings[23];
        mboundView23.setTag(null);
        mboundView24 = (TextView) bindings[24];
        mboundView24.setTag(null);
        mboundView25 = (TextView) bindings[25];
        mboundView25.setTag(null);
        mboundView3 = (ScrollView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (LinearLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (LinearLayout) bindings[9];
        mboundView9.setTag(null);
        label.setTag(null);
        thirdEdit.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        // Each listener carries the id handleClick switches on; executeBindings shows which view
        // gets which listener.
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        mCallback8 = new ClickListener(this, 8);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        // Bit 11 (0x800) is part of every mask in executeBindings(). This makes the first pass compute every
        // field and attach the click listeners. It replaces the -1 initializer.
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * Variable id 3 is the fragment; any other id is declined.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 3) {
            return false;
        }
        this.fragment = (UnitFragment) variable;
        synchronized (this) {
            // Bit 0x400 is part of every group mask, so a new fragment recomputes every group and
            // re-registers all ten LiveData on it. It is not part of 0x800, so the listeners are
            // not attached again.
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int id) {
        // Listener ids by view: 1 root, 4 mboundView3 and 5 mboundView4 hide the keyboard; 2
        // mboundView1 handles a deep link; 3 label opens the popup; 6 mboundView5, 7 mboundView9,
        // 8 mboundView13 and 9 mboundView18 select unit slots 0 to 3. With no fragment set, every
        // case does nothing.
        switch (id) {
            case 1:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        unitFragment.hideKeyboard();
                    }
                    break;
                }
            case 2:
                {
                    // handleDeepLink is reached through the BaseNavFragment type, which the
                    // UnitFragment assigned here must be.
                    BaseNavFragment baseFragment = this.fragment;
                    if (baseFragment != null) {
                        baseFragment.handleDeepLink();
                    }
                    break;
                }
            case 3:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        // Both the fragment's popup and its mBinding must be initialised; a
                        // missing one throws UninitializedPropertyAccessException with the
                        // property's name.
                        PopupWindow popView = unitFragment.getUnitPopup();
                        if (popView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("popView");
                            throw null;
                        }
                        UnitBindingBase binding = unitFragment.mBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The popup drops down under the label of the fragment's own mBinding.
                        popView.showAsDropDown(binding.label);
                    }
                    break;
                }
            case 4:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        unitFragment.hideKeyboard();
                    }
                    break;
                }
            case 5:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        unitFragment.hideKeyboard();
                    }
                    break;
                }
            case 6:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        unitFragment.selectUnit(0);
                    }
                    break;
                }
            case 7:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        unitFragment.selectUnit(1);
                    }
                    break;
                }
            case 8:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        unitFragment.selectUnit(2);
                    }
                    break;
                }
            case 9:
                {
                    UnitFragment unitFragment = this.fragment;
                    if (unitFragment != null) {
                        unitFragment.selectUnit(3);
                    }
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the ones passed to updateLiveDataRegistration in executeBindings, so
        // renumbering one side needs the same change on the other; for example id 5 is unitIndex
        // with bit 0x20. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeFocusedEditIndex((MutableLiveData) object, fieldId);
            case 1:
                return onChangeThirdConversionText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeConversionText((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSecondUnit((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSecondConversionText((MutableLiveData) object, fieldId);
            case 5:
                return onChangeUnitIndex((MutableLiveData) object, fieldId);
            case 6:
                return onChangeCategoryText((MutableLiveData) object, fieldId);
            case 7:
                return onChangeOneUnit((MutableLiveData) object, fieldId);
            case 8:
                return onChangeThreeUnit((MutableLiveData) object, fieldId);
            case 9:
                return onChangeFourthUnit((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true tells the caller a rebind is needed. The bit stays set until the next executeBindings()
     * pass clears it.
     */
    private boolean onChangeFocusedEditIndex(MutableLiveData focusedEditIndex, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId leaves the flags alone and returns false.
        // The same rule holds for the nine methods below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read thirdConversionText and write it to mboundView25 only.
     */
    private boolean onChangeThirdConversionText(MutableLiveData thirdConversionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 makes the next pass re-read conversionText into mboundView23.
     */
    private boolean onChangeConversionText(MutableLiveData conversionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 makes the next pass rebuild the second unit's name, hint and the visibility of
     * mboundView10, 11 and 12.
     */
    private boolean onChangeSecondUnit(MutableLiveData secondUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 makes the next pass re-read secondConversionText into mboundView24.
     */
    private boolean onChangeSecondConversionText(MutableLiveData secondConversionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 makes the next pass recompute which third and fourth rows are hidden.
     */
    private boolean onChangeUnitIndex(MutableLiveData unitIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 makes the next pass re-read unitTypeName into the label.
     */
    private boolean onChangeCategoryText(MutableLiveData categoryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 makes the next pass rebuild the first unit's name, hint and the visibility of
     * mboundView6, 7 and 8.
     */
    private boolean onChangeOneUnit(MutableLiveData oneUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 makes the next pass rebuild the third unit's views mboundView14, 15 and 16.
     */
    private boolean onChangeThreeUnit(MutableLiveData threeUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 makes the next pass rebuild the fourth unit's views mboundView19, 20 and 21.
     */
    private boolean onChangeFourthUnit(MutableLiveData fourthUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets no dirty bit, so the rebind it requests only acts on bits already pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until a pass clears the flags; any onChange method or setVariable makes
            // it true again.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps any bit set by an observer during this pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UnitFragment unitFragment = this.fragment;
        boolean secondUnitHasName;
        boolean hideThird;
        String secondUnitHint;
        String secondConversionText;
        String oneUnitName;
        String oneUnitHint;
        String threeUnitHint;
        String threeUnitName;
        String fourthUnitHint;
        boolean secondNameEmpty;
        boolean hideFourth;
        String categoryText;
        boolean oneUnitHasName;
        boolean threeUnitHasName;
        String fourthUnitName;
        String secondUnitName;
        boolean hideKeyboard;
        String thirdConversionText;
        String conversionText;
        boolean threeNameEmpty;
        boolean fourthUnitHasName;
        boolean fourthNameEmpty;
        boolean oneNameEmpty;
        // 0xfff covers bits 0 to 11. When none is set, every later mask test also fails, so the
        // defaults in the else branch never reach a view.
        if ((0xfffL & dirtyFlags) != 0L) {
            // Each group mask is its own bit plus 0x400 and 0x800; for example 0xc01 is 0x800 |
            // 0x400 | 0x1, so a change to one LiveData recomputes only its own group.
            if ((dirtyFlags & 0xc01L) != 0L) {
                MutableLiveData focusedEditIndex;
                if (unitFragment != null) {
                    focusedEditIndex = unitFragment.focusedEditIndex;
                } else {
                    focusedEditIndex = null;
                }
                // Points local id 0 at the current fragment's LiveData, replacing any earlier
                // observation, so later value changes call onFieldChange with id 0.
                updateLiveDataRegistration(0, focusedEditIndex);
                // safeUnbox turns a null Integer into 0, so only the value -1 sets hideKeyboard.
                // For example -1 gives true, while null, 0 or 2 give false.
                if (safeUnbox(focusedEditIndex != null ? (Integer) focusedEditIndex.getValue() : null) == -1) {
                    hideKeyboard = true;
                } else {
                    hideKeyboard = false;
                }
            } else {
                hideKeyboard = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                MutableLiveData thirdConversionData;
                if (unitFragment != null) {
                    thirdConversionData = unitFragment.thirdConversionText;
                } else {
                    thirdConversionData = null;
                }
                updateLiveDataRegistration(1, thirdConversionData);
                if (thirdConversionData != null) {
                    thirdConversionText = (String) thirdConversionData.getValue();
                } else {
                    thirdConversionText = null;
                }
            } else {
                thirdConversionText = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                MutableLiveData conversionData;
                if (unitFragment != null) {
                    conversionData = unitFragment.conversionText;
                } else {
                    conversionData = null;
                }
                updateLiveDataRegistration(2, conversionData);
                if (conversionData != null) {
                    conversionText = (String) conversionData.getValue();
                } else {
                    conversionText = null;
                }
            } else {
                conversionText = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                MutableLiveData secondUnit;
                if (unitFragment != null) {
                    secondUnit = unitFragment.secondUnit;
                } else {
                    secondUnit = null;
                }
                updateLiveDataRegistration(3, secondUnit);
                UnitData data;
                if (secondUnit != null) {
                    data = (UnitData) secondUnit.getValue();
                } else {
                    data = null;
                }
                String info;
                if (data != null) {
                    info = data.getInfo();
                    secondUnitName = data.getName();
                } else {
                    secondUnitName = null;
                    info = null;
                }
                // The hint is unit_hit_left + info + unit_hit_right. A null info is concatenated
                // as the four characters "null", since Java string concatenation prints null that
                // way.
                String leftHint = mboundView12.getResources().getString(R.string.unit_hit_left) + info;
                if (secondUnitName != null) {
                    // A null name counts as not empty. Then secondNameEmpty is false and
                    // secondUnitHasName is true, and the same holds for a non-empty name.
                    secondNameEmpty = secondUnitName.isEmpty();
                } else {
                    secondNameEmpty = false;
                }
                secondUnitHint = leftHint
                        + mboundView12.getResources().getString(R.string.unit_hit_right);
                secondUnitHasName = !secondNameEmpty;
            } else {
                secondUnitName = null;
                secondUnitHint = null;
                secondNameEmpty = false;
                secondUnitHasName = false;
            }
            if ((0xc10L & dirtyFlags) != 0L) {
                MutableLiveData secondConversionData;
                if (unitFragment != null) {
                    secondConversionData = unitFragment.secondConversionText;
                } else {
                    secondConversionData = null;
                }
                updateLiveDataRegistration(4, secondConversionData);
                if (secondConversionData != null) {
                    secondConversionText = (String) secondConversionData.getValue();
                } else {
                    secondConversionText = null;
                }
            } else {
                secondConversionText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                MutableLiveData unitIndexData;
                if (unitFragment != null) {
                    unitIndexData = unitFragment.unitIndex;
                } else {
                    unitIndexData = null;
                }
                updateLiveDataRegistration(5, unitIndexData);
                // A null value unboxes to 0.
                int unitIndex = safeUnbox(unitIndexData != null ? (Integer) unitIndexData.getValue() : null);
                // Trace: 0 or less hides both rows. 1 gives hideThird false and hideFourth true. 2
                // or more shows both rows.
                if (unitIndex < 2) {
                    hideThird = true;
                    hideFourth = true;
                } else {
                    hideThird = true;
                    hideFourth = false;
                }
                // Runs after the branch above, so for index 1 it overrides hideThird=true and only
                // the fourth row stays hidden.
                if (unitIndex >= 1) {
                    hideThird = false;
                }
            } else {
                hideThird = false;
                hideFourth = false;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                MutableLiveData categoryData;
                if (unitFragment != null) {
                    // The category text comes from the fragment's unitTypeName LiveData.
                    categoryData = unitFragment.unitTypeName;
                } else {
                    categoryData = null;
                }
                updateLiveDataRegistration(6, categoryData);
                if (categoryData != null) {
                    categoryText = (String) categoryData.getValue();
                } else {
                    categoryText = null;
                }
            } else {
                categoryText = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                MutableLiveData oneUnit;
                if (unitFragment != null) {
                    oneUnit = unitFragment.firstUnit;
                } else {
                    oneUnit = null;
                }
                updateLiveDataRegistration(7, oneUnit);
                UnitData data;
                if (oneUnit != null) {
                    data = (UnitData) oneUnit.getValue();
                } else {
                    data = null;
                }
                String info;
                if (data != null) {
                    oneUnitName = data.getName();
                    info = data.getInfo();
                } else {
                    info = null;
                    oneUnitName = null;
                }
                if (oneUnitName != null) {
                    oneNameEmpty = oneUnitName.isEmpty();
                } else {
                    oneNameEmpty = false;
                }
                // Same left + info + right hint as the second unit, with strings read through
                // mboundView8's resources.
                String leftHint = mboundView8.getResources().getString(R.string.unit_hit_left) + info;
                oneUnitHasName = !oneNameEmpty;
                oneUnitHint = leftHint
                        + mboundView8.getResources().getString(R.string.unit_hit_right);
            } else {
                oneUnitHint = null;
                oneUnitHasName = false;
                oneUnitName = null;
                oneNameEmpty = false;
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the third-unit group.
            if ((0xd00L & dirtyFlags) != 0L) {
                MutableLiveData threeUnit;
                if (unitFragment != null) {
                    threeUnit = unitFragment.thirdUnit;
                } else {
                    threeUnit = null;
                }
                updateLiveDataRegistration(8, threeUnit);
                UnitData data;
                if (threeUnit != null) {
                    data = (UnitData) threeUnit.getValue();
                } else {
                    data = null;
                }
                String info;
                if (data != null) {
                    info = data.getInfo();
                    threeUnitName = data.getName();
                } else {
                    threeUnitName = null;
                    info = null;
                }
                String leftHint = mboundView16.getResources().getString(R.string.unit_hit_left) + info;
                if (threeUnitName != null) {
                    threeNameEmpty = threeUnitName.isEmpty();
                } else {
                    threeNameEmpty = false;
                }
                threeUnitHint = leftHint
                        + mboundView16.getResources().getString(R.string.unit_hit_right);
                threeUnitHasName = !threeNameEmpty;
            } else {
                threeUnitHint = null;
                threeNameEmpty = false;
                threeUnitName = null;
                threeUnitHasName = false;
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, the fourth-unit group.
            if ((dirtyFlags & 0xe00L) != 0L) {
                MutableLiveData fourthUnit;
                if (unitFragment != null) {
                    fourthUnit = unitFragment.fourthUnit;
                } else {
                    fourthUnit = null;
                }
                updateLiveDataRegistration(9, fourthUnit);
                UnitData data;
                if (fourthUnit != null) {
                    data = (UnitData) fourthUnit.getValue();
                } else {
                    data = null;
                }
                String info;
                if (data != null) {
                    fourthUnitName = data.getName();
                    info = data.getInfo();
                } else {
                    info = null;
                    fourthUnitName = null;
                }
                if (fourthUnitName != null) {
                    fourthNameEmpty = fourthUnitName.isEmpty();
                } else {
                    fourthNameEmpty = false;
                }
                String leftHint = mboundView21.getResources().getString(R.string.unit_hit_left) + info;
                fourthUnitHasName = !fourthNameEmpty;
                fourthUnitHint = leftHint
                        + mboundView21.getResources().getString(R.string.unit_hit_right);
            } else {
                fourthNameEmpty = false;
                fourthUnitHasName = false;
                fourthUnitName = null;
                fourthUnitHint = null;
            }
        } else {
            secondUnitHasName = false;
            hideThird = false;
            oneNameEmpty = false;
            secondConversionText = null;
            oneUnitName = null;
            oneUnitHint = null;
            fourthUnitName = null;
            conversionText = null;
            thirdConversionText = null;
            fourthNameEmpty = false;
            fourthUnitHint = null;
            oneUnitHasName = false;
            secondNameEmpty = false;
            threeUnitHasName = false;
            secondUnitName = null;
            hideKeyboard = false;
            secondUnitHint = null;
            threeUnitName = null;
            hideFourth = false;
            categoryText = null;
            threeUnitHint = null;
            fourthUnitHasName = false;
            threeNameEmpty = false;
        }
        // Only the constructor sets bit 0x800, so the nine listeners are attached on the first
        // pass and not after a fragment change.
        if ((dirtyFlags & 0x800L) != 0L) {
            rootLayout.setOnClickListener(mCallback1);
            mboundView1.setOnClickListener(mCallback2);
            mboundView13.setOnClickListener(mCallback8);
            mboundView18.setOnClickListener(mCallback9);
            mboundView3.setOnClickListener(mCallback4);
            mboundView4.setOnClickListener(mCallback5);
            mboundView5.setOnClickListener(mCallback6);
            mboundView9.setOnClickListener(mCallback7);
            label.setOnClickListener(mCallback3);
        }
        // fourEdit and mboundView18 follow hideFourth. mboundView13 and thirdEdit follow
        // hideThird. Swapping these changes which rows appear for a given unitIndex.
        if ((dirtyFlags & 0xc20L) != 0L) {
            ViewBindingUtils.setGone(fourEdit, hideFourth);
            ViewBindingUtils.setGone(mboundView13, hideThird);
            ViewBindingUtils.setGone(mboundView18, hideFourth);
            ViewBindingUtils.setGone(thirdEdit, hideThird);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // Receives the hideKeyboard flag computed from focusedEditIndex, true only for -1.
            ViewBindingUtils.setGone(keyboard, hideKeyboard);
        }
        if ((0xc08L & dirtyFlags) != 0L) {
            // A named unit passes true for mboundView10 and false for mboundView11 and
            // mboundView12; an empty name reverses all three flags.
            ViewBindingUtils.setGone(mboundView10, secondUnitHasName);
            ViewBindingUtils.setGone(mboundView11, secondNameEmpty);
            TextViewBindingAdapter.setText(mboundView11, secondUnitName);
            ViewBindingUtils.setGone(mboundView12, secondNameEmpty);
            TextViewBindingAdapter.setText(mboundView12, secondUnitHint);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            // Same pattern as the second unit: mboundView14 takes threeUnitHasName, while
            // mboundView15 and mboundView16 take threeNameEmpty and receive the name and hint.
            ViewBindingUtils.setGone(mboundView14, threeUnitHasName);
            ViewBindingUtils.setGone(mboundView15, threeNameEmpty);
            TextViewBindingAdapter.setText(mboundView15, threeUnitName);
            ViewBindingUtils.setGone(mboundView16, threeNameEmpty);
            TextViewBindingAdapter.setText(mboundView16, threeUnitHint);
        }
        if ((0xe00L & dirtyFlags) != 0L) {
            // Same pattern for the fourth unit with mboundView19, mboundView20 and mboundView21.
            ViewBindingUtils.setGone(mboundView19, fourthUnitHasName);
            ViewBindingUtils.setGone(mboundView20, fourthNameEmpty);
            TextViewBindingAdapter.setText(mboundView20, fourthUnitName);
            ViewBindingUtils.setGone(mboundView21, fourthNameEmpty);
            TextViewBindingAdapter.setText(mboundView21, fourthUnitHint);
        }
        if ((0xc04L & dirtyFlags) != 0L) {
            // Each conversion text goes to its own view: conversionText to mboundView23, second to
            // mboundView24, third to mboundView25.
            TextViewBindingAdapter.setText(mboundView23, conversionText);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView24, secondConversionText);
        }
        if ((0xc02L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView25, thirdConversionText);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            // Same pattern for the first unit: mboundView6 takes oneUnitHasName, while mboundView7
            // and mboundView8 take oneNameEmpty and receive the name and hint.
            ViewBindingUtils.setGone(mboundView6, oneUnitHasName);
            ViewBindingUtils.setGone(mboundView7, oneNameEmpty);
            TextViewBindingAdapter.setText(mboundView7, oneUnitName);
            ViewBindingUtils.setGone(mboundView8, oneNameEmpty);
            TextViewBindingAdapter.setText(mboundView8, oneUnitHint);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // The label shows the category text, and is also the anchor for the popup opened by
            // listener id 3.
            TextViewBindingAdapter.setText(label, categoryText);
        }
    }
}
