/*
 * Builds and wires the app's object graph. An application-wide component holds one lazily built
 * instance of each service, repository, database handle and network client. Nested
 * activity-retained, activity and view-model components reach back into it for those objects.
 * Every object is made by an integer-keyed switching provider whose get method constructs it on
 * demand, reading its dependencies from the component's provider fields at that moment, so nothing
 * is built until first asked for. DoubleCheck wraps most application-level providers, so later
 * calls return the first result, while view models are built anew on every get. Control runs from
 * AppComponent.builder through build, which runs the three initialize methods in order;
 * retainedComponentBuilder, activityComponentBuilder and the view-model builder then create the
 * narrower components on request.
 */
package app.di;

import adloader.AdLoaderProviderService;
import adloader.AdLoaderProviderServiceImpl;

import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingService;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService;

import appbar.AppBarViewModelBindsKey;
import appbar.AppBarViewModelKeyModule;
import appbar.AppBarViewModelProvideKey;

import appdrawer.AppDrawerViewModelBindsKey;
import appdrawer.AppDrawerViewModelKeyModule;
import appdrawer.AppDrawerViewModelProvideKey;

import app.dispatch.NotificationDispatchService;
import app.dispatch.NotificationDispatchServiceImpl;
import notifications.NotificationsDetectService;
import notifications.NotificationsDetectServiceImpl;

import article.ArticleViewModelBindsKey;
import article.ArticleViewModelKeyModule;
import article.ArticleViewModelProvideKey;

import articlepager.ArticlePagerViewModelBindsKey;
import articlepager.ArticlePagerViewModelKeyModule;
import articlepager.ArticlePagerViewModelProvideKey;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import clock.SystemClock;

import com.zenvatra.newsreader.stirileprotv.ro.App;
import com.zenvatra.newsreader.stirileprotv.ro.MainActivity;
import com.zenvatra.newsreader.stirileprotv.ro.data.Database;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.CategoryDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.daos.GeneralSourcesDao;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.AdsRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.CategoryRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.HomepageNewsBoxRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.LatestNewsBoxRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.NewsTickerRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.OtherNewsBoxRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.PartnersNewsBoxRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.SearchNewsBoxRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.SectionNewsBoxRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.repositories.TopReadNewsBoxRepositoryImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ArticleService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ArticleLoaderServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.LiveBoxParser;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.LiveBoxParserImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.DeviceVersionService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.CheckDeviceVersionServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTracker;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.AltetraTrackerImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxSummaryService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxLoaderServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxMapper;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.NewsBoxMapperImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.SearchBarStateHolder;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.SearchBarStateHolderImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.UIResourceServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.advertising.AdTrackingServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imagecache.ImageCacheServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceServiceImpl;
import com.zenvatra.newsreader.stirileprotv.ro.data.workers.NewsBoxCacheWorker;
import com.zenvatra.newsreader.stirileprotv.ro.ui.appbar.AppBarViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.ArticleViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.article.components.pager.ArticlePagerViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.homepage.HomepageViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery.PhotoGalleryPagerViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.search.SearchViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.section.SectionViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.settings.SettingsViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.appdrawer.AppDrawerViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.splash.SplashViewModel;
import com.zenvatra.newsreader.stirileprotv.ro.ui.videoplayer.VideoPlayerViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService;
import com.zenvatra.newsreader.stirileprotv.ro.data.services.connectivity.ConnectivityServiceImpl;

import com.zenvatra.newsreader.stirileprotv.ro.data.services.contentreload.ContentReloadService;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import homepage.HomepageViewModelBindsKey;
import homepage.HomepageViewModelKeyModule;
import homepage.HomepageViewModelProvideKey;

import okhttp3.OkHttpClient;

import app.imagecache.ArticleImageCache;

import com.zenvatra.newsreader.stirileprotv.ro.data.services.imageresize.ImageResizeService;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;

import java.util.Map;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.di2.NetworkModule;
import modules.ProvideApiServiceFactory;
import modules.ProvideCategoryDaoFactory;
import modules.ProvideDatabaseFactory;
import modules.ProvideDefaultDispatcherFactory;
import modules.ProvideDispatcherFactory;
import modules.ProvideGeneralSourcesDaoFactory;
import modules.ProvideGsonFactory;
import modules.ProvideHttpClientFactory;
import modules.ProvideLoggingInterceptorFactory;
import modules.ProvidePreferenceStoreFactory;
import modules.ProvideRestClientFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import photogallery.PhotoGalleryPagerViewModelBindsKey;
import photogallery.PhotoGalleryPagerViewModelKeyModule;
import photogallery.PhotoGalleryPagerViewModelProvideKey;

import androidx.datastore.core.DataStore;

import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.AdsRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.CategoryRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.HomepageNewsBoxRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.LatestNewsBoxRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.NewsTickerRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.OtherNewsBoxRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.PartnersNewsBoxRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.SearchNewsBoxRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.SectionNewsBoxRepository;
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.TopReadNewsBoxRepository;

import retrofit2.Retrofit;

import search.SearchViewModelBindsKey;
import search.SearchViewModelKeyModule;
import search.SearchViewModelProvideKey;

import section.SectionViewModelBindsKey;
import section.SectionViewModelKeyModule;
import section.SectionViewModelProvideKey;

import settings.SettingsViewModelBindsKey;
import settings.SettingsViewModelKeyModule;
import settings.SettingsViewModelProvideKey;

import splash.SplashViewModelBindsKey;
import splash.SplashViewModelKeyModule;
import splash.SplashViewModelProvideKey;

import com.zenvatra.newsreader.stirileprotv.ro.data.services.userpreference.UserPreferenceService;

import videoplayer.VideoPlayerViewModelBindsKey;
import videoplayer.VideoPlayerViewModelKeyModule;
import videoplayer.VideoPlayerViewModelProvideKey;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

/**
 * Serves only as a holder for the static builder entry point and the nested component classes;
 * Builder's constructor is private, so builder() is the only way to obtain one.
 */
public abstract class AppComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules the application component needs; applicationContextModule must be set
   * before build, while NetworkModule has no setter here and is always supplied by build itself.
   */
  public static final class Builder {
    /**
     * Stays null until build replaces it with a new NetworkModule; after one build the same
     * instance is reused by any later build on this builder.
     */
    private NetworkModule networkModule;

    private ApplicationContextModule applicationContextModule;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once with the NullPointerException from Preconditions.checkNotNull, so a
      // missing context shows up at the call site instead of at first use; calling this twice
      // keeps the last module.
      this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppComponentBase build() {
      // A second build on the same builder skips this branch and reuses the NetworkModule made by
      // the first, though it still gets a fresh AppComponentImpl with its own set of singletons.
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      // Throws IllegalStateException when applicationContextModule was never set; every provider
      // case below that needs a Context reads it through this module, so build cannot proceed
      // without it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The result is typed as AppComponentBase, so callers reach the graph only through the
      // overridden methods: the service accessors, injectApp and retainedComponentBuilder.
      return new AppComponentImpl(networkModule, applicationContextModule);
    }

    private Builder() {
    }
  }

  /**
   * Holds the application-wide singletons; most objects use two fields: an ...ImplProvider field
   * holding the raw SwitchingProvider that constructs the object, and a matching ...Provider field
   * wrapping it in DoubleCheck, which is the one every consumer in this file reads, so each such
   * object exists once per component.
   */
  private static final class AppComponentImpl extends AppComponentBase {
    Provider newsBoxMapperImplProvider;

    Provider newsBoxMapperProvider;

    Provider newsBoxLoaderServiceImplProvider;

    Provider newsBoxLoaderServiceProvider;

    Provider homepageNewsBoxRepositoryImplProvider;

    Provider homepageNewsBoxRepositoryProvider;

    /**
     * Holds the NewsBoxCacheWorker assisted factory from case 0; workerFactoryMap hands over this
     * provider itself, not its value, so the factory is only made when a worker is first
     * requested.
     */
    Provider newsBoxCacheWorkerFactoryProvider;

    Provider adTrackingServiceImplProvider;

    Provider adTrackingServiceProvider;

    /**
     * Case 20 behind this field builds a NotificationDispatchServiceImpl, and the wrapped
     * analyticsProvider is what both analytics() and MainActivity injection receive.
     */
    Provider analyticsImplProvider;

    Provider analyticsProvider;

    /**
     * Case 21 builds the search-bar state holder; it is read only when building AppBarViewModel,
     * so every AppBarViewModel in this graph shares one holder.
     */
    Provider searchBarStateHolderImplProvider;

    Provider searchBarStateHolderProvider;

    /**
     * The category DAO is derived from the shared Database in case 23 and consumed only by
     * CategoryRepositoryImpl in case 22.
     */
    Provider categoryDaoProvider;

    Provider categoryRepositoryImplProvider;

    Provider categoryRepositoryProvider;

    Provider altetraTrackerImplProvider;

    Provider altetraTrackerProvider;

    Provider latestNewsBoxRepositoryImplProvider;

    Provider latestNewsBoxRepositoryProvider;

    Provider topReadNewsBoxRepositoryImplProvider;

    Provider topReadNewsBoxRepositoryProvider;

    Provider uiResourceServiceImplProvider;

    Provider uiResourceServiceProvider;

    Provider partnersNewsBoxRepositoryImplProvider;

    Provider partnersNewsBoxRepositoryProvider;

    Provider otherNewsBoxRepositoryImplProvider;

    Provider otherNewsBoxRepositoryProvider;

    Provider adsRepositoryImplProvider;

    /**
     * One Database per component, shared by the cache worker, the article loader, the homepage
     * repository and both DAO providers, which derive their DAOs from it.
     */
    Provider databaseProvider;

    Provider adsRepositoryProvider;

    /**
     * The DataStore built from the application context; only UserPreferenceServiceImpl receives it
     * directly, and the DoubleCheck wrapping keeps a single instance, which Jetpack DataStore
     * requires per file.
     */
    Provider preferenceStoreProvider;

    Provider newsTickerRepositoryImplProvider;

    Provider userPreferenceServiceImplProvider;

    Provider newsTickerRepositoryProvider;

    Provider userPreferenceServiceProvider;

    Provider searchNewsBoxRepositoryImplProvider;

    Provider contentReloadServiceImplProvider;

    Provider searchNewsBoxRepositoryProvider;

    Provider contentReloadServiceProvider;

    Provider sectionNewsBoxRepositoryImplProvider;

    Provider connectivityServiceImplProvider;

    Provider sectionNewsBoxRepositoryProvider;

    Provider connectivityServiceProvider;

    /**
     * Case 34 behind this field builds a NotificationsDetectServiceImpl, which SettingsViewModel
     * receives through the wrapped themeProvider.
     */
    Provider themeImplProvider;

    Provider imageResizeServiceImplProvider;

    Provider themeProvider;

    Provider imageResizeServiceProvider;

    Provider checkDeviceVersionServiceImplProvider;

    Provider imageCacheServiceImplProvider;

    Provider checkDeviceVersionServiceProvider;

    Provider imageCacheServiceProvider;

    Provider adLoaderProviderServiceImplProvider;

    /**
     * The logging interceptor is consumed only by the HTTP client in case 11, so it is created as
     * part of the network stack when Retrofit is first needed.
     */
    Provider loggingInterceptorProvider;

    Provider adLoaderProviderServiceProvider;

    Provider httpClientProvider;

    Provider gsonProvider;

    Provider restClientProvider;

    Provider generalSourcesDaoProvider;

    Provider generalSourcesServiceImplProvider;

    Provider generalSourcesServiceProvider;

    /**
     * Case 15 behind this field builds LiveBoxParserImpl over the shared Gson;
     * ArticleLoaderServiceImpl receives it as its LiveBoxParser.
     */
    Provider articleParserImplProvider;

    Provider articleParserProvider;

    Provider articleLoaderServiceImplProvider;

    Provider articleLoaderServiceProvider;

    /**
     * Self reference handed to every SwitchingProvider and nested builder so they can read this
     * component's provider fields when get runs.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Read by each SwitchingProvider case that needs a Context, long after construction, which is
     * why the module is kept as a field and not only passed to initialize.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to the network factory methods in cases 10 to 13 and to apiService, each time one of
     * them runs.
     */
    private final NetworkModule networkModule;

    AppComponentImpl(NetworkModule networkModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      // The three initialize steps must run in this order: initialize3 wraps
      // otherNewsBoxRepositoryImplProvider, which is only assigned at the end of initialize2, so
      // running it earlier would hand DoubleCheck a null delegate.
      initialize(networkModuleParam, applicationContextModuleParam);
      initialize2(networkModuleParam, applicationContextModuleParam);
      initialize3(networkModuleParam, applicationContextModuleParam);
    }

    // The numbers are the cases of SwitchingProvider.get()
    private void initialize(NetworkModule networkModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      // Apart from that one cross-method field, assignment order here does not affect results: a
      // SwitchingProvider reads the component's fields only when its get runs, never when it is
      // constructed, and no get happens until the constructor returns.
      databaseProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 1));
      preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 7));
      // The nested assignment stores the raw SwitchingProvider in the Impl field and the
      // DoubleCheck wrapper in the consumer-facing field in one statement; consumers must use the
      // wrapper, since calling get on the raw one builds another copy.
      userPreferenceServiceProvider = DoubleCheck.provider(userPreferenceServiceImplProvider = new SwitchingProvider(appComponentImpl, 6));
      contentReloadServiceProvider = DoubleCheck.provider(contentReloadServiceImplProvider = new SwitchingProvider(appComponentImpl, 5));
      connectivityServiceProvider = DoubleCheck.provider(connectivityServiceImplProvider = new SwitchingProvider(appComponentImpl, 4));
      // These lines set up a dependency chain: the image cache (case 2) needs the image resizer
      // (3), which needs connectivity (4), which needs content reload (5), which needs user
      // preferences (6), which needs the DataStore (7); a first get on imageCacheServiceProvider
      // therefore creates all six objects, each cached by its own DoubleCheck.
      imageResizeServiceProvider = DoubleCheck.provider(imageResizeServiceImplProvider = new SwitchingProvider(appComponentImpl, 3));
      imageCacheServiceProvider = DoubleCheck.provider(imageCacheServiceImplProvider = new SwitchingProvider(appComponentImpl, 2));
      loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 12));
      httpClientProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 11));
      gsonProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 13));
      // The network stack resolves bottom-up on first use: case 10 asks for the HTTP client (case
      // 11), which asks for the logging interceptor (case 12), and also for Gson (case 13), which
      // the parser and article loader later receive as the same instance.
      restClientProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 10));
      // Case 14 derives this DAO from the shared Database, so asking for it first forces the
      // database to be built.
      generalSourcesDaoProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 14));
      generalSourcesServiceProvider = DoubleCheck.provider(generalSourcesServiceImplProvider = new SwitchingProvider(appComponentImpl, 9));
      articleParserProvider = DoubleCheck.provider(articleParserImplProvider = new SwitchingProvider(appComponentImpl, 15));
      articleLoaderServiceProvider = DoubleCheck.provider(articleLoaderServiceImplProvider = new SwitchingProvider(appComponentImpl, 8));
      // The mapper has no dependencies; it is shared by the news-box loader and the homepage
      // repository.
      newsBoxMapperProvider = DoubleCheck.provider(newsBoxMapperImplProvider = new SwitchingProvider(appComponentImpl, 17));
    }

    private void initialize2(NetworkModule networkModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      // Case 16 needs apiService, the mapper and connectivity, so its first get can pull in the
      // whole network stack and the connectivity chain.
      newsBoxLoaderServiceProvider = DoubleCheck.provider(newsBoxLoaderServiceImplProvider = new SwitchingProvider(appComponentImpl, 16));
      homepageNewsBoxRepositoryProvider = DoubleCheck.provider(homepageNewsBoxRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 18));
      // SingleCheck caches the first result without locking, so threads racing on the first get
      // may each build a factory; the anonymous factory holds no fields of its own, so such extra
      // copies behave alike.
      newsBoxCacheWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider(appComponentImpl, 0));
      adTrackingServiceProvider = DoubleCheck.provider(adTrackingServiceImplProvider = new SwitchingProvider(appComponentImpl, 19));
      analyticsProvider = DoubleCheck.provider(analyticsImplProvider = new SwitchingProvider(appComponentImpl, 20));
      searchBarStateHolderProvider = DoubleCheck.provider(searchBarStateHolderImplProvider = new SwitchingProvider(appComponentImpl, 21));
      // Assigned before the category repository only by convenience; case 22 reads this field when
      // it runs, not when the provider is created.
      categoryDaoProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 23));
      categoryRepositoryProvider = DoubleCheck.provider(categoryRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 22));
      altetraTrackerProvider = DoubleCheck.provider(altetraTrackerImplProvider = new SwitchingProvider(appComponentImpl, 24));
      latestNewsBoxRepositoryProvider = DoubleCheck.provider(latestNewsBoxRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 25));
      topReadNewsBoxRepositoryProvider = DoubleCheck.provider(topReadNewsBoxRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 26));
      uiResourceServiceProvider = DoubleCheck.provider(uiResourceServiceImplProvider = new SwitchingProvider(appComponentImpl, 27));
      partnersNewsBoxRepositoryProvider = DoubleCheck.provider(partnersNewsBoxRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 28));
      // Only the raw provider is stored here; its DoubleCheck wrapper is created at the top of
      // initialize3, which is why initialize2 must finish first.
      otherNewsBoxRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 29);
    }

    private void initialize3(NetworkModule networkModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      // Wraps the provider left by initialize2 instead of creating a new SwitchingProvider; this
      // is the only place where a provider made in one initialize method is used by another.
      otherNewsBoxRepositoryProvider = DoubleCheck.provider(otherNewsBoxRepositoryImplProvider);
      // The ads repository is also a dependency of cases 32 and 33, which read this wrapped field,
      // so search and section repositories share one AdsRepository.
      adsRepositoryProvider = DoubleCheck.provider(adsRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 30));
      newsTickerRepositoryProvider = DoubleCheck.provider(newsTickerRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 31));
      searchNewsBoxRepositoryProvider = DoubleCheck.provider(searchNewsBoxRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 32));
      sectionNewsBoxRepositoryProvider = DoubleCheck.provider(sectionNewsBoxRepositoryImplProvider = new SwitchingProvider(appComponentImpl, 33));
      themeProvider = DoubleCheck.provider(themeImplProvider = new SwitchingProvider(appComponentImpl, 34));
      checkDeviceVersionServiceProvider = DoubleCheck.provider(checkDeviceVersionServiceImplProvider = new SwitchingProvider(appComponentImpl, 35));
      // Read only by VideoPlayerViewModel, so the ad loader service is not created until that view
      // model is first built.
      adLoaderProviderServiceProvider = DoubleCheck.provider(adLoaderProviderServiceImplProvider = new SwitchingProvider(appComponentImpl, 36));
    }

    /**
     * Sets App's worker factory through its members injector; each call builds a new
     * HiltWorkerFactory, but its map points at the cached newsBoxCacheWorkerFactoryProvider, so
     * every worker it creates gets the same singletons.
     */
    private App injectApp2(App app) {
      App_MembersInjector.injectWorkerFactory(app, hiltWorkerFactory());
      return app;
    }

    @Override
    public AdTrackingService adTrackingService() {
      // The raw Provider returns Object, so this cast is what ties the field to its type; if case
      // 19 produced something else, the ClassCastException would surface here at the first call.
      return (AdTrackingService) adTrackingServiceProvider.get();
    }

    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public NotificationDispatchService analytics() {
      // The value comes from case 20, a NotificationDispatchServiceImpl built from the application
      // context and cached for the life of the component.
      return (NotificationDispatchService) analyticsProvider.get();
    }

    @Override
    public ImageResizeService imageResizeService() {
      // The first call builds the resizer and, through it, connectivity, content reload, user
      // preferences and the DataStore (cases 3 to 7).
      return (ImageResizeService) imageResizeServiceProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder; every retained component built from it shares this
      // component's singletons through appComponentImpl.
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * Not held in a provider field: every consumer that needs an ApiService calls this while being
     * constructed, and each call goes back to ProvideApiServiceFactory with the one Retrofit
     * instance cached in restClientProvider.
     */
    ApiService apiService() {
      return ProvideApiServiceFactory.provideApiService(networkModule, (Retrofit) restClientProvider.get());
    }

    HiltWorkerFactory hiltWorkerFactory() {
      // Builds a fresh HiltWorkerFactory on each call from the worker map; injectApp2 calls it
      // once per injection.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
    }

    Map workerFactoryMap() {
      // The key must be the worker's fully qualified class name; the worker factory looks workers
      // up by that name, so moving or renaming NewsBoxCacheWorker without updating this literal
      // leaves it without an assisted factory.
      return ImmutableMap.of("com.zenvatra.newsreader.stirileprotv.ro.data.workers.NewsBoxCacheWorker", newsBoxCacheWorkerFactoryProvider);
    }

    /**
     * One class produces every application-level object, chosen by id; get reads its dependencies
     * through the component's cached fields, so objects built here share the singletons they
     * depend on.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      /**
       * Each of the values 0 to 36 is used by exactly one field in the initialize methods; any
       * other value reaches the default branch and throws an AssertionError carrying the id.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Returns a factory, not a worker: each create call builds a new NewsBoxCacheWorker from
          // the caller's context and parameters plus the component's shared database, image cache,
          // article and news-box loaders, homepage repository and preferences.
          return new WorkerAssistedFactory() {
            @Override
            public NewsBoxCacheWorker create(Context context, WorkerParameters parameters) {
              // The singletons are fetched at create time, not when the factory is made, so the
              // first worker can trigger construction of several of them, for example the database
              // and the whole image-cache chain down to the DataStore.
              return new NewsBoxCacheWorker(context, parameters, (Database) appComponentImpl.databaseProvider.get(),
                  (ArticleImageCache) appComponentImpl.imageCacheServiceProvider.get(), ProvideDispatcherFactory.provideDispatcher(),
                  (ArticleService) appComponentImpl.articleLoaderServiceProvider.get(),
                  (NewsBoxSummaryService) appComponentImpl.newsBoxLoaderServiceProvider.get(),
                  (HomepageNewsBoxRepository) appComponentImpl.homepageNewsBoxRepositoryProvider.get(), (UserPreferenceService) appComponentImpl.userPreferenceServiceProvider.get());
            }
          };

          case 1:
          // Opens the Database from the application context supplied by ApplicationContextModule;
          // the DAOs in cases 14 and 23 are derived from this result.
          return ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 2:
          // Needs both a Context and the image resizer, so its first construction pulls in the
          // resizer chain described in initialize.
          return new ImageCacheServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), (ImageResizeService) appComponentImpl.imageResizeServiceProvider.get());

          case 3:
          // Depends only on connectivity, through which it reaches content reload, user
          // preferences and the DataStore.
          return new ImageResizeServiceImpl((ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 4:
          // Needs content reload, which in turn needs user preferences, so connectivity cannot be
          // built without the DataStore being opened.
          return new ConnectivityServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), (ContentReloadService) appComponentImpl.contentReloadServiceProvider.get());

          case 5:
          // A new SystemClock is made on each construction, but the DoubleCheck wrapper means that
          // happens once per component.
          return new ContentReloadServiceImpl(ProvideDispatcherFactory.provideDispatcher(), (UserPreferenceService) appComponentImpl.userPreferenceServiceProvider.get(), new SystemClock());

          case 6:
          // The direct consumer of the DataStore from case 7; every other object reaches stored
          // preferences through this service.
          return new UserPreferenceServiceImpl(ProvideDispatcherFactory.provideDispatcher(), (DataStore) appComponentImpl.preferenceStoreProvider.get());

          case 7:
          // Built from the application context alone; the DoubleCheck wrapper keeps this to one
          // DataStore per component.
          return ProvidePreferenceStoreFactory.providePreferenceStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 8:
          // The widest service here, taking eight dependencies; its first get can cascade into the
          // general-sources service, the parser, the Retrofit stack, the connectivity chain, the
          // image cache, the database and Gson.
          return new ArticleLoaderServiceImpl((GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(),
              (LiveBoxParser) appComponentImpl.articleParserProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get(), (ArticleImageCache) appComponentImpl.imageCacheServiceProvider.get(), (Database) appComponentImpl.databaseProvider.get(),
              (Gson) appComponentImpl.gsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 9:
          // Needs the general-sources DAO and therefore the Database, plus apiService and
          // connectivity; most repositories and view models below depend on this service.
          return new GeneralSourcesServiceImpl(ProvideDispatcherFactory.provideDispatcher(), appComponentImpl.apiService(), (GeneralSourcesDao) appComponentImpl.generalSourcesDaoProvider.get(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 10:
          // Receives the shared HTTP client and the same Gson instance that LiveBoxParserImpl and
          // ArticleLoaderServiceImpl get, all through cached providers.
          return ProvideRestClientFactory.provideRestClient(appComponentImpl.networkModule, (OkHttpClient) appComponentImpl.httpClientProvider.get(), (Gson) appComponentImpl.gsonProvider.get());

          case 11:
          // The logging interceptor from case 12 is passed in here, so the client is built only
          // after it.
          return ProvideHttpClientFactory.provideHttpClient(appComponentImpl.networkModule, (HttpLoggingInterceptor) appComponentImpl.loggingInterceptorProvider.get());

          case 12:
          // Depends on the network module alone; it is created on the first get of the HTTP
          // client.
          return ProvideLoggingInterceptorFactory.provideLoggingInterceptor(appComponentImpl.networkModule);

          case 13:
          // Depends on the network module alone; the DoubleCheck wrapper makes it the single Gson
          // shared by the rest client, the parser and the article loader.
          return ProvideGsonFactory.provideGson(appComponentImpl.networkModule);

          case 14:
          // Tied to the single Database from case 1, so the DAO and the database share one
          // instance.
          return ProvideGeneralSourcesDaoFactory.provideGeneralSourcesDao((Database) appComponentImpl.databaseProvider.get());

          case 15:
          // Uses the shared Gson from case 13 for its parsing work.
          return new LiveBoxParserImpl((Gson) appComponentImpl.gsonProvider.get());

          case 16:
          // Combines apiService, the mapper from case 17 and connectivity; the homepage repository
          // and the cache worker both receive this same instance.
          return new NewsBoxLoaderServiceImpl(ProvideDispatcherFactory.provideDispatcher(), appComponentImpl.apiService(),
              (NewsBoxMapper) appComponentImpl.newsBoxMapperProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 17:
          // Takes no dependencies, so it is the cheapest object in the graph to build.
          return new NewsBoxMapperImpl();

          case 18:
          // The largest repository, with nine arguments: dispatcher, context, general sources,
          // news-box loader, mapper, connectivity, preferences, database and apiService.
          return new HomepageNewsBoxRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(),
              (NewsBoxSummaryService) appComponentImpl.newsBoxLoaderServiceProvider.get(),
              (NewsBoxMapper) appComponentImpl.newsBoxMapperProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get(),
              (UserPreferenceService) appComponentImpl.userPreferenceServiceProvider.get(), (Database) appComponentImpl.databaseProvider.get(), appComponentImpl.apiService());

          case 19:
          // Built from the dispatcher and application context only; read by the homepage, splash
          // and video-player view models.
          return new AdTrackingServiceImpl(ProvideDispatcherFactory.provideDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 20:
          // Built from the application context only; MainActivity and analytics() receive this
          // instance.
          return new NotificationDispatchServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 21:
          // Takes no dependencies; because it is cached, all AppBarViewModel instances in this
          // graph read the same state holder.
          return new SearchBarStateHolderImpl();

          case 22:
          // The only repository that uses the category DAO, which ties it to the single Database.
          return new CategoryRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), appComponentImpl.apiService(),
              (CategoryDao) appComponentImpl.categoryDaoProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 23:
          // Depends on the Database from case 1, so the first category lookup opens the database
          // if nothing else has.
          return ProvideCategoryDaoFactory.provideCategoryDao((Database) appComponentImpl.databaseProvider.get());

          case 24:
          // Takes no dependencies; several view models share this one tracker instance.
          return new AltetraTrackerImpl();

          case 25:
          // Cases 25, 26, 28, 29, 30 and 31 share the same four-argument shape: dispatcher,
          // general-sources service, apiService and connectivity.
          return new LatestNewsBoxRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 26:
          return new TopReadNewsBoxRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 27:
          // Uses ProvideDefaultDispatcherFactory, while every other case that takes a dispatcher
          // uses ProvideDispatcherFactory.
          return new UIResourceServiceImpl(ProvideDefaultDispatcherFactory.provideDefaultDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 28:
          return new PartnersNewsBoxRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 29:
          return new OtherNewsBoxRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 30:
          return new AdsRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 31:
          return new NewsTickerRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 32:
          // Unlike the other repositories, takes the ads repository and the UI resource service,
          // and no general-sources service.
          return new SearchNewsBoxRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(), (AdsRepository) appComponentImpl.adsRepositoryProvider.get(),
              (UIResourceService) appComponentImpl.uiResourceServiceProvider.get(), appComponentImpl.apiService(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 33:
          // Takes the general-sources service and the ads repository, so the section and search
          // repositories share one AdsRepository instance.
          return new SectionNewsBoxRepositoryImpl(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), (AdsRepository) appComponentImpl.adsRepositoryProvider.get(),
              appComponentImpl.apiService(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 34:
          // Built from the application context only; SettingsViewModel receives it as a
          // NotificationsDetectService.
          return new NotificationsDetectServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 35:
          // Needs apiService, general sources and connectivity; only SplashViewModel reads it.
          return new CheckDeviceVersionServiceImpl(ProvideDispatcherFactory.provideDispatcher(), appComponentImpl.apiService(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 36:
          // Built from the application context only; only VideoPlayerViewModel reads it.
          return new AdLoaderProviderServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          // Reached only if an id outside 0 to 36 is passed to the constructor; none of the
          // initialize methods does so.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per retained activity scope; it holds only the retained-lifecycle provider and reaches
   * application singletons through appComponentImpl.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedC {
    Provider provideActivityRetainedLifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final AppComponentImpl appComponentImpl;

    ActivityRetainedCImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single object per retained component, so
      // getActivityRetainedLifecycle returns the same instance on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedSwitchingProvider(appComponentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder; every activity component built from it points at this
      // retained component and the same application component.
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Supports only id 0, the retained lifecycle; any other id throws AssertionError at get.
     */
    private static final class RetainedSwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      RetainedSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * One per SavedStateHandle: the builder requires a handle, and every view model here that takes
   * one gets this component's handle; its providers are not cached, so each get builds a new view
   * model whose services are still the application singletons.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    Provider appBarViewModelProvider;

    Provider appDrawerViewModelProvider;

    Provider articlePagerViewModelProvider;

    Provider articleViewModelProvider;

    Provider homepageViewModelProvider;

    Provider photoGalleryPagerViewModelProvider;

    Provider searchViewModelProvider;

    Provider sectionViewModelProvider;

    Provider settingsViewModelProvider;

    Provider splashViewModelProvider;

    Provider videoPlayerViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by cases 2 to 7 and 10 of ViewModelSwitchingProvider; cases 0, 1, 8 and 9 take no
     * handle.
     */
    private final SavedStateHandle savedStateHandle;

    ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    private void initialize(SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 10 line up with the eleven entries of getHiltViewModelMap; adding a view model
      // needs a new id here, a case in get and an entry in that map.
      this.appBarViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appDrawerViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.articlePagerViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homepageViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.photoGalleryPagerViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.searchViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.sectionViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.settingsViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.splashViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.videoPlayerViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are the names from each BindsKey class and values are the uncached providers, so a
      // lookup followed by get builds a fresh view model each time.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(11).put(AppBarViewModelBindsKey.keyName, appBarViewModelProvider).put(AppDrawerViewModelBindsKey.keyName, appDrawerViewModelProvider).put(ArticlePagerViewModelBindsKey.keyName, articlePagerViewModelProvider).put(ArticleViewModelBindsKey.keyName, articleViewModelProvider).put(HomepageViewModelBindsKey.keyName, homepageViewModelProvider)
          .put(PhotoGalleryPagerViewModelBindsKey.keyName, photoGalleryPagerViewModelProvider).put(SearchViewModelBindsKey.keyName, searchViewModelProvider).put(SectionViewModelBindsKey.keyName, sectionViewModelProvider).put(SettingsViewModelBindsKey.keyName, settingsViewModelProvider).put(SplashViewModelBindsKey.keyName, splashViewModelProvider).put(VideoPlayerViewModelBindsKey.keyName, videoPlayerViewModelProvider).build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty because no view model in this component is created with assisted arguments.
      return ImmutableMap.of();
    }

    /**
     * Builds view models by id using dependencies read from the application component and the
     * handle held by this view-model component.
     */
    private static final class ViewModelSwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Pairs the shared search-bar state holder with connectivity.
          return new AppBarViewModel((SearchBarStateHolder) appComponentImpl.searchBarStateHolderProvider.get(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 1:
          // Takes the category repository, the tracker and connectivity; no saved-state handle is
          // needed.
          return new AppDrawerViewModel((CategoryRepository) appComponentImpl.categoryRepositoryProvider.get(),
              (AltetraTracker) appComponentImpl.altetraTrackerProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 2:
          // Needs only the saved-state handle and user preferences.
          return new ArticlePagerViewModel(viewModelCImpl.savedStateHandle, (UserPreferenceService) appComponentImpl.userPreferenceServiceProvider.get());

          case 3:
          // Takes fourteen arguments whose order must match the constructor exactly: handle,
          // article loader, tracker, latest, top-read, general sources, UI resources, partners,
          // other, ads, content reload, preferences, ticker and connectivity.
          return new ArticleViewModel(viewModelCImpl.savedStateHandle,
              (ArticleService) appComponentImpl.articleLoaderServiceProvider.get(),
              (AltetraTracker) appComponentImpl.altetraTrackerProvider.get(), (LatestNewsBoxRepository) appComponentImpl.latestNewsBoxRepositoryProvider.get(),
              (TopReadNewsBoxRepository) appComponentImpl.topReadNewsBoxRepositoryProvider.get(), (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(),
              (UIResourceService) appComponentImpl.uiResourceServiceProvider.get(), (PartnersNewsBoxRepository) appComponentImpl.partnersNewsBoxRepositoryProvider.get(),
              (OtherNewsBoxRepository) appComponentImpl.otherNewsBoxRepositoryProvider.get(), (AdsRepository) appComponentImpl.adsRepositoryProvider.get(), (ContentReloadService) appComponentImpl.contentReloadServiceProvider.get(), (UserPreferenceService) appComponentImpl.userPreferenceServiceProvider.get(),
              (NewsTickerRepository) appComponentImpl.newsTickerRepositoryProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 4:
          // Takes fifteen arguments, with the saved-state handle in seventh place; first
          // construction can build the homepage repository and most of the repositories listed
          // here.
          return new HomepageViewModel((HomepageNewsBoxRepository) appComponentImpl.homepageNewsBoxRepositoryProvider.get(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), (ContentReloadService) appComponentImpl.contentReloadServiceProvider.get(),
              (NewsTickerRepository) appComponentImpl.newsTickerRepositoryProvider.get(), (AltetraTracker) appComponentImpl.altetraTrackerProvider.get(),
              (AdsRepository) appComponentImpl.adsRepositoryProvider.get(), viewModelCImpl.savedStateHandle, (CategoryRepository) appComponentImpl.categoryRepositoryProvider.get(), (LatestNewsBoxRepository) appComponentImpl.latestNewsBoxRepositoryProvider.get(),
              (TopReadNewsBoxRepository) appComponentImpl.topReadNewsBoxRepositoryProvider.get(), (OtherNewsBoxRepository) appComponentImpl.otherNewsBoxRepositoryProvider.get(),
              (UIResourceService) appComponentImpl.uiResourceServiceProvider.get(), (PartnersNewsBoxRepository) appComponentImpl.partnersNewsBoxRepositoryProvider.get(),
              (AdTrackingService) appComponentImpl.adTrackingServiceProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 5:
          // Needs only the saved-state handle and the tracker.
          return new PhotoGalleryPagerViewModel(viewModelCImpl.savedStateHandle,
              (AltetraTracker) appComponentImpl.altetraTrackerProvider.get());

          case 6:
          // Uses the search repository, which brings in the ads repository and UI resources on
          // first build.
          return new SearchViewModel(viewModelCImpl.savedStateHandle, (SearchNewsBoxRepository) appComponentImpl.searchNewsBoxRepositoryProvider.get(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 7:
          // Takes the saved-state handle, the section repository, general sources, content reload
          // and connectivity.
          return new SectionViewModel(viewModelCImpl.savedStateHandle, (SectionNewsBoxRepository) appComponentImpl.sectionNewsBoxRepositoryProvider.get(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), (ContentReloadService) appComponentImpl.contentReloadServiceProvider.get(),
              (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());

          case 8:
          // The second argument comes from themeProvider, which holds the
          // NotificationsDetectServiceImpl from case 34.
          return new SettingsViewModel((UserPreferenceService) appComponentImpl.userPreferenceServiceProvider.get(), (NotificationsDetectService) appComponentImpl.themeProvider.get(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get());

          case 9:
          // Takes fifteen arguments; building it reaches eight of the ten repository singletons,
          // all but the search and section ones, along with the device version service.
          return new SplashViewModel(ProvideDispatcherFactory.provideDispatcher(),
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), (HomepageNewsBoxRepository) appComponentImpl.homepageNewsBoxRepositoryProvider.get(),
              (DeviceVersionService) appComponentImpl.checkDeviceVersionServiceProvider.get(), (ConnectivityService) appComponentImpl.connectivityServiceProvider.get(),
              (AltetraTracker) appComponentImpl.altetraTrackerProvider.get(), (AdsRepository) appComponentImpl.adsRepositoryProvider.get(),
              (CategoryRepository) appComponentImpl.categoryRepositoryProvider.get(), (LatestNewsBoxRepository) appComponentImpl.latestNewsBoxRepositoryProvider.get(), (TopReadNewsBoxRepository) appComponentImpl.topReadNewsBoxRepositoryProvider.get(), (OtherNewsBoxRepository) appComponentImpl.otherNewsBoxRepositoryProvider.get(),
              (UIResourceService) appComponentImpl.uiResourceServiceProvider.get(), (PartnersNewsBoxRepository) appComponentImpl.partnersNewsBoxRepositoryProvider.get(),
              (AdTrackingService) appComponentImpl.adTrackingServiceProvider.get(), (NewsTickerRepository) appComponentImpl.newsTickerRepositoryProvider.get());

          case 10:
          // The only consumer of the ad loader service from case 36.
          return new VideoPlayerViewModel(viewModelCImpl.savedStateHandle,
              (GeneralSourcesService) appComponentImpl.generalSourcesServiceProvider.get(), (AdTrackingService) appComponentImpl.adTrackingServiceProvider.get(),
              (AdsRepository) appComponentImpl.adsRepositoryProvider.get(), (AdLoaderProviderService) appComponentImpl.adLoaderProviderServiceProvider.get());

          // Reached only for an id outside 0 to 10, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds references to the application and retained components; MainActivity injection and the
   * view-model factory both read through them.
   */
  private static final class ActivityCImpl extends ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Sets four MainActivity fields from application singletons; the notification dispatch
      // service is the one held by analyticsProvider.
      MainActivity_MembersInjector.injectConnectivityService(instance, (ConnectivityService) appComponentImpl.connectivityServiceProvider.get());
      MainActivity_MembersInjector.injectUserPreferenceService(instance, (UserPreferenceService) appComponentImpl.userPreferenceServiceProvider.get());
      MainActivity_MembersInjector.injectContentReloadService(instance, (ContentReloadService) appComponentImpl.contentReloadServiceProvider.get());
      MainActivity_MembersInjector.injectNotificationDispatchService(instance, (NotificationDispatchService) appComponentImpl.analyticsProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the set of view-model keys with a new ViewModelCBuilder for this activity's retained
      // component, from which view-model components are later built.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public Map getViewModelKeys() {
      // Lists the same eleven view-model classes as getHiltViewModelMap, keyed by the ProvideKey
      // names, each mapped to the Boolean its KeyModule returns.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(11).put(AppBarViewModelProvideKey.keyName, AppBarViewModelKeyModule.provide()).put(AppDrawerViewModelProvideKey.keyName, AppDrawerViewModelKeyModule.provide()).put(ArticlePagerViewModelProvideKey.keyName, ArticlePagerViewModelKeyModule.provide())
          .put(ArticleViewModelProvideKey.keyName, ArticleViewModelKeyModule.provide()).put(HomepageViewModelProvideKey.keyName, HomepageViewModelKeyModule.provide()).put(PhotoGalleryPagerViewModelProvideKey.keyName, PhotoGalleryPagerViewModelKeyModule.provide()).put(SearchViewModelProvideKey.keyName, SearchViewModelKeyModule.provide())
          .put(SectionViewModelProvideKey.keyName, SectionViewModelKeyModule.provide()).put(SettingsViewModelProvideKey.keyName, SettingsViewModelKeyModule.provide()).put(SplashViewModelProvideKey.keyName, SplashViewModelKeyModule.provide()).put(VideoPlayerViewModelProvideKey.keyName, VideoPlayerViewModelKeyModule.provide()).build());
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder tied to this activity's retained component.
      return new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build; the setters reject null
   * immediately.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelC build() {
      // Throws IllegalStateException if either setter was never called, before any view-model
      // component is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException; a second call replaces the earlier
      // handle.
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Requires an Activity before build; the component it creates shares the given application and
   * retained components.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      // Throws IllegalStateException when activity was never set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Requires a SavedStateHandleHolder before build; each built retained component gets its own
   * lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(appComponentImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
