/*
 * Declares the app's component tree. SingletonC is the root, and nested subcomponents cover
 * activity-retained, activity, fragment, view, view-with-fragment, view-model and service scopes,
 * each with its own scope annotation and Builder. A parent hands out a child's Builder through an
 * entry point it implements. For example, SingletonC does this for ActivityRetainedC and ServiceC,
 * ActivityRetainedC for ActivityC, ActivityC for FragmentC and ViewC, and FragmentC for
 * ViewWithFragmentC. The BuilderModule interfaces at the end each name one subcomponent so that
 * Dagger can bind its Builder.
 */
package com.obvaza.app;


import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holds no state of its own and only groups the nested components and modules.
 */
public final class ObvazaApplication_HiltComponents {

    /**
     * Component for views inside a fragment; FragmentC exposes its builder through
     * ViewWithFragmentComponentBuilderEntryPoint. It implements no view injector interface, so
     * casting it to one would fail.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Dagger implements this Builder; ViewWithFragmentCBuilderModule names ViewWithFragmentC,
         * which is what makes the Builder injectable.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * One component per injected fragment. Every fragment injector must be listed here. The
     * fragment's base class casts this component to its injector, so a missing interface fails
     * with ClassCastException at runtime. The screens' injectors join with the screens.
     */
    @Subcomponent
    @FragmentScoped
    public abstract static class FragmentC implements com.obvaza.app.ui.blacklist.BlackListFragment_GeneratedInjector,
            com.obvaza.app.ui.credithistory.CreditHistoryFragment_GeneratedInjector,
            com.obvaza.app.ui.creaditdetail.CreditDetailFragment_GeneratedInjector,
            com.obvaza.app.ui.creditunaccepted.CreditUnacceptedFragment_GeneratedInjector,
            com.obvaza.app.ui.errormessages.ErrorMessagesFragment_GeneratedInjector,
            com.obvaza.app.ui.legal.LegalFragment_GeneratedInjector,
            com.obvaza.app.ui.lockscreen.LockScreenFragment_GeneratedInjector,
            com.obvaza.app.ui.netpromoterscore.BottomSheetNPS_GeneratedInjector,
            com.obvaza.app.ui.netpromoterscore.NPSFragment_GeneratedInjector,
            com.obvaza.app.ui.notifications.NotificationsFragment_GeneratedInjector,
            com.obvaza.app.ui.paymentticket.PaymentTicketFragment_GeneratedInjector,
            com.obvaza.app.ui.signin.SignInFragment_GeneratedInjector,
            com.obvaza.app.ui.support.SupportFragment_GeneratedInjector,
            com.obvaza.app.ui.updatephone.UpdatePhoneFragment_GeneratedInjector,
            com.obvaza.app.ui.addcard.AddCardFragment_GeneratedInjector,
            com.obvaza.app.ui.addcard.ErrorCardFragment_GeneratedInjector,
            com.obvaza.app.ui.createcredit.acceptcredit.AcceptTermsCreditFragment_GeneratedInjector,
            com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeFragment_GeneratedInjector,
            com.obvaza.app.ui.creditrequest.CreditRequestFragment_GeneratedInjector,
            com.obvaza.app.ui.home.HomeFragment_GeneratedInjector,
            com.obvaza.app.ui.loancontract.LoanContractFragment_GeneratedInjector,
            com.obvaza.app.ui.loancontract.smspincodeloan.SmsPinCodeLoanFragment_GeneratedInjector,
            com.obvaza.app.ui.mati.MatiFragment_GeneratedInjector,
            com.obvaza.app.ui.mativerificationstatus.VerificationStatusFragment_GeneratedInjector,
            com.obvaza.app.ui.mobileconfiguration.MobileConfigurationFragment_GeneratedInjector,
            com.obvaza.app.ui.mobileconfiguration.NuovoDownloadFragment_GeneratedInjector,
            com.obvaza.app.ui.mobileconfiguration.NuovoEnrollErrorFragment_GeneratedInjector,
            com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanTermsFragment_GeneratedInjector,
            com.obvaza.app.ui.profile.ProfileFragment_GeneratedInjector,
            com.obvaza.app.ui.smscode.SmsCodeFragment_GeneratedInjector,
            com.obvaza.app.ui.support.TermsAndConditionFragment_GeneratedInjector,
            com.obvaza.app.ui.survey.SurveyFragment_GeneratedInjector,
            com.obvaza.app.ui.survey.address.AddressFragment_GeneratedInjector,
            com.obvaza.app.ui.survey.personaldata.PersonalDataFragment_GeneratedInjector,
            com.obvaza.app.ui.survey.personaldata.PersonalDataHomeFragment_GeneratedInjector, FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        // ActivityC exposes this Builder through FragmentComponentBuilderEntryPoint, so each
        // fragment component sits below its activity's component and can use that activity's
        // bindings.
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * View component whose builder ActivityC exposes through ViewComponentBuilderEntryPoint. Like
     * ViewWithFragmentC, it lists no injector interfaces.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Made injectable by ViewCBuilderModule, which names ViewC as a subcomponent.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Component for view models. ViewModelFactoriesEntryPoint is how HiltViewModelFactory reads
     * the view model providers from it, and ActivityC's ActivityCreatorEntryPoint is how the
     * factory gets a Builder to create it.
     */
    @Subcomponent
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        /**
         * Made injectable by ViewModelCBuilderModule, which names ViewModelC as a subcomponent.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Component for each injected activity, built from the Builder that ActivityRetainedC exposes.
     * Each activity base class casts this component to its own injector, so an activity left off
     * this list fails with ClassCastException. The remaining entry points supply default ViewModel
     * factories and the builders for fragment and view components.
     */
    @Subcomponent
    @ActivityScoped
    public abstract static class ActivityC implements com.obvaza.app.ui.home.HomeActivity_GeneratedInjector,
            com.obvaza.app.ui.lockscreen.LockScreenActivity_GeneratedInjector,
            com.obvaza.app.ui.main.MainActivity_GeneratedInjector,
            com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity_GeneratedInjector,
            ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * Made injectable by ActivityCBuilderModule. ActivityRetainedC hands this Builder out
         * through ActivityComponentBuilderEntryPoint.
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Parent of ActivityC that Hilt keeps across configuration changes. SingletonC hands out its
     * Builder through ActivityRetainedComponentBuilderEntryPoint.
     * ActivityRetainedLifecycleEntryPoint exposes the lifecycle of the retained component.
     */
    @Subcomponent
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        /**
         * Made injectable by ActivityRetainedCBuilderModule, which names ActivityRetainedC as a
         * subcomponent.
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * The services' injectors join with the services, so that the cast of generatedComponent() in
     * Hilt_MyHmsMessageService succeeds. SingletonC exposes this Builder.
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements MessagingService_GeneratedInjector, MyHmsMessageService_GeneratedInjector, ServiceComponent,
            GeneratedComponent {
        /**
         * ServiceComponentManager reaches this Builder through ServiceComponentBuilderEntryPoint.
         * Hilt_MyHmsMessageService holds one such manager for each service instance, so each
         * service gets its own ServiceC.
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * Root component, one per application. Hilt_ObvazaApplication builds its implementation with an
     * ApplicationContextModule. It exposes the ActivityRetainedC and ServiceC builders and the
     * FragmentGetContextFix flag.
     */
    @Component
    @Singleton
    public abstract static class SingletonC implements ObvazaApplication_GeneratedInjector,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Each of these modules names exactly one subcomponent in its subcomponents attribute. That
     * lets Dagger bind the subcomponent's Builder in whichever component installs the module.
     * DisableInstallInCheck allows the module to have no InstallIn annotation.
     */
    @dagger.Module(
            subcomponents = ViewWithFragmentC.class
    )
    @DisableInstallInCheck
    public interface ViewWithFragmentCBuilderModule {
    }

    /**
     * Lets FragmentC.Builder be bound, which is the builder that ActivityC passes to fragments.
     */
    @dagger.Module(
            subcomponents =     FragmentC.class
    )
    @DisableInstallInCheck
    public interface FragmentCBuilderModule {
    }

    /**
     * Lets ViewC.Builder be bound for ActivityC's ViewComponentBuilderEntryPoint.
     */
    @dagger.Module(
            subcomponents = ViewC.class
    )
    @DisableInstallInCheck
    public interface ViewCBuilderModule {
    }

    /**
     * Lets ViewModelC.Builder be bound for HiltViewModelFactory.
     */
    @dagger.Module(
            subcomponents = ViewModelC.class
    )
    @DisableInstallInCheck
    public interface ViewModelCBuilderModule {
    }

    /**
     * Lets ActivityC.Builder be bound for ActivityRetainedC's entry point.
     */
    @dagger.Module(
            subcomponents = ActivityC.class
    )
    @DisableInstallInCheck
    public interface ActivityCBuilderModule {
    }

    /**
     * Lets ActivityRetainedC.Builder be bound for SingletonC's entry point.
     */
    @dagger.Module(
            subcomponents = ActivityRetainedC.class
    )
    @DisableInstallInCheck
    public interface ActivityRetainedCBuilderModule {
    }

    /**
     * Lets ServiceC.Builder be bound, which SingletonC passes to ServiceComponentManager.
     */
    @dagger.Module(
            subcomponents = ServiceC.class
    )
    @DisableInstallInCheck
    public interface ServiceCBuilderModule {
    }

}
