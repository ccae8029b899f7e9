package obvaza.domain.repositories.contract

import obvaza.domain.api.response.ContractPdf
import obvaza.domain.api.response.ContractSigned
import obvaza.domain.api.response.ContractStatus

/**
 * signContract yields a non-null value on success; the two reads may yield null.
 */
interface ContractRepository {
    suspend fun getContractInfo(): Result<ContractPdf?>
    suspend fun signContract(): Result<ContractSigned>
    suspend fun getContractStatus(): Result<ContractStatus?>
}
