/*
 * Adapts LoggingModule.provideEventLogger to a Factory. Each get calls the module anew, so caching
 * comes only from the component's DoubleCheck wrapper.
 */
package com.quaravex.di;

import com.quaravex.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingModule_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final LoggingModule module;

  public LoggingModule_ProvideEventLoggerFactory(LoggingModule module) {
    this.module = module;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(module);
  }

  public static LoggingModule_ProvideEventLoggerFactory create(LoggingModule module) {
    return new LoggingModule_ProvideEventLoggerFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message rather than reaching an
   * injected field.
   */
  public static EventLogger provideEventLogger(LoggingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEventLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
