package adconfig

import java.io.Serializable

/**
 * An entry of the plan offer, matched to a PlanOption by id. A plan step hands the chosen entry
 * back as its result, so it is Serializable.
 */
data class PlanItem(val id: String) : Serializable
