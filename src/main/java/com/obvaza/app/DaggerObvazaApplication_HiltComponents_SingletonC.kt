package com.obvaza.app

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.di.AppModule_LoggerDogFactory
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.logger.LoggerImpl
import com.obvaza.app.permissions.ObvazaPermissions
import com.obvaza.app.preferences.PreferencesImpl
import com.obvaza.app.ui.addcard.AddCardViewModel
import com.obvaza.app.ui.creaditdetail.CreditDetailViewModel
import com.obvaza.app.ui.createcredit.acceptcredit.CreditCreateViewModel
import com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeViewModel
import com.obvaza.app.ui.credithistory.CreditHistoryViewModel
import com.obvaza.app.ui.creditrequest.CreditRequestViewModel
import com.obvaza.app.ui.home.HomeViewModel
import com.obvaza.app.ui.loancontract.LoanContractViewModel
import com.obvaza.app.ui.main.MainViewModel
import com.obvaza.app.ui.mati.StartMatiViewModel
import com.obvaza.app.ui.mativerificationstatus.VerificationStatusViewModel
import com.obvaza.app.ui.mobileconfiguration.MobileConfigurationViewModel
import com.obvaza.app.ui.netpromoterscore.NPSViewModel
import com.obvaza.app.ui.notifications.NotificationsViewModel
import com.obvaza.app.ui.paymentticket.PaymentTicketViewModel
import com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanViewModel
import com.obvaza.app.ui.profile.ProfileViewModel
import com.obvaza.app.ui.signin.SignInViewModel
import com.obvaza.app.ui.smscode.SmsCodeViewModel
import com.obvaza.app.ui.survey.address.AddressViewModel
import com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel
import com.obvaza.app.ui.updatephone.UpdatePhoneViewModel

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

import obvaza.data.devicedata.DeviceDataHandlerImpl
import obvaza.data.devicedata.GoogleServicesChecker
import obvaza.data.repositories.bank.BankRepositoryImpl
import obvaza.data.repositories.config.ConfigRepositoryImpl
import obvaza.data.repositories.contract.ContractRepositoryImpl
import obvaza.data.repositories.credit.CreditRepositoryImpl
import obvaza.data.repositories.device.DeviceRepositoryImpl
import obvaza.data.repositories.device.GoogleServicesCheckerImpl
import obvaza.data.repositories.device.SimRepositoryImpl
import obvaza.data.repositories.netpromoterscore.NetPromoterScoreRepositoryImpl
import obvaza.data.repositories.notifications.NotificationsRepositoryImpl
import obvaza.data.repositories.nuovo.NuovoRepositoryImpl
import obvaza.data.repositories.payment.PaymentRepositoryImpl
import obvaza.data.repositories.person.PersonRepositoryImpl
import obvaza.data.repositories.survey.SurveyRepositoryImpl
import obvaza.data.repositories.user.UserRepositoryImpl
import obvaza.data.repositories.verifications.VerificationsRepositoryImpl
import obvaza.domain.api.BankApi
import obvaza.domain.api.ConfigApi
import obvaza.domain.api.ContractApi
import obvaza.domain.api.CreditApi
import obvaza.domain.api.NetPromoterScoreApi
import obvaza.domain.api.NotificationApi
import obvaza.domain.api.ObvazaApi
import obvaza.domain.api.NuovoRestApi
import obvaza.domain.api.PaymentApi
import obvaza.domain.api.PersonApi
import obvaza.domain.api.ServiceInterceptor
import obvaza.domain.api.SurveyApi
import obvaza.domain.api.VerificationApi
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.deviceinfo.AppsData
import obvaza.domain.deviceinfo.CalendarData
import obvaza.domain.deviceinfo.ContactsData
import obvaza.domain.deviceinfo.DeviceData
import obvaza.domain.deviceinfo.NetworkData
import obvaza.domain.deviceinfo.StorageInfo
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.referred.ReferredRepository
import obvaza.domain.referred.ReferredUseCase
import obvaza.domain.repositories.bank.BankRepository
import obvaza.domain.repositories.config.ConfigRepository
import obvaza.domain.repositories.contract.ContractRepository
import obvaza.domain.repositories.credit.CreditRepository
import obvaza.domain.repositories.device.DeviceRepository
import obvaza.domain.repositories.device.SimRepository
import obvaza.domain.repositories.netpromoterscore.NetPromoterScoreRepository
import obvaza.domain.repositories.nouvo.NuovoRepository
import obvaza.domain.repositories.payment.PaymentRepository
import obvaza.domain.repositories.person.PersonRepository
import obvaza.domain.repositories.survey.SurveyRepository
import obvaza.domain.repositories.user.UserRepository
import obvaza.domain.repositories.verifications.VerificationsRepository
import obvaza.domain.usecases.MaintenanceUseCase
import obvaza.domain.usecases.address.AddAddressUseCase
import obvaza.domain.usecases.address.StarFormUseCase
import obvaza.domain.usecases.address.ValidateCityUseCase
import obvaza.domain.usecases.address.ValidateLivingPlaceUseCase
import obvaza.domain.usecases.address.ValidateMunicipalityUseCase
import obvaza.domain.usecases.address.ValidateNumExtUseCase
import obvaza.domain.usecases.address.ValidateStateUseCase
import obvaza.domain.usecases.address.ValidateStreetUseCase
import obvaza.domain.usecases.address.ValidateSuburbUseCase
import obvaza.domain.usecases.address.ValidateVoucherUseCase
import obvaza.domain.usecases.address.ValidateZipCodeUseCase
import obvaza.domain.usecases.affiliatecode.AffiliateCodeUserCase
import obvaza.domain.usecases.bankaccount.GetBankAccountUseCase
import obvaza.domain.usecases.bankaccount.GetBankNameUseCase
import obvaza.domain.usecases.bankaccount.PostBankAccountUseCase
import obvaza.domain.usecases.contract.CoverPaymentScheduleUserCase
import obvaza.domain.usecases.contract.ObvazaContractUserCase
import obvaza.domain.usecases.contract.PromissoryNoteUserCase
import obvaza.domain.usecases.credit.AcceptCreditUseCase
import obvaza.domain.usecases.credit.AcceptLoanContractUseCase
import obvaza.domain.usecases.credit.CreateCreditUseCase
import obvaza.domain.usecases.credit.CreditActiveUseCase
import obvaza.domain.usecases.credit.PreTotalUseCase
import obvaza.domain.usecases.credit.RejectCreditUseCase
import obvaza.domain.usecases.credit.RejectedByNuovo
import obvaza.domain.usecases.credit.SurveyReviewUserCase
import obvaza.domain.usecases.credit.TermsCreditUserCase
import obvaza.domain.usecases.creditdetail.GetCreditDetail
import obvaza.domain.usecases.creditrequest.GetCreditLimitsUseCase
import obvaza.domain.usecases.device.DeviceUseCase
import obvaza.domain.usecases.device.SimUseCase
import obvaza.domain.usecases.home.CheckInProcessUserCase
import obvaza.domain.usecases.home.CheckVersionUseCase
import obvaza.domain.usecases.home.DeleteCurrentProcessUserCase
import obvaza.domain.usecases.home.GetCurrentSurveyProcessUseCase
import obvaza.domain.usecases.main.CheckActiveSessionUseCase
import obvaza.domain.usecases.main.SendSurveyMultipleUseCase
import obvaza.domain.usecases.main.SendSurveyUseCase
import obvaza.domain.usecases.netpromoterscore.NPSSendUserCase
import obvaza.domain.usecases.netpromoterscore.SurveyIsAvailableUserCase
import obvaza.domain.usecases.notification.CountNotificationUseCase
import obvaza.domain.usecases.notification.NotificationDeleteUserCase
import obvaza.domain.usecases.notification.ReadNotificationUseCase
import obvaza.domain.usecases.nuovo.NuovoEnrollmentUserCase
import obvaza.domain.usecases.nuovo.VerificationEnrolledUseCase
import obvaza.domain.usecases.paymentreference.PaymentReferenceUseCase
import obvaza.domain.usecases.personaldata.CreateAccountUseCase
import obvaza.domain.usecases.personaldata.GetAddressByZipCodeUseCase
import obvaza.domain.usecases.personaldata.GetPersonalDataUseCase
import obvaza.domain.usecases.personaldata.SendEmailValidationUserCase
import obvaza.domain.usecases.personaldata.ShowButtonUseCase
import obvaza.domain.usecases.personaldata.StatusValidationEmailUserCase
import obvaza.domain.usecases.personaldata.UpdateEmailUserCase
import obvaza.domain.usecases.personaldata.UpdatePersonalDataUseCase
import obvaza.domain.usecases.personaldata.UpdateProfileDataUserCase
import obvaza.domain.usecases.personaldata.ValidateBirthdateUseCase
import obvaza.domain.usecases.personaldata.ValidateCivilStatus
import obvaza.domain.usecases.personaldata.ValidateCurpUseCase
import obvaza.domain.usecases.personaldata.ValidateDependenciesNumberUseCase
import obvaza.domain.usecases.personaldata.ValidateEmailEditUserCase
import obvaza.domain.usecases.personaldata.ValidateEmailUseCase
import obvaza.domain.usecases.personaldata.ValidateFaceBookUseCase
import obvaza.domain.usecases.personaldata.ValidateLastNameUseCase
import obvaza.domain.usecases.personaldata.ValidateMotherLastNameUseCase
import obvaza.domain.usecases.personaldata.ValidateNameUseCase
import obvaza.domain.usecases.personaldata.ValidateReligion
import obvaza.domain.usecases.personaldata.ValidateSocialMedia
import obvaza.domain.usecases.postbankaccount.PostBankAccountClabeUseCase
import obvaza.domain.usecases.profile.ProfileNameUseCase
import obvaza.domain.usecases.profile.UpdatePhoneUseCase
import obvaza.domain.usecases.signin.ConfigTimeUseCase
import obvaza.domain.usecases.signin.GetSignInVerificationCodeUseCase
import obvaza.domain.usecases.signin.ValidatePhoneUseCase
import obvaza.domain.usecases.smscode.EmailCodeUseCase
import obvaza.domain.usecases.smscode.SendSmsCodeUseCase
import obvaza.domain.usecases.smscode.SendWhatsAppCodeUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase
import obvaza.domain.usecases.smscode.UpdateDeviceIdUseCase
import obvaza.domain.usecases.smscode.ValidateCodeUseCase
import obvaza.domain.usecases.smscode.ValidateTermsAndConditionUseCase
import obvaza.domain.usecases.startmati.GetUserUseCase
import obvaza.domain.usecases.survey.GetSurveyUserCase
import obvaza.domain.usecases.verifications.VerificationStatusUserCase

import okhttp3.OkHttpClient

import referred.ReferredRepositoryImpl

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@DaggerGenerated
class DaggerObvazaApplication_HiltComponents_SingletonC {
  class Builder {
    var applicationContextModule: ApplicationContextModule? = null

    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
      return this
    }

    fun build(): ObvazaApplication_HiltComponents.SingletonC {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
      return SingletonCImpl(applicationContextModule!!)
    }
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }

  class SingletonCImpl(val applicationContextModule: ApplicationContextModule) :
      ObvazaApplication_HiltComponents.SingletonC() {
    val singletonCImpl: SingletonCImpl = this

    val loggerProvider: Provider<*>

    val defaultDispatcherProvider: Provider<*>

    val ioDispatcherProvider: Provider<*>

    val mainDispatcherProvider: Provider<*>

    val mainImmediateDispatcherProvider: Provider<*>

    val coroutineDispatchersProvider: Provider<*>

    val loggerDogProvider: Provider<*>

    val mixpanelApiProvider: Provider<*>

    val preferencesProvider: Provider<*>

    val okHttpClientProvider: Provider<*>

    val bankApiProvider: Provider<*>

    val bankRepositoryProvider: Provider<*>

    val personApiProvider: Provider<*>

    val personRepositoryProvider: Provider<*>

    val surveyApiProvider: Provider<*>

    val surveyRepositoryProvider: Provider<*>

    val obvazaApiProvider: Provider<*>

    val userRepositoryProvider: Provider<*>

    val creditApiProvider: Provider<*>

    val creditRepositoryProvider: Provider<*>

    val contractApiProvider: Provider<*>

    val contractRepositoryProvider: Provider<*>

    val configApiProvider: Provider<*>

    val configRepositoryProvider: Provider<*>

    val referredRepositoryProvider: Provider<*>

    val verificationApiProvider: Provider<*>

    val verificationsRepositoryProvider: Provider<*>

    val simRepositoryProvider: Provider<*>

    val deviceDataProvider: Provider<*>

    val networkDataProvider: Provider<*>

    val calendarDataProvider: Provider<*>

    val contactsDataProvider: Provider<*>

    val appsDataProvider: Provider<*>

    val storageInfoProvider: Provider<*>

    val obvazaPermissionsProvider: Provider<*>

    val deviceRepositoryProvider: Provider<*>

    val netPromoterScoreApiProvider: Provider<*>

    val netPromoterScoreRepositoryProvider: Provider<*>

    val notificationApiProvider: Provider<*>

    val googleServicesCheckerProvider: Provider<*>

    val nuovoRestApiProvider: Provider<*>

    val nuovoRepositoryProvider: Provider<*>

    val paymentApiProvider: Provider<*>

    val paymentRepositoryProvider: Provider<*>

    init {
      loggerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 0))
      defaultDispatcherProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 2))
      ioDispatcherProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 3))
      mainDispatcherProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 4))
      mainImmediateDispatcherProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 5))
      coroutineDispatchersProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 1))
      loggerDogProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 7))
      mixpanelApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 10))
      preferencesProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 11))
      okHttpClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 9))
      bankApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 8))
      bankRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 6))
      personApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 13))
      personRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 12))
      surveyApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 15))
      surveyRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 14))
      obvazaApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 17))
      userRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 16))
      creditApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 19))
      creditRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 18))
      contractApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 21))
      contractRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 20))
      configApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 23))
      configRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 22))
      referredRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 24))
      verificationApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 26))
      verificationsRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 25))
      simRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 27))
      deviceDataProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 28))
      networkDataProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 29))
      calendarDataProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 30))
      contactsDataProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 31))
      appsDataProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 32))
      storageInfoProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 33))
      obvazaPermissionsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 34))
      deviceRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 35))
      netPromoterScoreApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 37))
      netPromoterScoreRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 36))
      notificationApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 38))
      googleServicesCheckerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 39))
      nuovoRestApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 41))
      nuovoRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 40))
      paymentApiProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 43))
      paymentRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 42))
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

    override fun injectObvazaApplication(obvazaApplication: ObvazaApplication) {
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val singleton = singletonCImpl
        val id = this.id
        // Builds the singleton binding that belongs to this id.
        val value: Any = when (id) {
          0 -> LoggerImpl()

          1 -> {
            val defaultDispatcher = singleton.defaultDispatcherProvider.get() as CoroutineDispatcher
            val ioDispatcher = singleton.ioDispatcherProvider.get() as CoroutineDispatcher
            val mainDispatcher = singleton.mainDispatcherProvider.get() as CoroutineDispatcher
            val mainImmediateDispatcher =
                singleton.mainImmediateDispatcherProvider.get() as CoroutineDispatcher
            CoroutineDispatchers(defaultDispatcher, ioDispatcher, mainDispatcher, mainImmediateDispatcher)
          }

          2 -> {
            val defaultScheduler: CoroutineDispatcher = Dispatchers.Default
            Preconditions.checkNotNullFromProvides(defaultScheduler)
            defaultScheduler
          }

          3 -> {
            val ioScheduler: CoroutineDispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(ioScheduler)
            ioScheduler
          }

          4 -> {
            val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
            Preconditions.checkNotNullFromProvides(mainDispatcher)
            mainDispatcher
          }

          5 -> {
            val immediateDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
            Preconditions.checkNotNullFromProvides(immediateDispatcher)
            immediateDispatcher
          }

          6 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val bankApi = singleton.bankApiProvider.get() as BankApi
            BankRepositoryImpl(dispatchers, logger, loggerDog, context, bankApi)
          }

          7 -> AppModule_LoggerDogFactory.loggerDog()

          8 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val bankApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(BankApi::class.java)
            Preconditions.checkNotNullFromProvides(bankApi)
            bankApi
          }

          9 -> {
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            val preferences = singleton.preferencesProvider.get() as Preferences
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val interceptor = ServiceInterceptor(mixpanelApi, preferences, logger, loggerDog)
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.MILLISECONDS
            builder.connectTimeout(60000L, unit)
            builder.writeTimeout(60000L, unit)
            builder.readTimeout(60000L, unit)
            builder.retryOnConnectionFailure(true)
            builder.addInterceptor(interceptor)
            builder.build()
          }

          10 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val mixpanelApi: MixpanelAPI =
                MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false)
            Preconditions.checkNotNullFromProvides(mixpanelApi)
            mixpanelApi
          }

          11 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("prototype-preferences", 0)
            PreferencesImpl(sharedPreferences, context)
          }

          12 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val personApi = singleton.personApiProvider.get() as PersonApi
            val preferences = singleton.preferencesProvider.get() as Preferences
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            PersonRepositoryImpl(context, loggerDog, personApi, dispatchers, logger, preferences)
          }

          13 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val personApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(PersonApi::class.java)
            Preconditions.checkNotNullFromProvides(personApi)
            personApi
          }

          14 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val preferences = singleton.preferencesProvider.get() as Preferences
            val surveyApi = singleton.surveyApiProvider.get() as SurveyApi
            val personApi = singleton.personApiProvider.get() as PersonApi
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            SurveyRepositoryImpl(context, loggerDog, personApi, surveyApi, dispatchers, logger, preferences)
          }

          15 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val surveyApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(SurveyApi::class.java)
            Preconditions.checkNotNullFromProvides(surveyApi)
            surveyApi
          }

          16 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val obvazaApi = singleton.obvazaApiProvider.get() as ObvazaApi
            val preferences = singleton.preferencesProvider.get() as Preferences
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            UserRepositoryImpl(context, loggerDog, obvazaApi, dispatchers, logger, preferences)
          }

          17 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val obvazaApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ObvazaApi::class.java)
            Preconditions.checkNotNullFromProvides(obvazaApi)
            obvazaApi
          }

          18 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val creditApi = singleton.creditApiProvider.get() as CreditApi
            val preferences = singleton.preferencesProvider.get() as Preferences
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            CreditRepositoryImpl(context, loggerDog, creditApi, dispatchers, logger, preferences)
          }

          19 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val creditApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(CreditApi::class.java)
            Preconditions.checkNotNullFromProvides(creditApi)
            creditApi
          }

          20 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val contractApi = singleton.contractApiProvider.get() as ContractApi
            ContractRepositoryImpl(dispatchers, logger, loggerDog, context, contractApi)
          }

          21 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val contractApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ContractApi::class.java)
            Preconditions.checkNotNullFromProvides(contractApi)
            contractApi
          }

          22 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val configApi = singleton.configApiProvider.get() as ConfigApi
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            ConfigRepositoryImpl(context, loggerDog, configApi, dispatchers, logger)
          }

          23 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val configApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi::class.java)
            Preconditions.checkNotNullFromProvides(configApi)
            configApi
          }

          24 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val obvazaApi = singleton.obvazaApiProvider.get() as ObvazaApi
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            ReferredRepositoryImpl(context, loggerDog, obvazaApi, dispatchers, logger)
          }

          25 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val verificationApi = singleton.verificationApiProvider.get() as VerificationApi
            VerificationsRepositoryImpl(dispatchers, logger, loggerDog, context, verificationApi)
          }

          26 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val verificationApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(VerificationApi::class.java)
            Preconditions.checkNotNullFromProvides(verificationApi)
            verificationApi
          }

          27 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val obvazaApi = singleton.obvazaApiProvider.get() as ObvazaApi
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            SimRepositoryImpl(context, loggerDog, obvazaApi, dispatchers, logger)
          }

          28 -> DeviceData()

          29 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            NetworkData(context)
          }

          30 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            CalendarData(context)
          }

          31 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            ContactsData(context)
          }

          32 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            AppsData(context)
          }

          33 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            StorageInfo(context)
          }

          34 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            ObvazaPermissions(context)
          }

          35 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val obvazaApi = singleton.obvazaApiProvider.get() as ObvazaApi
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            DeviceRepositoryImpl(context, loggerDog, obvazaApi, dispatchers, logger)
          }

          36 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val netPromoterScoreApi = singleton.netPromoterScoreApiProvider.get() as NetPromoterScoreApi
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            NetPromoterScoreRepositoryImpl(context, loggerDog, netPromoterScoreApi, dispatchers, logger)
          }

          37 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val netPromoterScoreApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(NetPromoterScoreApi::class.java)
            Preconditions.checkNotNullFromProvides(netPromoterScoreApi)
            netPromoterScoreApi
          }

          38 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val notificationApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(NotificationApi::class.java)
            Preconditions.checkNotNullFromProvides(notificationApi)
            notificationApi
          }

          39 -> {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            GoogleServicesCheckerImpl(context)
          }

          40 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val nuovoRestApi = singleton.nuovoRestApiProvider.get() as NuovoRestApi
            NuovoRepositoryImpl(dispatchers, logger, loggerDog, context, nuovoRestApi)
          }

          41 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val nuovoRestApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(NuovoRestApi::class.java)
            Preconditions.checkNotNullFromProvides(nuovoRestApi)
            nuovoRestApi
          }

          42 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val paymentApi = singleton.paymentApiProvider.get() as PaymentApi
            PaymentRepositoryImpl(dispatchers, logger, loggerDog, context, paymentApi)
          }

          43 -> {
            val client = singleton.okHttpClientProvider.get() as OkHttpClient
            val builder: Retrofit.Builder = Retrofit.Builder().client(client)
            val paymentApi = builder.baseUrl("http://api.example:2095/v1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(PaymentApi::class.java)
            Preconditions.checkNotNullFromProvides(paymentApi)
            paymentApi
          }

          else -> throw AssertionError(id)
        }
        return value as T
      }
    }
  }

  class ServiceCImpl(val singletonCImpl: SingletonCImpl) : ObvazaApplication_HiltComponents.ServiceC() {
    override fun injectMessagingService(messagingService: MessagingService) {
      messagingService.preferences = singletonCImpl.preferencesProvider.get() as Preferences
    }

    override fun injectMyHmsMessageService(myHmsMessageService: MyHmsMessageService) {
      myHmsMessageService.preferences = singletonCImpl.preferencesProvider.get() as Preferences
    }
  }

  class ActivityRetainedCImpl(val singletonCImpl: SingletonCImpl) :
      ObvazaApplication_HiltComponents.ActivityRetainedC() {
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    val retainedLifecycleProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>())

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        retainedLifecycleProvider.get() as ActivityRetainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder {
      val retained = activityRetainedCImpl
      val singleton = singletonCImpl
      return ActivityCBuilder(singleton, retained)
    }

    class SwitchingProvider<T> : Provider<T> {
      val id: Int = 0

      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val id = this.id
        if (id != 0) {
          throw AssertionError(id)
        }
        return RetainedLifecycleImpl() as T
      }
    }
  }

  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ObvazaApplication_HiltComponents.ViewModelC() {
    val addCardViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 0)

    val addressViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 1)

    val creditCreateViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 2)

    val creditDetailViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 3)

    val creditHistoryViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 4)

    val creditRequestViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 5)

    val homeViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 6)

    val loanContractViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 7)

    val mainViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 8)

    val mobileConfigurationViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 9)

    val npsViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 10)

    val notificationsViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 11)

    val paymentTicketViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 12)

    val personalDataViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 13)

    val preApprovedLoanViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 14)

    val profileViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 15)

    val signInViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 16)

    val smsCodeViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 17)

    val smsPinCodeViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 18)

    val startMatiViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 19)

    val updatePhoneViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 20)

    val verificationStatusViewModelProvider: Provider<*> = SwitchingProvider<Any>(singletonCImpl, this, 21)

    companion object {
      fun deleteCurrentProcessUserCase(viewModelCImpl: ViewModelCImpl): DeleteCurrentProcessUserCase {
        val singleton = viewModelCImpl.singletonCImpl
        val repository = singleton.personRepositoryProvider.get() as PersonRepository
        val dispatcher = singleton.ioDispatcherProvider.get() as CoroutineDispatcher
        return DeleteCurrentProcessUserCase(dispatcher, repository)
      }

      fun emailCodeUseCase(viewModelCImpl: ViewModelCImpl): EmailCodeUseCase {
        val singleton = viewModelCImpl.singletonCImpl
        return EmailCodeUseCase(singleton.ioDispatcherProvider.get() as CoroutineDispatcher,
            singleton.userRepositoryProvider.get() as UserRepository,
            singleton.preferencesProvider.get() as Preferences)
      }

      fun getPersonalDataUseCase(viewModelCImpl: ViewModelCImpl): GetPersonalDataUseCase {
        val singleton = viewModelCImpl.singletonCImpl
        return GetPersonalDataUseCase(singleton.ioDispatcherProvider.get() as CoroutineDispatcher,
            singleton.personRepositoryProvider.get() as PersonRepository)
      }

      fun getSignInVerificationCodeUseCase(viewModelCImpl: ViewModelCImpl): GetSignInVerificationCodeUseCase {
        val singleton = viewModelCImpl.singletonCImpl
        return GetSignInVerificationCodeUseCase(singleton.ioDispatcherProvider.get() as CoroutineDispatcher,
            ValidatePhoneUseCase(singleton.ioDispatcherProvider.get() as CoroutineDispatcher),
            singleton.userRepositoryProvider.get() as UserRepository)
      }

      fun rejectCreditUseCase(viewModelCImpl: ViewModelCImpl): RejectCreditUseCase {
        val singleton = viewModelCImpl.singletonCImpl
        return RejectCreditUseCase(singleton.ioDispatcherProvider.get() as CoroutineDispatcher,
            singleton.creditRepositoryProvider.get() as CreditRepository)
      }

      fun sendSmsCodeUseCase(viewModelCImpl: ViewModelCImpl): SendSmsCodeUseCase {
        val singleton = viewModelCImpl.singletonCImpl
        return SendSmsCodeUseCase(singleton.userRepositoryProvider.get() as UserRepository,
            ValidateCodeUseCase(singleton.ioDispatcherProvider.get() as CoroutineDispatcher),
            singleton.ioDispatcherProvider.get() as CoroutineDispatcher)
      }

      fun updateCurrentProcessUserCase(viewModelCImpl: ViewModelCImpl): UpdateCurrentProcessUserCase {
        val singleton = viewModelCImpl.singletonCImpl
        val repository = singleton.personRepositoryProvider.get() as PersonRepository
        val dispatcher = singleton.ioDispatcherProvider.get() as CoroutineDispatcher
        return UpdateCurrentProcessUserCase(dispatcher, repository)
      }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      val builder: ImmutableMap.Builder<String, Provider<ViewModel>> = ImmutableMap.builder()
      builder.put("com.obvaza.app.ui.addcard.AddCardViewModel", addCardViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.survey.address.AddressViewModel", addressViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.createcredit.acceptcredit.CreditCreateViewModel", creditCreateViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.creaditdetail.CreditDetailViewModel", creditDetailViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.credithistory.CreditHistoryViewModel", creditHistoryViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.creditrequest.CreditRequestViewModel", creditRequestViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.home.HomeViewModel", homeViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.loancontract.LoanContractViewModel", loanContractViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.main.MainViewModel", mainViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.mobileconfiguration.MobileConfigurationViewModel",
          mobileConfigurationViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.netpromoterscore.NPSViewModel", npsViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.notifications.NotificationsViewModel", notificationsViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.paymentticket.PaymentTicketViewModel", paymentTicketViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel", personalDataViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanViewModel", preApprovedLoanViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.profile.ProfileViewModel", profileViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.signin.SignInViewModel", signInViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.smscode.SmsCodeViewModel", smsCodeViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeViewModel", smsPinCodeViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.mati.StartMatiViewModel", startMatiViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.updatephone.UpdatePhoneViewModel", updatePhoneViewModelProvider as Provider<ViewModel>)
      builder.put("com.obvaza.app.ui.mativerificationstatus.VerificationStatusViewModel",
          verificationStatusViewModelProvider as Provider<ViewModel>)
      return builder.buildOrThrow()
    }

    override fun getHiltViewModelAssistedMap(): Map<String, Any> = ImmutableMap.of()

    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        val viewModel = viewModelCImpl
        val singleton = singletonCImpl
        val id = this.id
        // Builds the view model that belongs to this id.
        val value: Any = when (id) {
          0 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val postBankAccountUseCase = PostBankAccountUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.bankRepositoryProvider.get() as BankRepository)
            val postBankAccountClabeUseCase = PostBankAccountClabeUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.bankRepositoryProvider.get() as BankRepository)
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val getBankAccountUseCase = GetBankAccountUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.bankRepositoryProvider.get() as BankRepository)
            val getBankNameUseCase = GetBankNameUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.bankRepositoryProvider.get() as BankRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            AddCardViewModel(application, logger, dispatchers, parser, postBankAccountUseCase,
                postBankAccountClabeUseCase, updateCurrentProcessUserCase, getBankAccountUseCase,
                getBankNameUseCase, mixpanelApi)
          }

          1 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val parser = ErrorParser()
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val components = viewModel.singletonCImpl
            val addAddressUseCase = AddAddressUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                ValidateStreetUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateNumExtUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateSuburbUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateMunicipalityUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateCityUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateStateUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateZipCodeUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                components.personRepositoryProvider.get() as PersonRepository,
                ValidateLivingPlaceUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateVoucherUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher))
            val getPersonalDataUseCase = ViewModelCImpl.getPersonalDataUseCase(viewModel)
            val getAddressByZipCodeUseCase = GetAddressByZipCodeUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.personRepositoryProvider.get() as PersonRepository)
            val starFormUseCase = StarFormUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.surveyRepositoryProvider.get() as SurveyRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            AddressViewModel(dispatchers, logger, parser, application, addAddressUseCase,
                getPersonalDataUseCase, getAddressByZipCodeUseCase, starFormUseCase, mixpanelApi)
          }

          2 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val preferences = singleton.preferencesProvider.get() as Preferences
            val getPersonalDataUseCase = ViewModelCImpl.getPersonalDataUseCase(viewModel)
            val components = viewModel.singletonCImpl
            val validateTermsAndConditionUseCase = ValidateTermsAndConditionUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher)
            val getSignInVerificationCodeUseCase = ViewModelCImpl.getSignInVerificationCodeUseCase(viewModel)
            val surveyReviewUserCase = SurveyReviewUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.surveyRepositoryProvider.get() as SurveyRepository)
            val termsCreditUserCase = TermsCreditUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.creditRepositoryProvider.get() as CreditRepository)
            val statusValidationEmailUserCase = StatusValidationEmailUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.personRepositoryProvider.get() as PersonRepository)
            val emailValidationRepository = components.personRepositoryProvider.get() as PersonRepository
            val emailValidationDispatcher = components.ioDispatcherProvider.get() as CoroutineDispatcher
            val sendEmailValidationUserCase =
                SendEmailValidationUserCase(emailValidationDispatcher, emailValidationRepository)
            val updateEmailUserCase = UpdateEmailUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.personRepositoryProvider.get() as PersonRepository)
            val emailEditRepository = components.personRepositoryProvider.get() as PersonRepository
            val emailEditDispatcher = components.ioDispatcherProvider.get() as CoroutineDispatcher
            val validateEmailEditUserCase = ValidateEmailEditUserCase(emailEditDispatcher, emailEditRepository)
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            CreditCreateViewModel(application, logger, dispatchers, parser, preferences,
                getPersonalDataUseCase, validateTermsAndConditionUseCase, getSignInVerificationCodeUseCase,
                surveyReviewUserCase, termsCreditUserCase, statusValidationEmailUserCase,
                sendEmailValidationUserCase, updateEmailUserCase, validateEmailEditUserCase,
                updateCurrentProcessUserCase, mixpanelApi)
          }

          3 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val getCreditDetail = GetCreditDetail(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.creditRepositoryProvider.get() as CreditRepository)
            val promissoryNoteUserCase = PromissoryNoteUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.contractRepositoryProvider.get() as ContractRepository)
            val coverPaymentScheduleUserCase = CoverPaymentScheduleUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.contractRepositoryProvider.get() as ContractRepository)
            val obvazaContractUserCase = ObvazaContractUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.contractRepositoryProvider.get() as ContractRepository)
            CreditDetailViewModel(application, logger, dispatchers, parser, getCreditDetail,
                promissoryNoteUserCase, coverPaymentScheduleUserCase, obvazaContractUserCase)
          }

          4 -> {
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val creditApi = singleton.creditApiProvider.get() as CreditApi
            CreditHistoryViewModel(logger, dispatchers, parser, application, creditApi)
          }

          5 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val getCreditLimitsUseCase = GetCreditLimitsUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.configRepositoryProvider.get() as ConfigRepository)
            val preferences = singleton.preferencesProvider.get() as Preferences
            val referredUseCase = ReferredUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.referredRepositoryProvider.get() as ReferredRepository)
            val affiliateCodeUserCase = AffiliateCodeUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.referredRepositoryProvider.get() as ReferredRepository)
            val preTotalUseCase = PreTotalUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.configRepositoryProvider.get() as ConfigRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            CreditRequestViewModel(application, logger, dispatchers, parser, getCreditLimitsUseCase,
                preferences, referredUseCase, affiliateCodeUserCase, preTotalUseCase, mixpanelApi)
          }

          6 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val preferences = singleton.preferencesProvider.get() as Preferences
            val components = viewModel.singletonCImpl
            val getCurrentSurveyProcessUseCase = GetCurrentSurveyProcessUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.personRepositoryProvider.get() as PersonRepository)
            val creditActiveUseCase = CreditActiveUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.creditRepositoryProvider.get() as CreditRepository)
            val checkInProcessUserCase = CheckInProcessUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.preferencesProvider.get() as Preferences)
            val verificationStatusUserCase = VerificationStatusUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.verificationsRepositoryProvider.get() as VerificationsRepository)
            val simUseCase = SimUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.simRepositoryProvider.get() as SimRepository)
            val deviceData = singleton.deviceDataProvider.get() as DeviceData
            val networkData = singleton.networkDataProvider.get() as NetworkData
            val calendarData = singleton.calendarDataProvider.get() as CalendarData
            val contactsData = singleton.contactsDataProvider.get() as ContactsData
            val appsData = singleton.appsDataProvider.get() as AppsData
            val storageInfo = singleton.storageInfoProvider.get() as StorageInfo
            val deviceDataHandler = DeviceDataHandlerImpl(deviceData, networkData, calendarData,
                contactsData, appsData, storageInfo)
            val permissions = singleton.obvazaPermissionsProvider.get() as ObvazaPermissions
            val deviceUseCase = DeviceUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.deviceRepositoryProvider.get() as DeviceRepository)
            val surveyIsAvailableUserCase = SurveyIsAvailableUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.netPromoterScoreRepositoryProvider.get() as NetPromoterScoreRepository)
            val countDispatcher = components.ioDispatcherProvider.get() as CoroutineDispatcher
            val notificationApi =
                viewModel.activityRetainedCImpl.singletonCImpl.notificationApiProvider.get() as NotificationApi
            val notificationsRepository = NotificationsRepositoryImpl(notificationApi)
            val countNotificationUseCase = CountNotificationUseCase(countDispatcher, notificationsRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            HomeViewModel(application, logger, dispatchers, parser, preferences,
                getCurrentSurveyProcessUseCase, creditActiveUseCase, checkInProcessUserCase,
                verificationStatusUserCase, simUseCase, deviceDataHandler, permissions, deviceUseCase,
                surveyIsAvailableUserCase, countNotificationUseCase, mixpanelApi)
          }

          7 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val acceptLoanContractUseCase = AcceptLoanContractUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.creditRepositoryProvider.get() as CreditRepository)
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val getSignInVerificationCodeUseCase = ViewModelCImpl.getSignInVerificationCodeUseCase(viewModel)
            val getUserUseCase = GetUserUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.preferencesProvider.get() as Preferences)
            val promissoryNoteUserCase = PromissoryNoteUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.contractRepositoryProvider.get() as ContractRepository)
            val rejectCreditUseCase = ViewModelCImpl.rejectCreditUseCase(viewModel)
            val coverPaymentScheduleUserCase = CoverPaymentScheduleUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.contractRepositoryProvider.get() as ContractRepository)
            val obvazaContractUserCase = ObvazaContractUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.contractRepositoryProvider.get() as ContractRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            val preferences = singleton.preferencesProvider.get() as Preferences
            LoanContractViewModel(application, logger, dispatchers, parser, acceptLoanContractUseCase,
                updateCurrentProcessUserCase, getSignInVerificationCodeUseCase, getUserUseCase,
                promissoryNoteUserCase, rejectCreditUseCase, coverPaymentScheduleUserCase,
                obvazaContractUserCase, mixpanelApi, preferences)
          }

          8 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val checkActiveSessionUseCase = CheckActiveSessionUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.preferencesProvider.get() as Preferences)
            val sendSurveyUseCase = SendSurveyUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.surveyRepositoryProvider.get() as SurveyRepository)
            val sendSurveyMultipleUseCase = SendSurveyMultipleUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.surveyRepositoryProvider.get() as SurveyRepository)
            val getSurveyUserCase = GetSurveyUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.surveyRepositoryProvider.get() as SurveyRepository)
            val getCurrentSurveyProcessUseCase = GetCurrentSurveyProcessUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.personRepositoryProvider.get() as PersonRepository)
            val preferences = singleton.preferencesProvider.get() as Preferences
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val configTimeUseCase = ConfigTimeUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.preferencesProvider.get() as Preferences,
                components.configRepositoryProvider.get() as ConfigRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            val checkVersionUseCase = CheckVersionUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.deviceRepositoryProvider.get() as DeviceRepository)
            val maintenanceUseCase = MaintenanceUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.deviceRepositoryProvider.get() as DeviceRepository)
            MainViewModel(application, logger, dispatchers, parser, checkActiveSessionUseCase,
                sendSurveyUseCase, sendSurveyMultipleUseCase, getSurveyUserCase,
                getCurrentSurveyProcessUseCase, preferences, updateCurrentProcessUserCase,
                configTimeUseCase, mixpanelApi, checkVersionUseCase, maintenanceUseCase)
          }

          9 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val parser = ErrorParser()
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val googleServicesChecker = singleton.googleServicesCheckerProvider.get() as GoogleServicesChecker
            val loggerDog = singleton.loggerDogProvider.get() as com.datadog.android.log.Logger
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val deleteCurrentProcessUserCase = ViewModelCImpl.deleteCurrentProcessUserCase(viewModel)
            val components = viewModel.singletonCImpl
            val rejectedByNuovo = RejectedByNuovo(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.creditRepositoryProvider.get() as CreditRepository)
            val nuovoEnrollmentUserCase = NuovoEnrollmentUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.nuovoRepositoryProvider.get() as NuovoRepository)
            val verificationEnrolledUseCase = VerificationEnrolledUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.nuovoRepositoryProvider.get() as NuovoRepository)
            val rejectCreditUseCase = ViewModelCImpl.rejectCreditUseCase(viewModel)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            val preferences = singleton.preferencesProvider.get() as Preferences
            MobileConfigurationViewModel(dispatchers, logger, parser, application, googleServicesChecker,
                loggerDog, updateCurrentProcessUserCase, deleteCurrentProcessUserCase, rejectedByNuovo,
                nuovoEnrollmentUserCase, verificationEnrolledUseCase, rejectCreditUseCase, mixpanelApi,
                preferences)
          }

          10 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val preferences = singleton.preferencesProvider.get() as Preferences
            val components = viewModel.singletonCImpl
            val npsSendUserCase = NPSSendUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.netPromoterScoreRepositoryProvider.get() as NetPromoterScoreRepository)
            NPSViewModel(application, logger, dispatchers, parser, preferences, npsSendUserCase)
          }

          11 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val deleteDispatcher = viewModel.singletonCImpl.ioDispatcherProvider.get() as CoroutineDispatcher
            val retained = viewModel.activityRetainedCImpl
            val deleteNotificationApi = retained.singletonCImpl.notificationApiProvider.get() as NotificationApi
            val deleteRepository = NotificationsRepositoryImpl(deleteNotificationApi)
            val notificationDeleteUserCase = NotificationDeleteUserCase(deleteDispatcher, deleteRepository)
            val notificationApi = singleton.notificationApiProvider.get() as NotificationApi
            val components = viewModel.singletonCImpl
            val countDispatcher = components.ioDispatcherProvider.get() as CoroutineDispatcher
            val countNotificationApi = retained.singletonCImpl.notificationApiProvider.get() as NotificationApi
            val countRepository = NotificationsRepositoryImpl(countNotificationApi)
            val countNotificationUseCase = CountNotificationUseCase(countDispatcher, countRepository)
            val readDispatcher = components.ioDispatcherProvider.get() as CoroutineDispatcher
            val readNotificationApi = retained.singletonCImpl.notificationApiProvider.get() as NotificationApi
            val readRepository = NotificationsRepositoryImpl(readNotificationApi)
            val readNotificationUseCase = ReadNotificationUseCase(readDispatcher, readRepository)
            NotificationsViewModel(application, logger, dispatchers, parser, notificationDeleteUserCase,
                notificationApi, countNotificationUseCase, readNotificationUseCase)
          }

          12 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val paymentReferenceUseCase = PaymentReferenceUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.paymentRepositoryProvider.get() as PaymentRepository)
            PaymentTicketViewModel(application, logger, dispatchers, parser, paymentReferenceUseCase)
          }

          13 -> {
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val logger = singleton.loggerProvider.get() as Logger
            val parser = ErrorParser()
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val preferences = singleton.preferencesProvider.get() as Preferences
            val components = viewModel.singletonCImpl
            val createAccountUseCase = CreateAccountUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                ValidateNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateLastNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateMotherLastNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateEmailUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateFaceBookUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                components.personRepositoryProvider.get() as PersonRepository)
            val updatePersonalDataUseCase = UpdatePersonalDataUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                ValidateNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateLastNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateMotherLastNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateCurpUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateBirthdateUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateCivilStatus(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateReligion(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateSocialMedia(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateDependenciesNumberUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                components.personRepositoryProvider.get() as PersonRepository)
            val updateProfileDataUserCase = UpdateProfileDataUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                ValidateNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateLastNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateMotherLastNameUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateCurpUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateBirthdateUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                ValidateFaceBookUseCase(components.ioDispatcherProvider.get() as CoroutineDispatcher),
                components.personRepositoryProvider.get() as PersonRepository)
            val getPersonalDataUseCase = ViewModelCImpl.getPersonalDataUseCase(viewModel)
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val deleteCurrentProcessUserCase = ViewModelCImpl.deleteCurrentProcessUserCase(viewModel)
            val showButtonUseCase = ShowButtonUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.personRepositoryProvider.get() as PersonRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            PersonalDataViewModel(dispatchers, logger, parser, application, preferences,
                createAccountUseCase, updatePersonalDataUseCase, updateProfileDataUserCase,
                getPersonalDataUseCase, updateCurrentProcessUserCase, deleteCurrentProcessUserCase,
                showButtonUseCase, mixpanelApi)
          }

          14 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val acceptCreditUseCase = AcceptCreditUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.creditRepositoryProvider.get() as CreditRepository)
            val rejectCreditUseCase = ViewModelCImpl.rejectCreditUseCase(viewModel)
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            PreApprovedLoanViewModel(application, logger, dispatchers, parser, acceptCreditUseCase,
                rejectCreditUseCase, updateCurrentProcessUserCase, mixpanelApi)
          }

          15 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            val preferences = singleton.preferencesProvider.get() as Preferences
            val components = viewModel.singletonCImpl
            val profileNameUseCase = ProfileNameUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.preferencesProvider.get() as Preferences)
            ProfileViewModel(application, logger, dispatchers, parser, mixpanelApi, preferences,
                profileNameUseCase)
          }

          16 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            val preferences = singleton.preferencesProvider.get() as Preferences
            val getSignInVerificationCodeUseCase = ViewModelCImpl.getSignInVerificationCodeUseCase(viewModel)
            SignInViewModel(application, logger, dispatchers, parser, mixpanelApi, preferences,
                getSignInVerificationCodeUseCase)
          }

          17 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val preferences = singleton.preferencesProvider.get() as Preferences
            val sendSmsCodeUseCase = ViewModelCImpl.sendSmsCodeUseCase(viewModel)
            val components = viewModel.singletonCImpl
            val deviceIdRepository = components.userRepositoryProvider.get() as UserRepository
            val deviceIdDispatcher = components.ioDispatcherProvider.get() as CoroutineDispatcher
            val updateDeviceIdUseCase = UpdateDeviceIdUseCase(deviceIdDispatcher, deviceIdRepository)
            val validateTermsAndConditionUseCase = ValidateTermsAndConditionUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher)
            val getPersonalDataUseCase = ViewModelCImpl.getPersonalDataUseCase(viewModel)
            val emailCodeUseCase = ViewModelCImpl.emailCodeUseCase(viewModel)
            val sendWhatsAppCodeUseCase = SendWhatsAppCodeUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.userRepositoryProvider.get() as UserRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            SmsCodeViewModel(application, logger, dispatchers, parser, preferences, sendSmsCodeUseCase,
                updateDeviceIdUseCase, validateTermsAndConditionUseCase, getPersonalDataUseCase,
                emailCodeUseCase, sendWhatsAppCodeUseCase, mixpanelApi)
          }

          18 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val preferences = singleton.preferencesProvider.get() as Preferences
            val components = viewModel.singletonCImpl
            val createCreditUseCase = CreateCreditUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.creditRepositoryProvider.get() as CreditRepository)
            val sendSmsCodeUseCase = ViewModelCImpl.sendSmsCodeUseCase(viewModel)
            val getSignInVerificationCodeUseCase = ViewModelCImpl.getSignInVerificationCodeUseCase(viewModel)
            val deleteCurrentProcessUserCase = ViewModelCImpl.deleteCurrentProcessUserCase(viewModel)
            val emailCodeUseCase = ViewModelCImpl.emailCodeUseCase(viewModel)
            val getPersonalDataUseCase = ViewModelCImpl.getPersonalDataUseCase(viewModel)
            val sendWhatsAppCodeUseCase = SendWhatsAppCodeUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.userRepositoryProvider.get() as UserRepository)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            SmsPinCodeViewModel(application, logger, dispatchers, parser, preferences, createCreditUseCase,
                sendSmsCodeUseCase, getSignInVerificationCodeUseCase, deleteCurrentProcessUserCase,
                emailCodeUseCase, getPersonalDataUseCase, sendWhatsAppCodeUseCase, mixpanelApi)
          }

          19 -> {
            val components = viewModel.singletonCImpl
            val getUserUseCase = GetUserUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.preferencesProvider.get() as Preferences)
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            StartMatiViewModel(getUserUseCase, application, logger, dispatchers, parser,
                updateCurrentProcessUserCase, mixpanelApi)
          }

          20 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            val preferences = singleton.preferencesProvider.get() as Preferences
            val getSignInVerificationCodeUseCase = ViewModelCImpl.getSignInVerificationCodeUseCase(viewModel)
            val components = viewModel.singletonCImpl
            val updatePhoneUseCase = UpdatePhoneUseCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.userRepositoryProvider.get() as UserRepository)
            UpdatePhoneViewModel(application, logger, dispatchers, parser, mixpanelApi, preferences,
                getSignInVerificationCodeUseCase, updatePhoneUseCase)
          }

          21 -> {
            val application: Application =
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule)
            val logger = singleton.loggerProvider.get() as Logger
            val dispatchers = singleton.coroutineDispatchersProvider.get() as CoroutineDispatchers
            val parser = ErrorParser()
            val components = viewModel.singletonCImpl
            val verificationStatusUserCase = VerificationStatusUserCase(
                components.ioDispatcherProvider.get() as CoroutineDispatcher,
                components.verificationsRepositoryProvider.get() as VerificationsRepository)
            val updateCurrentProcessUserCase = ViewModelCImpl.updateCurrentProcessUserCase(viewModel)
            val mixpanelApi = singleton.mixpanelApiProvider.get() as MixpanelAPI
            VerificationStatusViewModel(application, logger, dispatchers, parser, verificationStatusUserCase,
                updateCurrentProcessUserCase, mixpanelApi)
          }

          else -> throw AssertionError(id)
        }
        return value as T
      }
    }
  }

  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ObvazaApplication_HiltComponents.ActivityC() {
    val activityCImpl: ActivityCImpl = this

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
            ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    override fun getViewModelKeys(): Set<String> {
      val laterKeys = arrayOf("com.obvaza.app.ui.home.HomeViewModel",
          "com.obvaza.app.ui.loancontract.LoanContractViewModel",
          "com.obvaza.app.ui.main.MainViewModel",
          "com.obvaza.app.ui.mobileconfiguration.MobileConfigurationViewModel",
          "com.obvaza.app.ui.netpromoterscore.NPSViewModel",
          "com.obvaza.app.ui.notifications.NotificationsViewModel",
          "com.obvaza.app.ui.paymentticket.PaymentTicketViewModel",
          "com.obvaza.app.ui.survey.personaldata.PersonalDataViewModel",
          "com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanViewModel",
          "com.obvaza.app.ui.profile.ProfileViewModel", "com.obvaza.app.ui.signin.SignInViewModel",
          "com.obvaza.app.ui.smscode.SmsCodeViewModel",
          "com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeViewModel",
          "com.obvaza.app.ui.mati.StartMatiViewModel", "com.obvaza.app.ui.updatephone.UpdatePhoneViewModel",
          "com.obvaza.app.ui.mativerificationstatus.VerificationStatusViewModel")
      val keys = arrayOfNulls<Any>(22)
      keys[0] = "com.obvaza.app.ui.addcard.AddCardViewModel"
      keys[1] = "com.obvaza.app.ui.survey.address.AddressViewModel"
      keys[2] = "com.obvaza.app.ui.createcredit.acceptcredit.CreditCreateViewModel"
      keys[3] = "com.obvaza.app.ui.creaditdetail.CreditDetailViewModel"
      keys[4] = "com.obvaza.app.ui.credithistory.CreditHistoryViewModel"
      keys[5] = "com.obvaza.app.ui.creditrequest.CreditRequestViewModel"
      System.arraycopy(laterKeys, 0, keys, 6, 16)
      return ImmutableSet.copyOf(keys.map { it as String })
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    // No screen has @Inject members, so each injector method sets nothing.
    override fun injectHomeActivity(homeActivity: com.obvaza.app.ui.home.HomeActivity) {
    }

    override fun injectLockScreenActivity(lockScreenActivity: com.obvaza.app.ui.lockscreen.LockScreenActivity) {
    }

    override fun injectMainActivity(mainActivity: com.obvaza.app.ui.main.MainActivity) {
    }

    override fun injectPreApprovedLoanActivity(preApprovedLoanActivity: com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanActivity) {
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()
  }

  class ViewCImpl : ObvazaApplication_HiltComponents.ViewC()

  internal class FragmentCImpl(
    singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : ObvazaApplication_HiltComponents.FragmentC() {
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = ViewWithFragmentCBuilder()

    override fun injectBlackListFragment(blackListFragment: com.obvaza.app.ui.blacklist.BlackListFragment) {
    }

    override fun injectCreditHistoryFragment(creditHistoryFragment: com.obvaza.app.ui.credithistory.CreditHistoryFragment) {
    }

    override fun injectCreditDetailFragment(creditDetailFragment: com.obvaza.app.ui.creaditdetail.CreditDetailFragment) {
    }

    override fun injectCreditUnacceptedFragment(creditUnacceptedFragment: com.obvaza.app.ui.creditunaccepted.CreditUnacceptedFragment) {
    }

    override fun injectErrorMessagesFragment(errorMessagesFragment: com.obvaza.app.ui.errormessages.ErrorMessagesFragment) {
    }

    override fun injectLegalFragment(legalFragment: com.obvaza.app.ui.legal.LegalFragment) {
    }

    override fun injectLockScreenFragment(lockScreenFragment: com.obvaza.app.ui.lockscreen.LockScreenFragment) {
    }

    override fun injectBottomSheetNPS(bottomSheetNPS: com.obvaza.app.ui.netpromoterscore.BottomSheetNPS) {
    }

    override fun injectNPSFragment(nPSFragment: com.obvaza.app.ui.netpromoterscore.NPSFragment) {
    }

    override fun injectNotificationsFragment(notificationsFragment: com.obvaza.app.ui.notifications.NotificationsFragment) {
    }

    override fun injectPaymentTicketFragment(paymentTicketFragment: com.obvaza.app.ui.paymentticket.PaymentTicketFragment) {
    }

    override fun injectSignInFragment(signInFragment: com.obvaza.app.ui.signin.SignInFragment) {
    }

    override fun injectSupportFragment(supportFragment: com.obvaza.app.ui.support.SupportFragment) {
    }

    override fun injectUpdatePhoneFragment(updatePhoneFragment: com.obvaza.app.ui.updatephone.UpdatePhoneFragment) {
    }

    override fun injectAddCardFragment(addCardFragment: com.obvaza.app.ui.addcard.AddCardFragment) {
    }

    override fun injectErrorCardFragment(errorCardFragment: com.obvaza.app.ui.addcard.ErrorCardFragment) {
    }

    override fun injectAcceptTermsCreditFragment(acceptTermsCreditFragment: com.obvaza.app.ui.createcredit.acceptcredit.AcceptTermsCreditFragment) {
    }

    override fun injectSmsPinCodeFragment(smsPinCodeFragment: com.obvaza.app.ui.createcredit.smspincode.SmsPinCodeFragment) {
    }

    override fun injectCreditRequestFragment(creditRequestFragment: com.obvaza.app.ui.creditrequest.CreditRequestFragment) {
    }

    override fun injectHomeFragment(homeFragment: com.obvaza.app.ui.home.HomeFragment) {
    }

    override fun injectLoanContractFragment(loanContractFragment: com.obvaza.app.ui.loancontract.LoanContractFragment) {
    }

    override fun injectSmsPinCodeLoanFragment(smsPinCodeLoanFragment: com.obvaza.app.ui.loancontract.smspincodeloan.SmsPinCodeLoanFragment) {
    }

    override fun injectMatiFragment(matiFragment: com.obvaza.app.ui.mati.MatiFragment) {
    }

    override fun injectVerificationStatusFragment(verificationStatusFragment: com.obvaza.app.ui.mativerificationstatus.VerificationStatusFragment) {
    }

    override fun injectMobileConfigurationFragment(mobileConfigurationFragment: com.obvaza.app.ui.mobileconfiguration.MobileConfigurationFragment) {
    }

    override fun injectNuovoDownloadFragment(nuovoDownloadFragment: com.obvaza.app.ui.mobileconfiguration.NuovoDownloadFragment) {
    }

    override fun injectNuovoEnrollErrorFragment(nuovoEnrollErrorFragment: com.obvaza.app.ui.mobileconfiguration.NuovoEnrollErrorFragment) {
    }

    override fun injectPreApprovedLoanTermsFragment(preApprovedLoanTermsFragment: com.obvaza.app.ui.preapprovedcredit.PreApprovedLoanTermsFragment) {
    }

    override fun injectProfileFragment(profileFragment: com.obvaza.app.ui.profile.ProfileFragment) {
    }

    override fun injectSmsCodeFragment(smsCodeFragment: com.obvaza.app.ui.smscode.SmsCodeFragment) {
    }

    override fun injectTermsAndConditionFragment(termsAndConditionFragment: com.obvaza.app.ui.support.TermsAndConditionFragment) {
    }

    override fun injectSurveyFragment(surveyFragment: com.obvaza.app.ui.survey.SurveyFragment) {
    }

    override fun injectAddressFragment(addressFragment: com.obvaza.app.ui.survey.address.AddressFragment) {
    }

    override fun injectPersonalDataFragment(personalDataFragment: com.obvaza.app.ui.survey.personaldata.PersonalDataFragment) {
    }

    override fun injectPersonalDataHomeFragment(personalDataHomeFragment: com.obvaza.app.ui.survey.personaldata.PersonalDataHomeFragment) {
    }
  }

  class ViewWithFragmentCImpl : ObvazaApplication_HiltComponents.ViewWithFragmentC()

  class ServiceCBuilder(val singletonCImpl: SingletonCImpl) :
      ObvazaApplication_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun build(): ServiceComponent {
      Preconditions.checkBuilderRequirement(service, Service::class.java)
      return ServiceCImpl(singletonCImpl)
    }

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }
  }

  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ObvazaApplication_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun build(): ViewModelComponent {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl)
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = savedStateHandle
      return this
    }
  }

  class ViewCBuilder : ObvazaApplication_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun build(): ViewComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewCImpl()
    }

    override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }
  }

  class ViewWithFragmentCBuilder : ObvazaApplication_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    override fun build(): ViewWithFragmentComponent {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewWithFragmentCImpl()
    }

    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }
  }

  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : ObvazaApplication_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun build(): FragmentComponent {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      val retained = activityRetainedCImpl
      val activity = activityCImpl
      val singleton = singletonCImpl
      return FragmentCImpl(singleton, retained, activity)
    }

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }
  }

  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ObvazaApplication_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun build(): ActivityComponent {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }
  }

  class ActivityRetainedCBuilder(val singletonCImpl: SingletonCImpl) :
      ObvazaApplication_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun build(): ActivityRetainedComponent {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      return ActivityRetainedCImpl(singletonCImpl)
    }

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }
  }
}
