package com.fenlator;

import com.fenlator.mvc.account.service.AccountService;
import com.fenlator.service.PlayerManager;
import com.fenlator.service.report.ReportProcessorProvider;

/**
 * Abstract. Concrete subclasses must supply AppInjector.inject along with the other listed
 * interfaces.
 */
public abstract class BaseService
    implements AppInjector,
        AccountService,
        PlayerManager.ControllerFactory,
        ReportProcessorProvider,
        r9.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        w9.a_2 {}
