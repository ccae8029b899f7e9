package obvaza.domain.api.request.device

/**
 * Body of PUT credit/approved-by-obvaza. No caller fills any field, so it is sent as an empty
 * JSON object.
 */
class NuovoDataPost
