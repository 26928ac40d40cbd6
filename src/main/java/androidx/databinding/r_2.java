package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/** ViewDataBinding under its shrunk name, with the shrunk member names the bindings use. */
public abstract class r_2 extends ViewDataBinding {

    /** the root view (getRoot()) */
    public final View e;

    public r_2(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.e = root;
    }

    /** executeBindings */
    public void c() {
    }

    /** hasPendingBindings */
    public boolean g() {
        return false;
    }

    /** onFieldChange */
    public boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** setVariable */
    public boolean q(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        return g();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return k(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return q(variableId, variable);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    /** requestRebind */
    public void m() {
        requestRebind();
    }

    /** notifyPropertyChanged */
    public void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** executePendingBindings */
    public void d() {
        executePendingBindings();
    }

    /** setLifecycleOwner */
    public void p(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    /** updateLiveDataRegistration */
    public boolean r(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /** mapBindings without component and included layouts */
    public static Object[] j(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** inflateInternal */
    public static ViewDataBinding h(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** safeUnbox(Integer) */
    public static int n(Integer boxed) {
        return safeUnbox(boxed);
    }

    /** safeUnbox(Boolean) */
    public static boolean o(Boolean boxed) {
        return safeUnbox(boxed);
    }

    /** getColorFromResource */
    public static int f(int colorResId, View view) {
        return getColorFromResource(view, colorResId);
    }
}
