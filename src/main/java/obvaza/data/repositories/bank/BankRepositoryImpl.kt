package obvaza.data.repositories.bank

import android.content.Context
import obvaza.data.base.Repository
import obvaza.domain.api.BankApi
import obvaza.domain.api.request.BankAccountRequest
import obvaza.domain.api.request.BankAccountRequestClabe
import obvaza.domain.api.response.BankAccountInfo
import obvaza.domain.api.response.BankName
import obvaza.domain.api.response.PostAccountRs
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.repositories.bank.BankRepository

/**
 * Handles get, add and validation of bank account procedures.
 **/
class BankRepositoryImpl(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    loggerDog: com.datadog.android.log.Logger,
    context: Context,
    val bankApi: BankApi
    ) :
    Repository(coroutineDispatchers, logger, loggerDog, context),
    BankRepository {

    /**
     * Retrieves the bank account information.
     * @return The bank account information.
     */
    override suspend fun getBankAccountInfo(): BankAccountInfo =
        safeApiCall {
            // Nothing here catches failures. Error handling for this request is left to
            // safeApiCall in Repository.
            bankApi.getBankAccount()
        }

    /**
     * Adds a clabe account.
     * @param clabe The clabe account to add.
     * @return The response of adding the clabe account.
     */
    override suspend fun postBankAccountCable(clabe: BankAccountRequestClabe): PostAccountRs =
        safeApiCall {
            // The CLABE request goes to its own endpoint, separate from addBankAccount.
            bankApi.addBankAccountClabe(clabe)
        }

    /**
     * Adds a bank account.
     * @param request The bank account to add.
     * @return The response of adding the bank account.
     */
    override suspend fun postBankAccount(request: BankAccountRequest): PostAccountRs =
        safeApiCall {
            // Like the other calls, this returns whatever safeApiCall yields for the response.
            bankApi.addBankAccount(request)
        }

    /**
     * Validates a bank account.
     *
     * @param bankCode The bank code of the bank account to validate.
     * @param account The bank account to validate.
     * @return The bank name associated with the validated account.
     */
    override suspend fun getBankName(
        bankCode: String,
        account: String
    ): BankName =
        safeApiCall {
            // Both values are forwarded unchecked and in the order received, so blank or malformed
            // input reaches the API as given.
            bankApi.validateBankNumber(bankCode, account)
        }
}
