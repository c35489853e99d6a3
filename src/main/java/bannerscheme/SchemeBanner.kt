package bannerscheme

/**
 * A banner that a scheme slot hands to the banner view it shows.
 */
interface SchemeBanner
