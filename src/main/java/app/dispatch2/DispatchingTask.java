/*
 * Pairs one target object with an int selector so that a single Function0 type can carry many
 * unrelated deferred actions: WorkManager enqueue and cancel-all work, list adapter helper setup
 * for three discover fragments, a fragment lookup, and several Ktor and kotlinx.serialization
 * helpers. The constructor only stores the pair. invoke casts the target to the type the chosen
 * branch expects, so a mismatched pair fails with ClassCastException only when invoked, not when
 * built. Branches that act for their side effects return Unit.INSTANCE, and the rest return what
 * the called code produces.
 */
package app.dispatch2;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.activity.result.ActivityResultCallerLauncherResultContractClosure2x1;
import androidx.fragment.app.Fragment;
import androidx.room.support.d;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.EnqueueUtilsKt;
import androidx.work.impl.utils.PreferenceUtils;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.cs.cachito.base.BaseViewBindingActivity;
import com.cs.cachito.ui.fragment.discover.CollectionModeFragment;
import com.cs.cachito.ui.fragment.discover.CollectionModeFragmentHelperClosure2x1;
import com.cs.cachito.ui.fragment.discover.MineModeFragment;
import com.cs.cachito.ui.fragment.discover.MineModeFragmentHelperClosure2x1;
import com.cs.cachito.ui.fragment.discover.RecommendModeFragment;
import com.cs.cachito.ui.fragment.discover.RecommendModeFragmentHelperClosure2x1;
import com.cs.cachito.ui.fragment.free.FreeConfigMbFragment;
import com.cs.cachito.ui.fragment.free.FreeConfigModeMbFragment;
import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.cio.CIOHeaders;
import io.ktor.http.content.OutgoingContent;
import io.ktor.http.parsing.ParserDslKt;
import io.ktor.util.cio.FileChannelsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KType;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

// Runs one of several deferred actions on the target, selected by kind.
public final class DispatchingTask implements Function0<Object> {

    /**
     * Selects the branch in invoke; 0 to 17 name specific actions and every other value falls
     * through to the default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchingTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object invoke() {
        final Object object = target;

        switch (kind) {
            case 0:
                return ParserDslKt.a((Function1) object);
            case 1:
                return new ActivityResultCallerLauncherResultContractClosure2x1(
                        (ActivityResultCallerLauncher) object);
            case 2:
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) object;
                owner.getLifecycle().addObserver(new Recreator(owner));
                return Unit.INSTANCE;
            case 3:
                WorkContinuationImpl other = (WorkContinuationImpl) object;
                // A fresh HashSet is passed on each call, and when the check returns true the
                // continuation is rejected before anything touches the database.
                if (WorkContinuationImpl.a(other, new HashSet())) {
                    throw new IllegalStateException(
                            "WorkContinuation has cycles (" + other + ")");
                } else {
                    WorkManagerImpl workManagerImpl = other.getWorkManagerImpl();
                    WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                    // b opens the bracket that l and f close; f sits in finally so it runs even
                    // when the enqueue steps throw, while l is reached only if both of them
                    // succeed.
                    workDatabase.b();
                    boolean needsScheduling;
                    try {
                        EnqueueUtilsKt.a(workDatabase, workManagerImpl.getConfiguration(), other);
                        needsScheduling = EnqueueRunnable.a(other);
                        workDatabase.l();
                    } finally {
                        workDatabase.f();
                    }

                    // Scheduling runs after f, and only when EnqueueRunnable.a reported true,
                    // using the manager's configuration, database and scheduler list.
                    if (needsScheduling) {
                        WorkManagerImpl workManagerImpl1 = other.getWorkManagerImpl();
                        Schedulers.b(workManagerImpl1.getConfiguration(),
                                workManagerImpl1.getWorkDatabase(), workManagerImpl1.getSchedulers());
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                return ((PreferenceUtils) object).getLastCancelAllTimeMillis();
            case 5:
                Context appContext = ((WorkManagerImpl) object).getApplicationContext();
                // On API 34 and above the scheduler returned by JobSchedulerExtKt.b is cleared
                // first; the per-job cancel below runs on every API level.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobScheduler scheduler35 = JobSchedulerExtKt.b(appContext);
                    scheduler35.cancelAll();
                }

                Object jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
                ArrayList allJobIds = SystemJobScheduler.d(appContext,
                        (JobScheduler) jobScheduler);
                // A null or empty list skips the loop; otherwise each JobInfo's id is passed to
                // SystemJobScheduler.b on the default jobscheduler service.
                if (allJobIds != null && !allJobIds.isEmpty()) {
                    for (Object next : allJobIds) {

                        SystemJobScheduler.b((JobScheduler) jobScheduler,
                                ((JobInfo) next).getId());
                    }
                }

                ((WorkManagerImpl) object).getWorkDatabase().s().y();
                // After the job cleanup and the database call, Schedulers.b runs with the same
                // configuration, database and schedulers as the enqueue branch uses.
                Schedulers.b(((WorkManagerImpl) object).getConfiguration(),
                        ((WorkManagerImpl) object).getWorkDatabase(),
                        ((WorkManagerImpl) object).getSchedulers());
                return Unit.INSTANCE;
            // Runs the wrapped Function0 and drops its result, so callers of this branch always
            // receive Unit.
            case 6:
                ((Function0) object).invoke();
                return Unit.INSTANCE;
            case 7:
                return BaseViewBindingActivity.isLightModeOf((BaseViewBindingActivity) object);
            case 8:
                // The three discover fragments share this setup: a helper built over the
                // fragment's discover adapter, with a fragment-specific closure passed to
                // builder.b, and a preload size of 1 set only when the built helper has a trailing
                // load state adapter.
                QuickAdapterHelper.Builder builder4 = new QuickAdapterHelper.Builder(
                        ((CollectionModeFragment)object).getDiscoverAdapter());
                builder4.b(new CollectionModeFragmentHelperClosure2x1((CollectionModeFragment)object));
                QuickAdapterHelper helper4 = builder4.a();
                TrailingLoadStateAdapter trailingLoadStateAdapter4 = helper4.getTrailingLoadStateAdapter();
                if (trailingLoadStateAdapter4 != null) {
                    trailingLoadStateAdapter4.setPreloadSize(1);
                }

                return helper4;
            case 9:
                QuickAdapterHelper.Builder builder3 = new QuickAdapterHelper.Builder(
                        ((MineModeFragment)object).getDiscoverAdapter());
                builder3.b(new MineModeFragmentHelperClosure2x1((MineModeFragment)object));
                QuickAdapterHelper helper3 = builder3.a();
                TrailingLoadStateAdapter trailingLoadStateAdapter3 = helper3.getTrailingLoadStateAdapter();
                if (trailingLoadStateAdapter3 != null) {
                    trailingLoadStateAdapter3.setPreloadSize(1);
                }

                return helper3;
            case 10:
                QuickAdapterHelper.Builder builder2 = new QuickAdapterHelper.Builder(
                        ((RecommendModeFragment)object).getDiscoverAdapter());
                builder2.b(new RecommendModeFragmentHelperClosure2x1((RecommendModeFragment)object));
                QuickAdapterHelper helper2 = builder2.a();
                TrailingLoadStateAdapter trailingLoadStateAdapter2 = helper2.getTrailingLoadStateAdapter();
                if (trailingLoadStateAdapter2 != null) {
                    trailingLoadStateAdapter2.setPreloadSize(1);
                }

                return helper2;
            case 11:
                // Returns the first element of the view model's mode fragment list that is a
                // FreeConfigModeMbFragment, or null when none is; each element is cast to
                // Fragment, so a non-Fragment element throws ClassCastException.
                Iterator iterator = ((FreeConfigControlViewModel) ((FreeConfigMbFragment) object).viewModel.getValue())
                        .getModeFragments().iterator();
                Object obj = null;
                while (true) {
                    if (iterator.hasNext()) {
                        obj = iterator.next();
                        if (!(((Fragment)obj) instanceof FreeConfigModeMbFragment)) {
                            continue;
                        }
                    } else {
                        // Reaching the end resets obj, so a list whose last element is a
                        // non-matching fragment returns null rather than that fragment.
                        obj = null;
                    }
                    return obj instanceof FreeConfigModeMbFragment ? obj : null;
                }
            case 12:
                return OkHttpEngineKt.a(
                        (OutgoingContent.ReadChannelContent) object
                );
            case 13:
                return CIOHeaders.c((CIOHeaders) object);
            case 14:
                return FileChannelsKt.b((File) object);
            case 15:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) object);
            case 16:
                // Builds a descriptor named kotlinx.serialization.Polymorphic from
                // PolymorphicKind.OPEN's a field, an empty SerialDescriptor array and a d built
                // from the serializer and 25, then passes it with the serializer's base class to
                // ContextAwareKt.a.
                PolymorphicSerializer serializer = (PolymorphicSerializer) object;
                return ContextAwareKt.a(
                        SerialDescriptorsKt.c("kotlinx.serialization.Polymorphic",
                                PolymorphicKind.OPEN.a,
                                new SerialDescriptor[0],
                                new d(serializer, 25)
                        ),
                        serializer.getBaseClass()
                );
            case 17:
                // Reads only the first KType in the list; an empty list throws
                // IndexOutOfBoundsException.
                return ((KType) ((ArrayList) object).get(0)).getClassifier();
            default:
                // Any kind outside 0 to 17 lands here and needs a SerialDescriptorImpl target,
                // whose k field is passed along with it.
                SerialDescriptorImpl t = (SerialDescriptorImpl) object;
                return PluginGeneratedSerialDescriptorKt.a(t, t.k);
        }
    }
}
