package com.github.norvorio.presentationlayer.fragments.core;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.norvorio.presentationlayer.activities.BaseActivity;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import javax.inject.Inject;

/**
 * Screen fragment with presenter P. It is injected in onCreate, before the subclass's onCreate
 * body. Its view is inflated from getLayoutId() and bound with ButterKnife; the presenter gets
 * the view before the onCreateView(View, Bundle) hook and onViewAttached after it.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

  @Inject
  public UIResolver uiResolver;

  @Inject
  public ThrowableResolver throwableResolver;

  @Inject
  public NavigationResolver navigationResolver;

  @Inject
  public P relationPresenter;

  @Inject
  @Nullable
  public IToolbar toolbar;

  @Inject
  public BaseActivityView activityView;

  private Unbinder unbinder;

  @LayoutRes
  protected abstract int getLayoutId();

  /**
   * Injects this fragment's fields, usually through a screen component built on the activity's.
   */
  public abstract void daggerInject();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    daggerInject();
  }

  @SuppressWarnings("unchecked")
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    relationPresenter.attachView(this);
    onCreateView(view, savedInstanceState);
    relationPresenter.onViewAttached();
    return view;
  }

  /**
   * Sets up the bound views; the presenter already has this view.
   */
  protected void onCreateView(View view, Bundle savedInstanceState) {
  }

  /**
   * Ends the presenter's subscriptions while the views are still bound, then unbinds them.
   */
  @Override
  public void onDestroyView() {
    relationPresenter.detachView();
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * The hosting activity's component, as the given type.
   */
  protected <T> T getComponent(Class<T> type) {
    return type.cast(((BaseActivity) getActivity()).getComponent());
  }

  protected P getPresenter() {
    return relationPresenter;
  }

  protected IToolbar getToolbar() {
    return toolbar;
  }

  protected NavigationResolver getNavigation() {
    return navigationResolver;
  }

  protected UIResolver getUiResolver() {
    return uiResolver;
  }

  @Override
  public void showProgress() {
    activityView.showProgress();
  }

  @Override
  public void hideProgress() {
    activityView.hideProgress();
  }

  @Override
  public void handleError(Throwable throwable) {
    throwableResolver.handleError(throwable);
  }
}
