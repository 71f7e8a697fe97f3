/*
 * Implements ApplicationComponent by holding one memoized provider per dependency and copying
 * their values into the fields of each target passed to inject. Builder collects the modules,
 * defaulting the network and repository ones and requiring the logging one. The constructor then
 * wires the providers in dependency order through initialize. Nothing is built until a provider's
 * get is first called; from then on every target injected by this component shares those same
 * EventLogger, ApiV2Manager and repository instances.
 */
package com.quaravex.di;

import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.BaseActivity_MembersInjector;
import com.quaravex.controllers.adapters.AttendeeListAdapter;
import com.quaravex.controllers.adapters.BaseRecyclerAdapter_MembersInjector;
import com.quaravex.controllers.adapters.EventMatchCardViewAdapter;
import com.quaravex.controllers.adapters.OrganiserSubEventsAdapter;
import com.quaravex.controllers.adapters.OrganiserTimelineEventsAdapter;
import com.quaravex.controllers.adapters.PlaylistListAdapter;
import com.quaravex.controllers.adapters.PlaylistPopUpAdapter;
import com.quaravex.controllers.adapters.RecyclerArrayAdapter;
import com.quaravex.controllers.custom.HorizontalAdapter;
import com.quaravex.controllers.custom.TransferDialog;
import com.quaravex.controllers.custom.TransferDialog_MembersInjector;
import com.quaravex.controllers.custom.VerticalAdapter;
import com.quaravex.controllers.fragments.BaseFragment;
import com.quaravex.controllers.fragments.BaseFragment_MembersInjector;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.controllers.tools.RateRequestManager_MembersInjector;
import com.quaravex.logging.EventLogger;
import com.quaravex.network.ApiV2Manager;
import com.quaravex.network.helpers.loginproviders.GoogleLoginProvider;
import com.quaravex.network.helpers.loginproviders.GoogleLoginProvider_MembersInjector;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is set once, in initialize, to a DoubleCheck wrapper, so get returns the
   * same instance on every call and across threads.
   */
  private Provider<ApiV2Manager> provideApiV2ManagerProvider;

  private Provider<EventLogger> provideEventLoggerProvider;

  private Provider<UserRepo> provideUserRepositoryProvider;

  private Provider<ConfigRepo> provideConfigurationRepositoryProvider;

  private Provider<OrganizerRepo> provideOrganizerRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build. The modules passed are used just to create
   * factories in initialize and are not kept as fields.
   */
  private DaggerApplicationComponent(
      NetworkModule networkModuleParam,
      RepositoriesModule repositoriesModuleParam,
      LoggingModule loggingModuleParam) {
    initialize(networkModuleParam, repositoriesModuleParam, loggingModuleParam);
  }

  /**
   * Entry point for creating a component; each build yields a separate graph with its own
   * singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create call captures the current value of a provider field,
   * so every provider must be assigned before any factory that depends on it is created.
   */
  private void initialize(
      final NetworkModule networkModuleParam,
      final RepositoriesModule repositoriesModuleParam,
      final LoggingModule loggingModuleParam) {
    // EventLogger depends on nothing else here, so its place in this sequence is free.
    this.provideEventLoggerProvider =
        DoubleCheck.provider(LoggingModule_ProvideEventLoggerFactory.create(loggingModuleParam));
    // Assigned before the three repository factories, which all take this provider. If it were
    // moved below them, they would capture null and fail when a repository is first requested.
    this.provideApiV2ManagerProvider =
        DoubleCheck.provider(NetworkModule_ProvideApiV2ManagerFactory.create(networkModuleParam));
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            RepositoriesModule_ProvideUserRepositoryFactory.create(
                repositoriesModuleParam, provideApiV2ManagerProvider));
    this.provideConfigurationRepositoryProvider =
        DoubleCheck.provider(
            RepositoriesModule_ProvideConfigurationRepositoryFactory.create(
                repositoriesModuleParam, provideApiV2ManagerProvider));
    // OrganizerRepo depends on both ApiV2Manager and UserRepo, so it is wired last and receives
    // the same UserRepo instance that is injected into activities, fragments and adapters.
    this.provideOrganizerRepositoryProvider =
        DoubleCheck.provider(
            RepositoriesModule_ProvideOrganizerRepositoryFactory.create(
                repositoriesModuleParam, provideApiV2ManagerProvider, provideUserRepositoryProvider));
  }

  /**
   * Each public inject delegates to a private helper that sets the target's fields in place; the
   * helper's returned instance is ignored here.
   */
  @Override
  public void inject(BaseActivity target) {
    injectBaseActivity(target);
  }

  @Override
  public void inject(BaseFragment target) {
    injectBaseFragment(target);
  }

  @Override
  public void inject(HorizontalAdapter target) {
    injectHorizontalAdapter(target);
  }

  @Override
  public void inject(PlaylistPopUpAdapter target) {
    injectPlaylistPopUpAdapter(target);
  }

  @Override
  public void inject(EventMatchCardViewAdapter target) {
    injectEventMatchCardViewAdapter(target);
  }

  @Override
  public void inject(PlaylistListAdapter target) {
    injectPlaylistListAdapter(target);
  }

  @Override
  public void inject(RecyclerArrayAdapter target) {
    injectRecyclerArrayAdapter(target);
  }

  @Override
  public void inject(VerticalAdapter target) {
    injectVerticalAdapter(target);
  }

  @Override
  public void inject(OrganiserTimelineEventsAdapter target) {
    injectOrganiserTimelineEventsAdapter(target);
  }

  @Override
  public void inject(OrganiserSubEventsAdapter target) {
    injectOrganiserSubEventsAdapter(target);
  }

  @Override
  public void inject(AttendeeListAdapter target) {
    injectAttendeeListAdapter(target);
  }

  @Override
  public void inject(GoogleLoginProvider target) {
    injectGoogleLoginProvider(target);
  }

  @Override
  public void inject(TransferDialog target) {
    injectTransferDialog(target);
  }

  @Override
  public void inject(RateRequestManager target) {
    injectRateRequestManager(target);
  }

  /**
   * The get calls run in this order and build on demand. On a fresh component, the first
   * BaseActivity injected causes EventLogger to be constructed, then ApiV2Manager and UserRepo,
   * then ConfigRepo reusing that ApiV2Manager, then OrganizerRepo reusing both. Later targets only
   * read the cached instances.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseActivity_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  /**
   * Fragments get the same four dependencies as activities, and the same instances, so an activity
   * and its fragments see identical repository objects.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectEventLogger(instance, provideEventLoggerProvider.get());
    BaseFragment_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseFragment_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseFragment_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  /**
   * Each of the nine adapter helpers sets the same three repositories through one shared static
   * injector, which therefore accepts every adapter type. Adapters receive no EventLogger.
   */
  private HorizontalAdapter injectHorizontalAdapter(HorizontalAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private PlaylistPopUpAdapter injectPlaylistPopUpAdapter(PlaylistPopUpAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private EventMatchCardViewAdapter injectEventMatchCardViewAdapter(
      EventMatchCardViewAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private PlaylistListAdapter injectPlaylistListAdapter(PlaylistListAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private RecyclerArrayAdapter injectRecyclerArrayAdapter(RecyclerArrayAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private VerticalAdapter injectVerticalAdapter(VerticalAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private OrganiserTimelineEventsAdapter injectOrganiserTimelineEventsAdapter(
      OrganiserTimelineEventsAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private OrganiserSubEventsAdapter injectOrganiserSubEventsAdapter(
      OrganiserSubEventsAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  private AttendeeListAdapter injectAttendeeListAdapter(AttendeeListAdapter instance) {
    BaseRecyclerAdapter_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    BaseRecyclerAdapter_MembersInjector.injectOrganizerRepo(instance, provideOrganizerRepositoryProvider.get());
    return instance;
  }

  /**
   * Only UserRepo is set, so if this is the first injection only ApiV2Manager and UserRepo get
   * constructed.
   */
  private GoogleLoginProvider injectGoogleLoginProvider(GoogleLoginProvider instance) {
    GoogleLoginProvider_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * As with the login provider, a TransferDialog receives UserRepo alone.
   */
  private TransferDialog injectTransferDialog(TransferDialog instance) {
    TransferDialog_MembersInjector.injectUserRepo(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Only ConfigRepo is set. Building it creates ApiV2Manager but leaves UserRepo and OrganizerRepo
   * unbuilt if nothing needed them before.
   */
  private RateRequestManager injectRateRequestManager(RateRequestManager instance) {
    RateRequestManager_MembersInjector.injectConfigRepo(instance, provideConfigurationRepositoryProvider.get());
    return instance;
  }

  /**
   * Holds the modules until build. Setters reject null and return this for chaining; they may be
   * called in any order or more than once, and the last value wins.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private RepositoriesModule repositoriesModule;

    private LoggingModule loggingModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once instead of leaving the default to be
     * used at build.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder loggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    /**
     * Unset network and repository modules fall back to new instances because both have
     * no-argument constructors. For example, builder().loggingModule(new
     * LoggingModule(context)).build() yields a working component with a default NetworkModule and
     * RepositoriesModule.
     */
    public ApplicationComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // LoggingModule has only a Context-taking constructor, so it cannot be defaulted. If
      // loggingModule was never called, this throws IllegalStateException and no component is
      // created.
      Preconditions.checkBuilderRequirement(loggingModule, LoggingModule.class);
      return new DaggerApplicationComponent(networkModule, repositoriesModule, loggingModule);
    }
  }
}
