/*
 * Declares the per-screen component that injects a CropImageFragment, taking its bindings from an
 * ActivityCoreComponent dependency.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.di.PerScreen;

import dagger.Component;

@PerScreen
@Component(dependencies = ActivityCoreComponent.class)
public interface CropImageScreenComponent {
    void inject(CropImageFragment screen);
}
