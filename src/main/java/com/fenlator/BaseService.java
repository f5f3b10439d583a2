/*
 * Abstract type that combines AppInjector, AccountService, the player controller factory and the
 * report processor provider with Hilt's fragment-context and activity-retained builder entry
 * points. It declares nothing itself, so implementers supply every inherited method, including
 * inject.
 */
package com.fenlator;

import com.fenlator.mvc.account.service.AccountService;
import com.fenlator.service.PlayerManager;
import com.fenlator.service.report.ReportProcessorProvider;

public abstract class BaseService
    implements AppInjector,
        AccountService,
        PlayerManager.ControllerFactory,
        ReportProcessorProvider,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
