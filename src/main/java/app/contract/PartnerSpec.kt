/*
 * Declares PartnerSpec, which adds nothing of its own to BaseSpec.
 */
package app.contract

interface PartnerSpec : BaseSpec
