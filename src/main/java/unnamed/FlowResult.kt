package unnamed

/**
 * The attempt that a caller of initConnection follows, whether it made it, and what it asked.
 */
class FlowResult(val attempt: BillingMethod, val created: Boolean, val config: ConnectionConfig)
