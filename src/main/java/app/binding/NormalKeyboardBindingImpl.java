/*
 * Connects a calculator keypad layout to a NormalKeyboardView. It takes nineteen views out of the
 * mapped layout and gives each key a numbered ClickListener. Every click goes through handleClick,
 * which calls keyboard.onKeyPressed with a fixed code for that key. The mask in dirtyFlags records
 * which inputs changed: the constructor seeds it, and onFieldChange adds bits when either of the
 * two registered LiveData sources reports a change. executeBindings takes and clears the mask,
 * reloads only the parts it selects, and wires the listeners on the first pass. dirtyFlags is
 * shared between these methods and is always read and written while synchronized on this.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.view.NormalKeyboardView;

import androidx.appcompat.content.res.AppCompatResources;
import app.util.ViewBindingUtils;
import callback.ClickHandler;
import callback.ClickListener;

/**
 * Binds the number keyboard's keys to click listeners. Dirty bit 0x1 tracks getShowDetail(), 0x2
 * tracks showResult, and 0x8 requests listener wiring.
 */
public final class NormalKeyboardBindingImpl extends NormalKeyboardBinding implements ClickHandler {

    // views
    public final FrameLayout keyBackspace;
    /**
     * The view fields are assigned only in the private constructor, and their slot indexes do not
     * follow key order: for example, key7 comes from slot 1 and key0 from slot 8.
     */
    public final FrameLayout keyClear;
    public final FrameLayout keyDivide;
    public final FrameLayout keyEquals;
    public final FrameLayout keyMultiply;
    public final TextView keyDelete;
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView keyNegate;
    public final ImageView resultIcon;

    // listeners
    public final ClickListener clickListener1;
    /**
     * Each listener carries the id that handleClick receives, and the id is not the digit the key
     * shows. clickListener2 is set on key7 and produces code 7, while clickListener9 is set on
     * key0 and produces code 0. Changing an id here means changing the matching case in
     * handleClick and the wiring in executeBindings as well.
     */
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener4;
    public final ClickListener clickListener5;
    public final ClickListener clickListener6;
    public final ClickListener clickListener7;
    public final ClickListener clickListener8;
    public final ClickListener clickListener9;
    public final ClickListener clickListener10;
    public final ClickListener clickListener11;
    public final ClickListener clickListener12;
    public final ClickListener clickListener13;
    public final ClickListener clickListener14;
    public final ClickListener clickListener15;
    public final ClickListener clickListener16;
    public final ClickListener clickListener17;
    public final ClickListener clickListener18;

    // flags
    public long dirtyFlags = -1L;

    /**
     * The -1 from the field initializer is replaced with 0x8 before requestRebind, so the first
     * executeBindings pass sees 0x8 and not -1.
     */
    public NormalKeyboardBindingImpl(View root) {
        // 19 is the number of view slots; every index cast in the private constructor must stay
        // between 0 and 18.
        this(root, mapBindings(null, root, 19, null, null));
    }

    private NormalKeyboardBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the root. Each key's slot index is fixed, so moving a view in the layout means
        // rechecking every cast below.
        super(root, (LinearLayout) bindings[0]);
        this.root.setTag(null);

        // Each cast assumes a fixed widget type per slot, so a ClassCastException here means a
        // slot now holds a different kind of view, such as a TextView where a FrameLayout key is
        // expected.
        this.keyBackspace = (FrameLayout) bindings[16];
        this.keyBackspace.setTag(null);
        this.keyClear = (FrameLayout) bindings[13];
        this.keyClear.setTag(null);
        this.keyDivide = (FrameLayout) bindings[14];
        this.keyDivide.setTag(null);
        this.keyEquals = (FrameLayout) bindings[18];
        this.keyEquals.setTag(null);
        this.keyMultiply = (FrameLayout) bindings[15];
        this.keyMultiply.setTag(null);
        this.keyDelete = (TextView) bindings[12];
        this.keyDelete.setTag(null);
        this.key0 = (TextView) bindings[8];
        this.key0.setTag(null);
        this.key1 = (TextView) bindings[3];
        this.key1.setTag(null);
        this.key2 = (TextView) bindings[7];
        this.key2.setTag(null);
        this.key3 = (TextView) bindings[11];
        this.key3.setTag(null);
        this.key4 = (TextView) bindings[2];
        this.key4.setTag(null);
        this.key5 = (TextView) bindings[6];
        this.key5.setTag(null);
        this.key6 = (TextView) bindings[10];
        this.key6.setTag(null);
        this.key7 = (TextView) bindings[1];
        this.key7.setTag(null);
        this.key8 = (TextView) bindings[5];
        this.key8.setTag(null);
        this.key9 = (TextView) bindings[9];
        this.key9.setTag(null);
        this.keyNegate = (TextView) bindings[4];
        this.keyNegate.setTag(null);
        this.resultIcon = (ImageView) bindings[17];
        this.resultIcon.setTag(null);

        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);

        // listeners
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener4 = new ClickListener(this, 4);
        clickListener5 = new ClickListener(this, 5);
        clickListener6 = new ClickListener(this, 6);
        clickListener7 = new ClickListener(this, 7);
        clickListener8 = new ClickListener(this, 8);
        clickListener9 = new ClickListener(this, 9);
        clickListener10 = new ClickListener(this, 10);
        clickListener11 = new ClickListener(this, 11);
        clickListener12 = new ClickListener(this, 12);
        clickListener13 = new ClickListener(this, 13);
        clickListener14 = new ClickListener(this, 14);
        clickListener15 = new ClickListener(this, 15);
        clickListener16 = new ClickListener(this, 16);
        clickListener17 = new ClickListener(this, 17);
        clickListener18 = new ClickListener(this, 18);

        // invalidate the flags
        synchronized (this) {
            // 0x8 falls inside both the 0xd and 0xe masks, so the first pass wires the listeners
            // and also reads both LiveData sources.
            dirtyFlags = 0x8L;
        }

        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings: 0
     * for showDetailData and 1 for showResult. Only fieldId 0 sets a bit. Any other fieldId or
     * slot returns false and leaves the mask unchanged. Bits are ORed in, so several notifications
     * before one pass lead to a single refresh.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x1 falls inside mask 0xd, so the next pass re-reads showDetailData
                        // and reapplies the three visibility calls without rewiring the listeners.
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x2 falls only inside mask 0xe, so the next pass reloads the result
                        // icon and leaves key visibility as it is.
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Maps each listener id to a key code and passes it to keyboard.onKeyPressed. Digit keys pass
     * their own digit, and the other keys pass negative codes. A click is ignored when keyboard is
     * null, and ids outside 1 to 18 reach default and are ignored.
     */
    @Override
    public final void handleClick(int sourceId) {
        switch (sourceId) {
            // Listener 1 on the root is matched here so that clicks on the root are dropped
            // without action.
            case 1: {
                // the root itself has no key action
                break;
            }
            case 2: {
                // Read once into a local so the null check and the call see the same reference.
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(7);
                }
                break;
            }
            case 3: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(4);
                }
                break;
            }
            case 4: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(1);
                }
                break;
            }
            // Code -4 comes from keyNegate, the only key among the digit listeners 2 to 12 that
            // sends a negative code.
            case 5: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(-4);
                }
                break;
            }
            case 6: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(8);
                }
                break;
            }
            case 7: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(5);
                }
                break;
            }
            case 8: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(2);
                }
                break;
            }
            case 9: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(0);
                }
                break;
            }
            case 10: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(9);
                }
                break;
            }
            case 11: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(6);
                }
                break;
            }
            case 12: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(3);
                }
                break;
            }
            // Ids 13 to 18 belong to keyDelete, keyClear, keyDivide, keyMultiply, keyBackspace and
            // keyEquals in that order, and they send -5, -1, -2, -3, -6 and -7.
            case 13: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(-5);
                }
                break;
            }
            case 14: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(-1);
                }
                break;
            }
            case 15: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(-2);
                }
                break;
            }
            case 16: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(-3);
                }
                break;
            }
            case 17: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(-6);
                }
                break;
            }
            case 18: {
                NormalKeyboardView keyboardView = keyboard;
                boolean hasKeyboard = keyboardView != null;
                if (hasKeyboard) {
                    keyboardView.onKeyPressed(-7);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Calls requestRebind without touching dirtyFlags, so the pass that follows does only the work
     * whose bits are already set.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Returns false for every variable id, so the keyboard field that executeBindings and
     * handleClick read is never set through this method.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Uses the same lock as onFieldChange and executeBindings, so it sees the mask either
        // before or after a pass takes it, never partway through.
        synchronized (this) {
            // Any set bit counts as pending, including the listener-wiring bit 0x8.
            return dirtyFlags != 0;
        }
    }

    /**
     * Works in four steps, each chosen by the copied mask: load the LiveData values, wire the
     * listeners, set key visibility, set the icon. For example, after the constructor the mask is
     * 0x8; both 0x8 & 0xd and 0x8 & 0xe are nonzero, so every step runs. After a later showResult
     * change the mask is 0x2; 0x2 & 0xd is 0, so only the icon step runs.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change marked during this pass then
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Reading the field once into a local means every read in this pass uses the same
        // keyboard, even if the field is reassigned while the pass runs.
        NormalKeyboardView keyboard = this.keyboard;

        // flags
        boolean showDetailFlag = false;
        boolean showResultFlag = false;

        // sources
        LiveData<Boolean> hasResult;
        LiveData<Boolean> canDelete = null;

        // results
        boolean hasResultBool;

        // icons
        Drawable resultIconRes = null;

        // 0xf covers every bit that the constructor or onFieldChange can set. Each later step
        // tests a subset of 0xf, so a mask of 0 skips all of them.
        if ((dirtyFlags & 0xf) != 0) {
            // 0xd is 0x1 plus 0x4 plus 0x8. The detail source is re-read on its own change and on
            // the initial pass.
            if ((dirtyFlags & 0xd) != 0) {
                hasResult = null;
                // With no keyboard, canDelete stays null and showDetailFlag ends up false, so
                // showResultFlag becomes true.
                if (keyboard != null) {
                    canDelete = keyboard.showDetailData;
                }
                // Keeps slot 0 tied to the current source so its changes arrive in onFieldChange with id 0.
                updateLiveDataRegistration(0, canDelete);
                // A null keyboard or an unset value unboxes to false.
                showDetailFlag = safeUnbox(canDelete != null ? canDelete.getValue() : null);
                // showResultFlag is always the inverse of showDetailFlag, which the visibility
                // step relies on.
                showResultFlag = safeUnbox(!showDetailFlag);
            } else {
                hasResult = null;
            }

            // 0xe is 0x2 plus 0x4 plus 0x8, so the icon is refreshed on showResult changes and on
            // the initial pass.
            if ((dirtyFlags & 0xe) != 0) {
                if (keyboard != null) {
                    hasResult = keyboard.showResult;
                }
                updateLiveDataRegistration(1, hasResult);
                // A null source or value counts as false and selects the second drawable.
                hasResultBool = safeUnbox(hasResult != null ? hasResult.getValue() : null);
                if ((dirtyFlags & 0xe) != 0) {
                    dirtyFlags |= hasResultBool ? (1 << 5) : (1 << 4);
                }
                // The drawable is looked up against resultIcon's context every time this block
                // runs; no earlier result is kept between passes.
                if (hasResultBool) {
                    resultIconRes = AppCompatResources.getDrawable(resultIcon.getContext(), R.drawable.key_done);
                } else {
                    resultIconRes = AppCompatResources.getDrawable(resultIcon.getContext(), R.drawable.key_next);
                }
            }
        }

        if ((dirtyFlags & 0x8) != 0) {
            // Listeners are attached only on passes with 0x8 set; only the constructor sets that
            // bit.
            root.setOnClickListener(clickListener1);
            // These pairs must agree with handleClick: putting clickListenerN on a key makes that
            // key send the code of case N, so swapping two listeners also swaps the codes the two
            // keys send.
            key7.setOnClickListener(clickListener2);
            key6.setOnClickListener(clickListener11);
            key3.setOnClickListener(clickListener12);
            keyDelete.setOnClickListener(clickListener13);
            keyClear.setOnClickListener(clickListener14);
            keyDivide.setOnClickListener(clickListener15);
            keyMultiply.setOnClickListener(clickListener16);
            keyBackspace.setOnClickListener(clickListener17);
            keyEquals.setOnClickListener(clickListener18);
            key4.setOnClickListener(clickListener3);
            key1.setOnClickListener(clickListener4);
            keyNegate.setOnClickListener(clickListener5);
            key8.setOnClickListener(clickListener6);
            key5.setOnClickListener(clickListener7);
            key2.setOnClickListener(clickListener8);
            key0.setOnClickListener(clickListener9);
            key9.setOnClickListener(clickListener10);
        }

        // When 0xd is clear, both flags still hold their false defaults. Skipping this block keeps
        // those defaults from being applied to the three keys.
        if ((dirtyFlags & 0xd) != 0) {
            // Multiply and backspace are gone when detail is off and equals is gone when it is on, so
            // these keys trade places as the flag flips.
            ViewBindingUtils.setGone(keyMultiply, showResultFlag);
            ViewBindingUtils.setGone(keyBackspace, showResultFlag);
            ViewBindingUtils.setGone(keyEquals, showDetailFlag);
        }

        // When only 0xd was set, resultIconRes is still null, and this guard keeps that null off
        // the view.
        if ((dirtyFlags & 0xe) != 0) {
            // Runs on the same mask as the block that loaded resultIconRes, so the drawable set
            // here is always the one just chosen.
            resultIcon.setImageDrawable(resultIconRes);
        }
    }
}
