package content;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.f1_2;
import androidx.fragment.app.x1_2;
import androidx.recyclerview.widget.l0_2;

import functions.TwoArgFunction;

import listener.ActionListener;

import com.calculator.converter.fast.MainActivity;
import com.calculator.converter.fast.fragment.LoanDetailFragment;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import compat.ViewCommand;
import compat.ViewCommandArgs;

import scroll.ScrollChangeListener;

import app.ads.ConsentDismissListener;

import checks.Checks;

import adapters.BaseBindingAdapter;

import java.util.concurrent.CountDownLatch;

// One object serving many single-method callbacks; kind picks the target where an interface is shared.
public final class CallbackAdapter implements f1_2, ActionListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ScrollChangeListener, SynchronizationGuard.CriticalSection, ViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, Transformer {
    /**
     * kind only matters in execute, run and then(Task); every other callback ignores it and casts
     * target directly.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        x1_2 owner = (x1_2) target;
        Checks.requireParam(owner, "this$0");
        owner.a();
    }

    @Override
    public final Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) target, (SessionEvent) obj);
    }

    @Override
    public final void b(Bundle bundle, String str) {
        TwoArgFunction function = (TwoArgFunction) target;
        Checks.requireParam(function, "$tmp0");
        Checks.requireParam(str, "p0");
        // The function takes the key first and the bundle second, the reverse of this callback's
        // order.
        function.invoke(str, bundle);
    }

    // Loads the next page of 20 items once the scroll view reaches its bottom.
    @Override
    public final void onScrolled(NestedScrollView nestedScrollView, int scrollY) {
        LoanDetailFragment fragment = (LoanDetailFragment) target;
        int defaultIndex = LoanDetailFragment.defaultIndex;
        Checks.requireParam(fragment, "this$0");
        Checks.requireParam(nestedScrollView, "v");
        // Bottom is exact equality of scrollY with content height minus viewport height, e.g. 2000
        // - 800 = 1200.
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            // page is advanced before slicing, so page n appends items (n-1)*20 up to n*20, e.g.
            // page 2 adds items 20 to 39.
            fragment.page++;
            // A full page is taken only while its end stays below the list size; otherwise the
            // remainder is appended.
            if (fragment.page * 20 < fragment.itemList.size()) {
                BaseBindingAdapter itemAdapter = fragment.adapter;
                if (itemAdapter == null) {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                itemAdapter.items.addAll(fragment.itemList.subList((fragment.page - 1) * 20, fragment.page * 20));
                l0_2 listAdapter = fragment.adapter;
                if (listAdapter == null) {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                listAdapter.notifyDataSetChanged();
            } else if ((fragment.page - 1) * 20 < fragment.itemList.size()) {
                BaseBindingAdapter itemAdapter = fragment.adapter;
                if (itemAdapter == null) {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                itemAdapter.items.addAll(fragment.itemList.subList((fragment.page - 1) * 20, fragment.itemList.size()));
                l0_2 listAdapter = fragment.adapter;
                if (listAdapter == null) {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final Object execute() {
        // Kinds 5, 6 and 7 pick the store or uploader; any other kind is treated as a
        // WorkInitializer target.
        switch (this.kind) {
            case 5:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 6:
                return ((EventStore) target).cleanUp();
            case 7:
                return Uploader.i((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity activity = (MainActivity) target;
        int initialZero = MainActivity.INITIAL_ZERO;
        Checks.requireParam(activity, "this$0");
        // The form is loaded and shown only when required, after the consent info update succeeds;
        // dismissal goes to a listener bound to the activity.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity));
    }

    @Override
    public final boolean perform(View view, ViewCommandArgs arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view);
    }

    @Override
    public final void run(Canvas canvas) {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 10 draws through MaskableFrameLayout; any other kind draws through NavigationView.
        switch (kind) {
            case 10:
                MaskableFrameLayout.a((MaskableFrameLayout) obj, canvas);
                return;
            default:
                NavigationView.a((NavigationView) obj, canvas);
                return;
        }
    }

    @Override
    public final Task then(Object obj) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) obj);
    }

    @Override
    public final Object then(Task task) {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 13 and 14 cast target to the coordinator or latch; any other kind expects target
        // to be a Task.
        switch (kind) {
            case 13:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) obj, task);
            case 14:
                return Utils.c((CountDownLatch) obj, task);
            default:
                return FirebaseRemoteConfig.h((Task) obj, task);
        }
    }
}
