package app.core2;

import caching.CachedProvider;
import provision.InstanceProvider;

public final class ActivityRetainedComponentBuilder
        implements retained.RetainedComponentMarker, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.d_2, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent singletonComponentBuilder;

    public final ActivityRetainedComponentBuilder activityRetainedComponentBuilder = this;

    public InstanceProvider builderProvider;

    public ActivityRetainedComponentBuilder(AppComponent singletonComponentBuilder) {
        this.singletonComponentBuilder = singletonComponentBuilder;
        // Wrapped in CachedProvider so every consumer of this component shares one holder.
        builderProvider = CachedProvider.of(new ComponentBuilderProvider());
    }
}
