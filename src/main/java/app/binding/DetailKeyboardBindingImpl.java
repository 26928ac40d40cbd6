/*
 * Binds a 44-view keyboard layout to a DetailKeyboardView kept in the inherited keyboardView
 * field, reading that view's typeData LiveData and sending its key presses. The constructor
 * collects the views, creates 33 numbered ClickListener objects, marks the first pass with bit 0x4
 * and asks for a rebind. executeBindings then registers the LiveData as observed field 0, picks
 * every drawable and row visibility from whether its value is 1, and attaches the listeners only
 * on that first pass. Later value changes reach onFieldChange, which sets bit 0x1 so the next pass
 * redraws. Taps go to handleClick, which reads keyboardView at tap time and forwards a fixed code.
 * The only state the threads share is dirtyFlags, which is always read and written under the
 * instance lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.view.DetailKeyboardView;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.ViewBindingUtils;
import callback.ClickHandler;
import callback.ClickListener;

/**
 * Binding for the detail keyboard layout. It switches every key's drawable between two sets by
 * whether the keyboard view's type is 1. It also routes each key tap through a numbered
 * ClickListener to handleKeyClick, which sends a key code to the keyboard view.
 */
public final class DetailKeyboardBindingImpl extends DetailKeyboardBinding implements ClickHandler {
    /**
     * Each view field is named after its slot in the bindings array; keyLabel34 is cast from
     * bindings[34] and keyLabel4 from bindings[4]. A layout change that moves a view to another
     * slot must rename or recast the field, or the cast in the constructor fails.
     */
    public final TextView keyLabel34;
    public final TextView keyLabel35;
    public final TextView keyLabel36;
    public final TextView keyLabel39;
    public final TextView keyLabel4;

    /**
     * Bit set of pending work: 0x1 when the observed type reports a change, and 0x4 for the first
     * pass, which attaches the listeners. executeBindings acts on any of the low three bits (mask
     * 0x7). Every read and write outside construction goes through synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * keyRow1, keyRow6 and keyRow11 are the only rows held here, and executeBindings touches them
     * only through ViewBindingUtils.setGone. They never get a listener or a drawable.
     */
    public final LinearLayout keyRow1;
    public final FrameLayout keyFrame10;
    public final LinearLayout keyRow11;
    public final TextView keyLabel12;
    public final TextView keyLabel13;
    public final TextView keyLabel14;
    public final TextView keyLabel15;
    public final FrameLayout keyFrame16;
    /**
     * The ImageView fields (indices 17, 19, 21, 23, 28, 33, 38 and 43) get images through
     * setImageDrawable, not backgrounds, and none of them gets a click listener of its own.
     */
    public final ImageView keyIcon17;
    public final FrameLayout keyFrame18;
    public final ImageView keyIcon19;
    public final TextView keyLabel2;
    public final FrameLayout keyFrame20;
    public final ImageView keyIcon21;
    public final FrameLayout keyFrame22;
    public final ImageView keyIcon23;

    public final TextView keyLabel24;
    public final TextView keyLabel25;
    public final TextView keyLabel26;
    public final FrameLayout keyFrame27;
    public final ImageView keyIcon28;
    public final TextView keyLabel29;
    public final TextView keyLabel3;
    public final TextView keyLabel30;
    public final TextView keyLabel31;
    public final FrameLayout keyFrame32;
    public final ImageView keyIcon33;
    public final FrameLayout keyFrame37;
    public final ImageView keyIcon38;

    public final TextView keyLabel40;
    public final TextView keyLabel41;
    public final FrameLayout keyFrame42;
    public final ImageView keyIcon43;
    public final TextView keyLabel5;
    public final LinearLayout keyRow6;

    public final TextView keyLabel7;
    public final TextView keyLabel8;
    public final FrameLayout keyFrame9;


    /**
     * Each keyListenerN is created with id N, and handleClick switches on that id. N tells nothing
     * about the view it ends up on: keyListener1 goes on rootLayout and keyListener33 goes on
     * keyFrame42. Only the attach block in executeBindings ties an id to a view.
     */
    public final ClickListener keyListener1;
    public final ClickListener keyListener2;

    public final ClickListener keyListener16;
    public final ClickListener keyListener17;

    public final ClickListener keyListener32;

    public final ClickListener keyListener8;
    public final ClickListener keyListener9;
    public final ClickListener keyListener10;
    public final ClickListener keyListener11;
    public final ClickListener keyListener12;
    public final ClickListener keyListener13;

    public final ClickListener keyListener3;
    public final ClickListener keyListener4;
    public final ClickListener keyListener5;
    public final ClickListener keyListener6;
    public final ClickListener keyListener7;

    public final ClickListener keyListener33;

    public final ClickListener keyListener25;

    public final ClickListener keyListener29;

    public final ClickListener keyListener14;
    public final ClickListener keyListener15;

    public final ClickListener keyListener18;
    public final ClickListener keyListener19;
    public final ClickListener keyListener20;

    public final ClickListener keyListener22;
    public final ClickListener keyListener23;
    public final ClickListener keyListener24;

    public final ClickListener keyListener21;

    public final ClickListener keyListener31;

    public final ClickListener keyListener26;
    public final ClickListener keyListener27;
    public final ClickListener keyListener28;

    public final ClickListener keyListener30;

    /**
     * The views to bind sit at indices 0 to 43 of the array. The index of each view must match the
     * cast applied to it in the private constructor.
     */
    public DetailKeyboardBindingImpl(View root) {
        // mapBindings is called with room for 44 slots. The null arguments pass no binding
        // component, no included-layout table and no extra id table, so only the tagged views fill
        // the array.
        this(root, mapBindings(null, root, 44, null, null));
    }

    /**
     * Collects the views, builds one click listener per key id and schedules the first binding
     * pass. A view of a different type at any index fails here with ClassCastException.
     */
    private DetailKeyboardBindingImpl(View root, Object[] bindings) {
        // Index 0 is the root and must be a LinearLayout.
        super(root, (LinearLayout) bindings[0]);
        // Each bound view has its tag cleared once it is collected, so code reading those tags
        // later gets null.
        rootLayout.setTag(null);

        // Slots 1 to 43 are each read exactly once. If the layout leaves a slot empty, the setTag
        // call right after its cast throws NullPointerException, so all 44 views must be present
        // and tagged.
        keyRow1 = (LinearLayout) bindings[1];
        keyRow1.setTag(null);

        keyFrame10 = (FrameLayout) bindings[10];
        keyFrame10.setTag(null);

        keyRow11 = (LinearLayout) bindings[11];
        keyRow11.setTag(null);

        keyLabel12 = (TextView) bindings[12];
        keyLabel12.setTag(null);

        keyLabel13 = (TextView) bindings[13];
        keyLabel13.setTag(null);

        keyLabel14 = (TextView) bindings[14];
        keyLabel14.setTag(null);

        keyLabel15 = (TextView) bindings[15];
        keyLabel15.setTag(null);

        keyFrame16 = (FrameLayout) bindings[16];
        keyFrame16.setTag(null);

        keyIcon17 = (ImageView) bindings[17];
        keyIcon17.setTag(null);

        keyFrame18 = (FrameLayout) bindings[18];
        keyFrame18.setTag(null);

        keyIcon19 = (ImageView) bindings[19];
        keyIcon19.setTag(null);

        keyLabel2 = (TextView) bindings[2];
        keyLabel2.setTag(null);

        keyFrame20 = (FrameLayout) bindings[20];
        keyFrame20.setTag(null);

        keyIcon21 = (ImageView) bindings[21];
        keyIcon21.setTag(null);

        keyFrame22 = (FrameLayout) bindings[22];
        keyFrame22.setTag(null);
        keyIcon23 = (ImageView) bindings[23];
        keyIcon23.setTag(null);

        keyLabel24 = (TextView) bindings[24];
        keyLabel24.setTag(null);
        keyLabel25 = (TextView) bindings[25];
        keyLabel25.setTag(null);
        keyLabel26 = (TextView) bindings[26];
        keyLabel26.setTag(null);

        keyFrame27 = (FrameLayout) bindings[27];
        keyFrame27.setTag(null);

        keyIcon28 = (ImageView) bindings[28];
        keyIcon28.setTag(null);

        keyLabel29 = (TextView) bindings[29];
        keyLabel29.setTag(null);
        keyLabel3 = (TextView) bindings[3];
        keyLabel3.setTag(null);
        keyLabel30 = (TextView) bindings[30];
        keyLabel30.setTag(null);
        keyLabel31 = (TextView) bindings[31];
        keyLabel31.setTag(null);

        keyFrame32 = (FrameLayout) bindings[32];
        keyFrame32.setTag(null);

        keyIcon33 = (ImageView) bindings[33];
        keyIcon33.setTag(null);

        keyLabel34 = (TextView) bindings[34];
        keyLabel34.setTag(null);
        keyLabel35 = (TextView) bindings[35];
        keyLabel35.setTag(null);
        keyLabel36 = (TextView) bindings[36];
        keyLabel36.setTag(null);

        keyFrame37 = (FrameLayout) bindings[37];
        keyFrame37.setTag(null);

        keyIcon38 = (ImageView) bindings[38];
        keyIcon38.setTag(null);

        keyLabel39 = (TextView) bindings[39];
        keyLabel39.setTag(null);
        keyLabel4 = (TextView) bindings[4];
        keyLabel4.setTag(null);
        keyLabel40 = (TextView) bindings[40];
        keyLabel40.setTag(null);
        keyLabel41 = (TextView) bindings[41];
        keyLabel41.setTag(null);

        keyFrame42 = (FrameLayout) bindings[42];
        keyFrame42.setTag(null);

        keyIcon43 = (ImageView) bindings[43];
        keyIcon43.setTag(null);

        keyLabel5 = (TextView) bindings[5];
        keyLabel5.setTag(null);
        keyRow6 = (LinearLayout) bindings[6];
        keyRow6.setTag(null);
        keyLabel7 = (TextView) bindings[7];
        keyLabel7.setTag(null);
        keyLabel8 = (TextView) bindings[8];
        keyLabel8.setTag(null);

        keyFrame9 = (FrameLayout) bindings[9];
        keyFrame9.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);

        // Each listener carries the id that handleKeyClick switches on. Ids run from 1 to 33 with
        // no gaps, and each must keep matching its case there.
        keyListener1 = new ClickListener(this, 1);
        keyListener2 = new ClickListener(this, 2);
        keyListener16 = new ClickListener(this, 16);
        keyListener17 = new ClickListener(this, 17);
        keyListener32 = new ClickListener(this, 32);
        keyListener8 = new ClickListener(this, 8);
        keyListener9 = new ClickListener(this, 9);
        keyListener10 = new ClickListener(this, 10);
        keyListener11 = new ClickListener(this, 11);
        keyListener12 = new ClickListener(this, 12);
        keyListener13 = new ClickListener(this, 13);
        keyListener3 = new ClickListener(this, 3);
        keyListener4 = new ClickListener(this, 4);
        keyListener5 = new ClickListener(this, 5);
        keyListener6 = new ClickListener(this, 6);
        keyListener7 = new ClickListener(this, 7);
        keyListener33 = new ClickListener(this, 33);
        keyListener25 = new ClickListener(this, 25);
        keyListener29 = new ClickListener(this, 29);
        keyListener14 = new ClickListener(this, 14);
        keyListener15 = new ClickListener(this, 15);
        keyListener18 = new ClickListener(this, 18);
        keyListener19 = new ClickListener(this, 19);
        keyListener20 = new ClickListener(this, 20);
        keyListener22 = new ClickListener(this, 22);
        keyListener23 = new ClickListener(this, 23);
        keyListener24 = new ClickListener(this, 24);
        keyListener21 = new ClickListener(this, 21);
        keyListener31 = new ClickListener(this, 31);
        keyListener26 = new ClickListener(this, 26);
        keyListener27 = new ClickListener(this, 27);
        keyListener28 = new ClickListener(this, 28);
        keyListener30 = new ClickListener(this, 30);

        // This replaces the -1 from the field initializer. Java runs that initializer only after
        // the base constructor returns, so the field still reads 0 during super(...).
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Every view and listener is assigned before this call, because the pass it schedules
        // reads all of them.
        requestRebind();
    }


    /**
     * Runs one binding pass. It takes and clears the pending bits, reads the keyboard type once,
     * and makes type 1 pick the first of every drawable pair and hide the three rows. Listeners
     * are attached only when the constructor's 0x4 bit is present. Every step works from one
     * snapshot of the flags and of keyboardView, so a change that arrives mid-pass is handled by
     * the next pass, not by this one.
     */
    @Override
    public final void executeBindings() {
        // This local shadows the field of the same name. Every bit set further down in this method
        // changes only the local copy, never the shared field, so hasPendingBindings is not
        // affected by them.
        long dirtyFlags;
        // Take and clear the flags under the same lock that onFieldChange() uses. A change reported while this
        // pass runs then sets fresh bits for the next pass instead of being wiped out by the
        // reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works from one view reference even if the field is replaced
        // while it runs.
        DetailKeyboardView keyboardView = this.keyboardView;
        // Only the three low bits decide whether anything is recomputed. For example, the first
        // pass has dirtyValue 4, and a pass caused by a LiveData change has dirtyValue 1. Either
        // one is nonzero and leads to a full recompute.
        long dirtyValue = dirtyFlags & 0x7L;
        // The drawable locals stay null when dirtyValue is 0. The block that applies them at the
        // end tests the same 0x7 mask, so these defaults are never written to a view.
        Drawable key25DrawableIcon = null;
        Drawable key36Drawable = null;
        Drawable key39Drawable = null;
        Drawable key4Drawable = null;
        Drawable key40Drawable = null;
        Drawable key12Drawable = null;
        Drawable key13Drawable = null;
        Drawable key14Drawable = null;
        Drawable key24Drawable = null;
        Drawable key15Drawable = null;
        Drawable key17Drawable = null;
        Drawable key19Drawable = null;
        Drawable key2Drawable = null;
        Drawable key43Drawable = null;
        Drawable key21Drawable = null;
        Drawable key23Drawable = null;
        Drawable key28Drawable = null;
        // type and typeGet stay null when keyboardView is null or its typeData has no value. The
        // null handling below relies on that.
        androidx.lifecycle.MutableLiveData type = null;
        Integer typeGet = null;
        Drawable key30Drawable = null;
        Drawable key31Drawable = null;
        Drawable key3Drawable = null;
        Drawable key33Drawable = null;
        Drawable key7Drawable = null;
        Drawable key8Drawable = null;
        Drawable key29Drawable = null;
        Drawable key34Drawable = null;
        Drawable key35Drawable = null;
        Drawable key38Drawable = null;
        Drawable key41Drawable = null;
        Drawable key5Drawable = null;
        Drawable key26Drawable = null;
        // false is the default outcome, so any type other than exactly 1 is treated the same as a
        // missing one.
        boolean basicType = false;
        if (dirtyValue != 0) {
            // Uses the local snapshot. With no keyboard view yet, type stays null and the
            // registration below drops any LiveData observed by an earlier pass.
            if (keyboardView != null) {
                type = keyboardView.typeData;
            }
            // This is called even when type is null, so the registration always follows the
            // current source. Id 0 here is the local field id that onFieldChange() checks.
            updateLiveDataRegistration(0, type);

            // A null keyboard view, a null type or a null value all unbox to 0, so they take the
            // non-1 branch below. That gives every key the second drawable of its pair and leaves
            // the rows shown.
            if (type != null) {
                // The value is cast to Integer. A LiveData that holds any other type throws
                // ClassCastException here, during the pass.
                typeGet = (Integer) type.getValue();
            }
            // basicType is true when the keyboard type is 1
            if (ViewDataBinding.safeUnbox(typeGet) == 1) {
                basicType = true;
            }
            // This repeats the test of the enclosing block, so inside that block the branch below
            // always runs.
            if (dirtyValue != 0) {
                // Type 1 sets 30 bits in the local copy, at the even positions 4 through 62. Any
                // other type sets the 30 odd positions 3 through 61. The later tests look only at
                // 0x4 and 0x7, which sit below all of these bits.
                if (basicType) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags |= 0x10000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags |= 0x1000000000000000L;
                    dirtyFlags |= 0x4000000000000000L;

                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlags |= 0x80000000000000L;
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags |= 0x2000000000000000L;
                }
            }
            // Every text key uses the same pair of backgrounds: the first id when the type is 1,
            // the second otherwise. For example, type 1 gives keyLabel25 the first background, and
            // any other type, including a missing one, gives it the second.
            if (basicType) {
                key25DrawableIcon = AppCompatResources.getDrawable(this.keyLabel25.getContext(), R.drawable.key_bg_basic);
            } else {
                key25DrawableIcon = AppCompatResources.getDrawable(this.keyLabel25.getContext(), R.drawable.key_bg_scientific);
            }
            // Each pick depends on basicType alone and writes its own local, so the order of these
            // blocks can change without changing the result.
            if (basicType) {
                key36Drawable = AppCompatResources.getDrawable(this.keyLabel36.getContext(), R.drawable.key_bg_basic);
            } else {
                key36Drawable = AppCompatResources.getDrawable(this.keyLabel36.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key39Drawable = AppCompatResources.getDrawable(this.keyLabel39.getContext(), R.drawable.key_bg_basic);
            } else {
                key39Drawable = AppCompatResources.getDrawable(this.keyLabel39.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key4Drawable = AppCompatResources.getDrawable(this.keyLabel4.getContext(), R.drawable.key_bg_basic);
            } else {
                key4Drawable = AppCompatResources.getDrawable(this.keyLabel4.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key40Drawable = AppCompatResources.getDrawable(this.keyLabel40.getContext(), R.drawable.key_bg_basic);
            } else {
                key40Drawable = AppCompatResources.getDrawable(this.keyLabel40.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key12Drawable = AppCompatResources.getDrawable(this.keyLabel12.getContext(), R.drawable.key_bg_basic);
            } else {
                key12Drawable = AppCompatResources.getDrawable(this.keyLabel12.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key13Drawable = AppCompatResources.getDrawable(this.keyLabel13.getContext(), R.drawable.key_bg_basic);
            } else {
                key13Drawable = AppCompatResources.getDrawable(this.keyLabel13.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key14Drawable = AppCompatResources.getDrawable(this.keyLabel14.getContext(), R.drawable.key_bg_basic);
            } else {
                key14Drawable = AppCompatResources.getDrawable(this.keyLabel14.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key24Drawable = AppCompatResources.getDrawable(this.keyLabel24.getContext(), R.drawable.key_bg_basic);
            } else {
                key24Drawable = AppCompatResources.getDrawable(this.keyLabel24.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key15Drawable = AppCompatResources.getDrawable(this.keyLabel15.getContext(), R.drawable.key_bg_basic);
            } else {
                key15Drawable = AppCompatResources.getDrawable(this.keyLabel15.getContext(), R.drawable.key_bg_scientific);
            }
            // Icon keys do not share the text-key pair; each has its own two images. The same rule
            // picks between them: the first id for type 1, the second otherwise.
            if (basicType) {
                key17Drawable = AppCompatResources.getDrawable(this.keyIcon17.getContext(), R.drawable.key_clear_basic);
            } else {
                key17Drawable = AppCompatResources.getDrawable(this.keyIcon17.getContext(), R.drawable.key_clear_scientific);
            }
            if (basicType) {
                key19Drawable = AppCompatResources.getDrawable(this.keyIcon19.getContext(), R.drawable.key_delete_basic);
            } else {
                key19Drawable = AppCompatResources.getDrawable(this.keyIcon19.getContext(), R.drawable.key_delete_scientific);
            }
            // keyLabel2 sits among the icon keys in this sequence, but it is a text key, so it
            // takes the shared background pair and not an icon pair.
            if (basicType) {
                key2Drawable = AppCompatResources.getDrawable(this.keyLabel2.getContext(), R.drawable.key_bg_basic);
            } else {
                key2Drawable = AppCompatResources.getDrawable(this.keyLabel2.getContext(), R.drawable.key_bg_scientific);
            }
            // keyIcon43 has its own two images, like the other icon keys. A new icon key needs its
            // own pair here, while a new text key reuses the shared background pair.
            if (basicType) {
                key43Drawable = AppCompatResources.getDrawable(this.keyIcon43.getContext(), R.drawable.key_equal_basic);
            } else {
                key43Drawable = AppCompatResources.getDrawable(this.keyIcon43.getContext(), R.drawable.key_equal_scientific);
            }
            if (basicType) {
                key21Drawable = AppCompatResources.getDrawable(this.keyIcon21.getContext(), R.drawable.key_percent_basic);
            } else {
                key21Drawable = AppCompatResources.getDrawable(this.keyIcon21.getContext(), R.drawable.key_percent_scientific);
            }
            if (basicType) {
                key23Drawable = AppCompatResources.getDrawable(this.keyIcon23.getContext(), R.drawable.key_divide_basic);
            } else {
                key23Drawable = AppCompatResources.getDrawable(this.keyIcon23.getContext(), R.drawable.key_divide_scientific);
            }
            if (basicType) {
                key28Drawable = AppCompatResources.getDrawable(this.keyIcon28.getContext(), R.drawable.key_multiply_basic);
            } else {
                key28Drawable = AppCompatResources.getDrawable(this.keyIcon28.getContext(), R.drawable.key_multiply_scientific);
            }
            // Each call asks AppCompatResources for a drawable using that view's own context, so
            // the themed resource comes from the view being styled.
            if (basicType) {
                key30Drawable = AppCompatResources.getDrawable(this.keyLabel30.getContext(), R.drawable.key_bg_basic);
            } else {
                key30Drawable = AppCompatResources.getDrawable(this.keyLabel30.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key31Drawable = AppCompatResources.getDrawable(this.keyLabel31.getContext(), R.drawable.key_bg_basic);
            } else {
                key31Drawable = AppCompatResources.getDrawable(this.keyLabel31.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key3Drawable = AppCompatResources.getDrawable(this.keyLabel3.getContext(), R.drawable.key_bg_basic);
            } else {
                key3Drawable = AppCompatResources.getDrawable(this.keyLabel3.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key33Drawable = AppCompatResources.getDrawable(this.keyIcon33.getContext(), R.drawable.key_subtract_basic);
            } else {
                key33Drawable = AppCompatResources.getDrawable(this.keyIcon33.getContext(), R.drawable.key_subtract_scientific);
            }
            if (basicType) {
                key7Drawable = AppCompatResources.getDrawable(this.keyLabel7.getContext(), R.drawable.key_bg_basic);
            } else {
                key7Drawable = AppCompatResources.getDrawable(this.keyLabel7.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key8Drawable = AppCompatResources.getDrawable(this.keyLabel8.getContext(), R.drawable.key_bg_basic);
            } else {
                key8Drawable = AppCompatResources.getDrawable(this.keyLabel8.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key29Drawable = AppCompatResources.getDrawable(this.keyLabel29.getContext(), R.drawable.key_bg_basic);
            } else {
                key29Drawable = AppCompatResources.getDrawable(this.keyLabel29.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key34Drawable = AppCompatResources.getDrawable(this.keyLabel34.getContext(), R.drawable.key_bg_basic);
            } else {
                key34Drawable = AppCompatResources.getDrawable(this.keyLabel34.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key35Drawable = AppCompatResources.getDrawable(this.keyLabel35.getContext(), R.drawable.key_bg_basic);
            } else {
                key35Drawable = AppCompatResources.getDrawable(this.keyLabel35.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key38Drawable = AppCompatResources.getDrawable(this.keyIcon38.getContext(), R.drawable.key_add_basic);
            } else {
                key38Drawable = AppCompatResources.getDrawable(this.keyIcon38.getContext(), R.drawable.key_add_scientific);
            }
            if (basicType) {
                key41Drawable = AppCompatResources.getDrawable(this.keyLabel41.getContext(), R.drawable.key_bg_basic);
            } else {
                key41Drawable = AppCompatResources.getDrawable(this.keyLabel41.getContext(), R.drawable.key_bg_scientific);
            }
            if (basicType) {
                key5Drawable = AppCompatResources.getDrawable(this.keyLabel5.getContext(), R.drawable.key_bg_basic);
            } else {
                key5Drawable = AppCompatResources.getDrawable(this.keyLabel5.getContext(), R.drawable.key_bg_scientific);
            }
            // After this block, all 30 drawable locals hold the pick for the current type: 22
            // text-key backgrounds and 8 icon images.
            if (basicType) {
                key26Drawable = AppCompatResources.getDrawable(this.keyLabel26.getContext(), R.drawable.key_bg_basic);
            } else {
                key26Drawable = AppCompatResources.getDrawable(this.keyLabel26.getContext(), R.drawable.key_bg_scientific);
            }
        }
        // The listeners are final and never change, so they only need attaching when bit 0x4 is
        // set, which the constructor does for the first pass. Listener ids do not follow view
        // indices: keyFrame10 gets id 9, keyFrame9 gets id 8, and the root layout gets id 1.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.keyListener1);
            this.keyFrame10.setOnClickListener(this.keyListener9);
            // keyLabel12 to keyLabel15 get ids 10 to 13, which handleClick turns into codes -21 to
            // -24. For example, keyLabel14 has id 12 and sends -23.
            this.keyLabel12.setOnClickListener(this.keyListener10);
            this.keyLabel13.setOnClickListener(this.keyListener11);
            this.keyLabel14.setOnClickListener(this.keyListener12);
            this.keyLabel15.setOnClickListener(this.keyListener13);
            // keyFrame16 and keyFrame18 get ids 14 and 15, which send -2 and -1. keyFrame20 and
            // keyFrame22 below get ids 16 and 17, which send -7 and -8.
            this.keyFrame16.setOnClickListener(this.keyListener14);
            this.keyFrame18.setOnClickListener(this.keyListener15);
            // The text keys at indices 2, 3, 4, 5, 7 and 8 get ids 2 to 7, so they send codes -13
            // to -18 in that order.
            this.keyLabel2.setOnClickListener(this.keyListener2);
            this.keyFrame20.setOnClickListener(this.keyListener16);
            this.keyFrame22.setOnClickListener(this.keyListener17);
            // Three groups of three text keys send positive codes: keyLabel24 to 26 send 7, 8 and
            // 9 (ids 18 to 20); keyLabel29 to 31 send 4, 5 and 6 (ids 22 to 24); keyLabel34 to 36
            // send 1, 2 and 3 (ids 26 to 28). keyLabel40, with id 31, sends 0.
            this.keyLabel24.setOnClickListener(this.keyListener18);
            this.keyLabel25.setOnClickListener(this.keyListener19);
            this.keyLabel26.setOnClickListener(this.keyListener20);
            // The remaining frames keyFrame27, keyFrame32, keyFrame37 and keyFrame42 get ids 21,
            // 25, 29 and 33, which send -10, -9, -11 and -12. keyLabel39 and keyLabel41 get ids 30
            // and 32, which send -4 and -5.
            this.keyFrame27.setOnClickListener(this.keyListener21);
            this.keyLabel29.setOnClickListener(this.keyListener22);
            this.keyLabel3.setOnClickListener(this.keyListener3);
            this.keyLabel30.setOnClickListener(this.keyListener23);
            this.keyLabel31.setOnClickListener(this.keyListener24);
            this.keyFrame32.setOnClickListener(this.keyListener25);
            this.keyLabel34.setOnClickListener(this.keyListener26);
            this.keyLabel35.setOnClickListener(this.keyListener27);
            this.keyLabel36.setOnClickListener(this.keyListener28);
            this.keyFrame37.setOnClickListener(this.keyListener29);
            this.keyLabel39.setOnClickListener(this.keyListener30);
            this.keyLabel4.setOnClickListener(this.keyListener4);
            this.keyLabel40.setOnClickListener(this.keyListener31);
            this.keyLabel41.setOnClickListener(this.keyListener32);
            this.keyFrame42.setOnClickListener(this.keyListener33);
            this.keyLabel5.setOnClickListener(this.keyListener5);
            this.keyLabel7.setOnClickListener(this.keyListener6);
            this.keyLabel8.setOnClickListener(this.keyListener7);
            this.keyFrame9.setOnClickListener(this.keyListener8);
        }
        // This also runs on the first pass, because 0x4 falls inside 0x7. If the keyboard view is
        // still null then, every key shows its non-type-1 drawable and rows 1, 6 and 11 start
        // shown.
        if ((dirtyFlags & 0x7L) != 0) {
            // Rows 1, 6 and 11 are gone only for type 1, so their visibility follows the same
            // switch as the drawables.
            ViewBindingUtils.setGone(this.keyRow1, basicType);
            ViewBindingUtils.setGone(this.keyRow11, basicType);
            // Text keys get their drawable as a background, and icon keys get it as an image. The
            // FrameLayout keys are given no drawable by this binding.
            this.keyLabel12.setBackground(key12Drawable);
            this.keyLabel13.setBackground(key13Drawable);
            this.keyLabel14.setBackground(key14Drawable);
            this.keyLabel15.setBackground(key15Drawable);
            this.keyIcon17.setImageDrawable(key17Drawable);
            this.keyIcon19.setImageDrawable(key19Drawable);
            this.keyLabel2.setBackground(key2Drawable);
            this.keyIcon21.setImageDrawable(key21Drawable);
            this.keyIcon23.setImageDrawable(key23Drawable);
            this.keyLabel24.setBackground(key24Drawable);
            this.keyLabel25.setBackground(key25DrawableIcon);
            this.keyLabel26.setBackground(key26Drawable);
            this.keyIcon28.setImageDrawable(key28Drawable);
            this.keyLabel29.setBackground(key29Drawable);
            this.keyLabel3.setBackground(key3Drawable);
            this.keyLabel30.setBackground(key30Drawable);
            this.keyLabel31.setBackground(key31Drawable);
            this.keyIcon33.setImageDrawable(key33Drawable);
            this.keyLabel34.setBackground(key34Drawable);
            this.keyLabel35.setBackground(key35Drawable);
            this.keyLabel36.setBackground(key36Drawable);
            this.keyIcon38.setImageDrawable(key38Drawable);
            this.keyLabel39.setBackground(key39Drawable);
            this.keyLabel4.setBackground(key4Drawable);
            this.keyLabel40.setBackground(key40Drawable);
            this.keyLabel41.setBackground(key41Drawable);
            this.keyIcon43.setImageDrawable(key43Drawable);
            this.keyLabel5.setBackground(key5Drawable);
            // Each call here touches a single view, so keyRow6 can be updated after the others
            // without affecting them. All three rows take the same basicType value in the same
            // pass.
            ViewBindingUtils.setGone(this.keyRow6, basicType);
            this.keyLabel7.setBackground(key7Drawable);
            this.keyLabel8.setBackground(key8Drawable);
        }
    }

    @Override
    public void invalidateAll() {
        // Only requests a new pass. dirtyFlags is left exactly as it is.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; the method always returns false.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first pass clears the 0x4 bit, and again
            // after each onFieldChange that sets 0x1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled here, which is the type LiveData registered in
        // executeBindings. Any other id returns false and leaves the flags alone.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData type = (androidx.lifecycle.MutableLiveData) object;
        // Only fieldId 0 marks the binding as changed. Any other fieldId returns false even for
        // the watched LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                // For example, with the flags at 0, a value change makes them 1.
                // hasPendingBindings then reports true, and the next pass gets dirtyValue 1, so it
                // recomputes every drawable but does not reattach the listeners.
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        // Returning true tells the data-binding runtime that this change needs a new pass.
        return changed;
    }

    /**
     * Turns a listener id into one onKey call on the current keyboard view. Each case reads
     * keyboardView at the moment of the tap, so taps that happen while it is null are dropped
     * without error. Every id maps to a fixed code no matter what the keyboard type is.
     */
    @Override
    public final void handleClick(int viewId) {
        // Ids 2 to 13 send -(id + 11); for example, id 5 sends -16. The other ids use the fixed
        // codes listed in their cases.
        switch (viewId) {
            // Id 1 comes from the root layout and makes no onKey call, so a tap there sends no key
            // code.
            case 1: {
                // Id 1 only checks for a non-null keyboard view and ends.
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.getClass();
                }
                break;
            }
            // Id 2 is the first of the run of ids 2 to 13, whose codes fall one step per id from
            // -13 to -24.
            case 2: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-13);
                }
                break;
            }
            case 3: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-14);
                }
                break;
            }
            case 4: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-15);
                }
                break;
            }
            case 5: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-16);
                }
                break;
            }
            case 6: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-17);
                }
                break;
            }
            case 7: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-18);
                }
                break;
            }
            case 8: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-19);
                }
                break;
            }
            case 9: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-20);
                }
                break;
            }
            case 10: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-21);
                }
                break;
            }
            case 11: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-22);
                }
                break;
            }
            case 12: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-23);
                }
                break;
            }
            case 13: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-24);
                }
                break;
            }
            // Ids 14 and 15 leave the -(id + 11) pattern and send -2 and -1.
            case 14: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-2);
                }
                break;
            }
            case 15: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-1);
                }
                break;
            }
            case 16: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-7);
                }
                break;
            }
            case 17: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-8);
                }
                break;
            }
            // Ids 18, 19 and 20 send positive codes 7, 8 and 9, for keyLabel24, keyLabel25 and
            // keyLabel26.
            case 18: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(7);
                }
                break;
            }
            case 19: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(8);
                }
                break;
            }
            case 20: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(9);
                }
                break;
            }
            // Id 21 is wired to keyFrame27.
            case 21: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-10);
                }
                break;
            }
            case 22: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    // Ids 22 to 24 send 4 to 6, for keyLabel29 to keyLabel31.
                    component.onKey(4);
                }
                break;
            }
            case 23: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(5);
                }
                break;
            }
            case 24: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(6);
                }
                break;
            }
            case 25: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-9);
                }
                break;
            }
            case 26: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    // Ids 26 to 28 send 1 to 3, for keyLabel34 to keyLabel36.
                    component.onKey(1);
                }
                break;
            }
            case 27: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(2);
                }
                break;
            }
            case 28: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(3);
                }
                break;
            }
            case 29: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-11);
                }
                break;
            }
            case 30: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-4);
                }
                break;
            }
            case 31: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    // Id 31 is wired to keyLabel40 and is the only id that sends code 0.
                    component.onKey(0);
                }
                break;
            }
            case 32: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-5);
                }
                break;
            }
            case 33: {
                DetailKeyboardView component = this.keyboardView;
                boolean hasComponent = (component != null);
                if (hasComponent) {
                    component.onKey(-12);
                }
                break;
            }
            // Ids outside 1 to 33, such as 0 or 34, do nothing. A new listener id needs its own
            // case here as well as a view in the attach block.
            default:
                break;
        }
    }
}
