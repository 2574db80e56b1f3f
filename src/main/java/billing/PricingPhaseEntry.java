package billing;

/**
 * One pricing phase of a subscription offer, as PricingPhaseTypeMap lists them.
 */
public final class PricingPhaseEntry {
}
