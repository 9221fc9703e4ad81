package biz.soltafen.HumanGeography.billing;

/**
 * Listener type of a consumed purchase. The unlock is bought once and never consumed, so
 * BillingHelper has no consume call and nothing reports to it.
 */
public interface ConsumeFinishedListener {
}
