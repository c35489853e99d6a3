package offer

import java.io.Serializable

/**
 * The plan chosen on the plan selection step. The step hands it back as its StepResult value, so
 * it is Serializable.
 */
interface TorviRio : Serializable
