/*
 * Serves as the activity-retained component: it hands out activity-level components through an
 * activity builder and owns one lazily created retained lifecycle object. Every activity component
 * it builds receives this instance and the app component.
 */
package app.core2;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentBuilder
        implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent singletonComponentBuilder;

    /**
     * Self reference so the anonymous builder below can pass this outer instance; inside that
     * builder, this would mean the builder.
     */
    public final ActivityRetainedComponentBuilder activityRetainedComponentBuilder = this;

    public Provider<Object> builderProvider;

    public ActivityRetainedComponentBuilder(AppComponent singletonComponentBuilder) {
        this.singletonComponentBuilder = singletonComponentBuilder;
        // Wrapped in DoubleCheck so every consumer of this component shares one holder.
        builderProvider = DoubleCheck.provider(new ComponentBuilderProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored, so every build yields an identical new
                // ViewModelFactoryComponent.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ViewModelFactoryComponent(singletonComponentBuilder, activityRetainedComponentBuilder);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call creates a RetainedLifecycleImpl, which implements
        // ActivityRetainedLifecycle, and later calls return that same object.
        return (ActivityRetainedLifecycle) builderProvider.get();
    }
}
